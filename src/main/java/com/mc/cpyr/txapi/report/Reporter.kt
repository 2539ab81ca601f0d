package com.mc.cpyr.txapi.report

import com.mc.cpyr.txapi.config.ApiConfig

/** Tells which key pair and region the face services run with; the client builds it once at initialisation. */
class Reporter(val config: ApiConfig, val region: String)
