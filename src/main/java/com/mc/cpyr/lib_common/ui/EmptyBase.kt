/*
 * Provides a single shared Base<Any> instance with no members.
 */
package com.mc.cpyr.lib_common.ui

object EmptyBase:Base<Any>(){



}
