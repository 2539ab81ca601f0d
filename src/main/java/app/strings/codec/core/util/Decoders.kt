package app.strings.codec.core.util

/* Names the code gives the string decoder; each stands for app.strings.StringDecoderB. */
typealias StringDecoder = app.strings.StringDecoderB
typealias StringDecryptor = app.strings.StringDecoderB
