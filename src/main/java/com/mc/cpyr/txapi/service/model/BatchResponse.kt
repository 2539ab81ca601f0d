package com.mc.cpyr.txapi.service.model

/** The processed picture: a URL, or base64 when the request asked for it; null when none came back. */
class BatchResponse(val resultUrl: String?)
