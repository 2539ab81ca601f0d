/*
 * Subclasses Base with a protected constructor and no members.
 */
package com.mc.cpyr.lib_common.ui

class ConcreteBase<T> protected constructor(): Base<T>() {


}
