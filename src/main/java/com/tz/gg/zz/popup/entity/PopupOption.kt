/*
 * Carries the texts of one popup option plus a mutable selection index and tag, and exposes
 * several fields again under other names for the prompt pages. Equality and hashing cover the ten
 * constructor fields and ignore selectedIndex and tag.
 */
package com.tz.gg.zz.popup.entity

class PopupOption(
    val type: Int,
    val name: String,
    val label: CharSequence,
    var subtitle: CharSequence,
    var hint: CharSequence,
    var detail: CharSequence,
    var action: CharSequence,
    var footer: CharSequence,
    var extra: CharSequence,
    var result: Boolean = true
) {
    /**
     * Starts at -1 and takes no part in equality or hashing.
     */
    var selectedIndex = -1
    var tag: CharSequence = e.b.a.a.a.b.a(byteArrayOf(), 193)

    // What the prompt pages show: the message, the button, whether a click completes the step.
    val path: CharSequence get() = detail
    val buttonLabel: CharSequence get() = action
    val completesOnClick: Boolean get() = result
    /**
     * Writing message or header writes straight into detail or extra, so each alias and its field
     * always agree.
     */
    var message: CharSequence
        get() = detail
        set(value) { detail = value }
    var header: CharSequence
        get() = extra
        set(value) { extra = value }

    /**
     * type() returns selectedIndex, not the type property; the other functions return action,
     * detail, hint and extra.
     */
    fun type() = selectedIndex
    fun title() = action
    fun message() = detail
    fun primaryText() = hint
    fun secondaryText() = extra

    /**
     * Mutable fields are compared too, so changing subtitle, hint, detail, action, footer, extra
     * or result changes both equality and hash; edit an option only while it is outside hashed
     * collections.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other is PopupOption && type == other.type
                && name == other.name && label == other.label
                && subtitle == other.subtitle && hint == other.hint
                && detail == other.detail && action == other.action
                && footer == other.footer && extra == other.extra
                && result == other.result)

    override fun hashCode(): Int {
        var result1 = type
        result1 = 31 * result1 + name.hashCode()
        result1 = 31 * result1 + label.hashCode()
        result1 = 31 * result1 + subtitle.hashCode()
        result1 = 31 * result1 + hint.hashCode()
        result1 = 31 * result1 + detail.hashCode()
        result1 = 31 * result1 + action.hashCode()
        result1 = 31 * result1 + footer.hashCode()
        result1 = 31 * result1 + extra.hashCode()
        // The local is named result1 because result already names the Boolean field, which adds 1
        // or 0 here.
        result1 = 31 * result1 + (if (result) 1 else 0)
        return result1
    }

    override fun toString(): String = e.b.a.a.a.a.a(byteArrayOf(), 206) + type +
            e.b.a.a.a.b.a(byteArrayOf(), 169) + name +
            e.b.a.a.a.a.a(byteArrayOf(), 242) + label +
            e.b.a.a.a.b.a(byteArrayOf(), 1) + subtitle +
            e.b.a.a.a.b.a(byteArrayOf(), 79) + hint +
            e.b.a.a.a.a.a(byteArrayOf(), 55) + detail +
            e.b.a.a.a.a.a(byteArrayOf(), 201) + action +
            e.b.a.a.a.a.a(byteArrayOf(), 89) + footer +
            e.b.a.a.a.b.a(byteArrayOf(), 67) + extra +
            e.b.a.a.a.b.a(byteArrayOf(), 234) + result +
            e.b.a.a.a.a.a(byteArrayOf(), 68)
}
