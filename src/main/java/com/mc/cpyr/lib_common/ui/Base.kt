/*
 * Declares a sealed, covariant base type with no members.
 */
package com.mc.cpyr.lib_common.ui

sealed class Base<out T>{




}
