package strings.codec.runtime.core.decode

/* Names the code gives the string decoder; each stands for app.strings.StringDecoderB. */
typealias PrimaryDecoder = app.strings.StringDecoderB
typealias SecondaryDecoder = app.strings.StringDecoderB
