package strings.runtime.codec.decode.impl

/* Names the code gives the string decoder; each stands for app.strings.StringDecoderB. */
typealias StringCipher = app.strings.StringDecoderB
typealias StringDecoder = app.strings.StringDecoderB
