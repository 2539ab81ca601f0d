/*
 * Base list entry with a name, display text and child binders; description, detail and label
 * default to empty strings, and onChanged does nothing unless overridden.
 */
package com.tz.gg.databinding

abstract class NodeItem(val name: String) {

    open fun onChanged(obj: Any?) {

    }

    abstract val title: CharSequence

    open val description: String
        get() = ""

    open val detail: String
        get() = ""

    open val label: String
        get() = ""

    abstract val items: List<ViewBinder>

    abstract val footer: CharSequence

    abstract val subtitle: CharSequence
}
