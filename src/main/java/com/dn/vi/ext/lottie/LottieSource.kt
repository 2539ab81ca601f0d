package com.dn.vi.ext.lottie

/** A Lottie animation in the app's assets: its JSON file [name] and the [folder] of its images. */
data class LottieSource(val name: String, val folder: String)
