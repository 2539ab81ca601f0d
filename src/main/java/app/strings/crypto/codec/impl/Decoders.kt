package app.strings.crypto.codec.impl

/* Names the code gives the string decoder; each stands for app.strings.StringDecoderB. */
typealias TextResourcesB = app.strings.StringDecoderB
