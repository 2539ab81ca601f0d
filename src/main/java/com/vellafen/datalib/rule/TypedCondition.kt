/*
 * Pairs an integer type with a no-argument predicate, which runs each time it is invoked.
 */
package com.vellafen.datalib.rule

data class TypedCondition(val type: Int, val predicate: () -> Boolean)
