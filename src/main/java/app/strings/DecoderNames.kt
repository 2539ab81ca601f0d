package app.strings

/* Names the code gives the string decoder; each stands for app.strings.StringDecoderB. */
typealias AltStringDecoder = app.strings.StringDecoderB
typealias StringDecryptor = app.strings.StringDecoderB
typealias StringDeobfuscator = app.strings.StringDecoderB
typealias StringRestorer = app.strings.StringDecoderB
typealias TextDecoder = app.strings.StringDecoderB
typealias TextResourcesB = app.strings.StringDecoderB
typealias a = app.strings.StringDecoderB
