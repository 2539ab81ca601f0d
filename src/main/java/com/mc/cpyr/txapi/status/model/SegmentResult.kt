package com.mc.cpyr.txapi.status.model

/** The portrait cut out of the picture (base64), null when none came back. */
class SegmentResult(val resultImage: String?)
