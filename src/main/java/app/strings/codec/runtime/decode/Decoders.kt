package app.strings.codec.runtime.decode

/* Names the code gives the string decoder; each stands for app.strings.StringDecoderB. */
typealias StringDecoder = app.strings.StringDecoderB
typealias TextDecoder = app.strings.StringDecoderB
