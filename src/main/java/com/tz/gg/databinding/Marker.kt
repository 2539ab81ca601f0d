/*
 * Declares an empty marker interface that has no members to implement.
 */
package com.tz.gg.databinding

interface Marker
