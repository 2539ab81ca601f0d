/*
 * Declares an empty marker interface, which GameHeaderView implements.
 */
package com.mc.cpyr.lib_common.widgets.header

interface HeaderViewMarker
