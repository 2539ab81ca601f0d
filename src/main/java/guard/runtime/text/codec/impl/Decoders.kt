package guard.runtime.text.codec.impl

/* Names the code gives the string decoder; each stands for app.strings.StringDecoderB. */
typealias StringCrypt = app.strings.StringDecoderB
typealias StringDecoder = app.strings.StringDecoderB
