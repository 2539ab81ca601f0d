/*
 * Declares a singleton object that has no members.
 */
package com.vellafen.datalib.rule

object RuleConstants
