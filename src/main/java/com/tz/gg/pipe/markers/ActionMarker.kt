/*
 * Empty marker interface: it only tags implementing types and adds no members.
 */
package com.tz.gg.pipe.markers

interface ActionMarker
