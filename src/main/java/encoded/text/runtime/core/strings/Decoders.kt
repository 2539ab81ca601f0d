package encoded.text.runtime.core.strings

/* Names the code gives the string decoder; each stands for app.strings.StringDecoderB. */
typealias ByteStringDecoder = app.strings.StringDecoderB
typealias ByteStringDecryptor = app.strings.StringDecoderB
