/*
 * Pairs a name with a suspend action that returns a Boolean, plus a mutable state that starts at
 * 1.
 */
package com.tz.gg.zz.popup.entity

class PopupTask(
    val name: String,
    val action: suspend () -> Boolean
) {
    var state = 1

    /**
     * State is ignored; actions count as equal only when their own equals says so.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other is PopupTask && name == other.name && action == other.action)

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + action.hashCode()
        return result
    }

    override fun toString(): String =
        e.b.a.a.a.b.a(byteArrayOf(), 244) + name +
                e.b.a.a.a.a.a(byteArrayOf(), 143) + action +
                e.b.a.a.a.b.a(byteArrayOf(), 203)
}
