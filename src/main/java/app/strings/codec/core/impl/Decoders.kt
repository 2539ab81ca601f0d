package app.strings.codec.core.impl

/* Names the code gives the string decoder; each stands for app.strings.StringDecoderB. */
typealias StringCipher = app.strings.StringDecoderB
typealias StringDecoder = app.strings.StringDecoderB
