package com.tz.dln.hft.databinding

/** The name MainActivity knows the binding of activity_main by. */
typealias MainBinding = ActivityMainBinding
