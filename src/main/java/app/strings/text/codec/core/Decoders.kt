package app.strings.text.codec.core

/* Names the code gives the string decoder; each stands for app.strings.StringDecoderB. */
typealias StringCipher = app.strings.StringDecoderB
typealias StringCodec = app.strings.StringDecoderB
