package com.tz.gg.databinding

abstract class NodeItem(val name: String) {

    open fun onChanged(obj: Any?) {

    }

    abstract fun getTitle(): CharSequence

    open fun getDescription(): String {
        return ""
    }

    open fun getDetail(): String {
        return ""
    }

    open fun getLabel(): String {
        return ""
    }

    abstract fun getItems(): List<ViewBinder>

    abstract fun getFooter(): CharSequence

    abstract fun getSubtitle(): CharSequence
}
