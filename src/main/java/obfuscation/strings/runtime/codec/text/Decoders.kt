package obfuscation.strings.runtime.codec.text

/* Names the code gives the string decoder; each stands for app.strings.StringDecoderB. */
typealias StringDecoder = app.strings.StringDecoderB
typealias StringDecryptor = app.strings.StringDecoderB
