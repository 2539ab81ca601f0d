/*
 * Groups an optional list of popup tasks under a title and subtitle, with equality over all three
 * fields.
 */
package com.tz.gg.zz.popup.entity

class TaskGroup(
    val title: String,
    val subtitle: String,
    val items: List<PopupTask>?
) {
    override fun equals(other: Any?): Boolean =
        this === other || (other is TaskGroup && title == other.title && subtitle == other.subtitle
                && items == other.items)

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + subtitle.hashCode()
        // A null items list hashes as 0; a non-null list compares and hashes element by element
        // through PopupTask's equals and hashCode.
        result = 31 * result + items.hashCode()
        return result
    }

    override fun toString(): String = e.b.a.a.a.a.a(byteArrayOf(), 226) + title +
            e.b.a.a.a.b.a(byteArrayOf(), 143) + subtitle +
            e.b.a.a.a.a.a(byteArrayOf(), 27) + items +
            e.b.a.a.a.a.a(byteArrayOf(), 168)
}
