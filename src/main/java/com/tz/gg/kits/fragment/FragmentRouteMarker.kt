package com.tz.gg.kits.fragment

/**
 * 标记接口
 */
interface FragmentRouteMarker
