package app.strings.codec.runtime.decoder

/* Names the code gives the string decoder; each stands for app.strings.StringDecoderB. */
typealias PrimaryStringDecoder = app.strings.StringDecoderB
typealias SecondaryStringDecoder = app.strings.StringDecoderB
