/*
 * Declares an empty interface with no members that types can implement.
 */
package com.vellafen.baselib.view.dialog

interface DialogListener
