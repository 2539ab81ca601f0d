package oOOO0OoO.oo0oooO0.o0oOOO0o.oOoOO0oo.oOoOO0oo

/* Names the code gives the string decoder; each stands for app.strings.StringDecoderB. */
typealias o0oOOO0o = app.strings.StringDecoderB
typealias oOoOO0oo = app.strings.StringDecoderB
