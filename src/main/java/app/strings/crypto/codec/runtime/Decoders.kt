package app.strings.crypto.codec.runtime

/* Names the code gives the string decoder; each stands for app.strings.StringDecoderB. */
typealias StringDecoder = app.strings.StringDecoderB
typealias StringDecrypter = app.strings.StringDecoderB
