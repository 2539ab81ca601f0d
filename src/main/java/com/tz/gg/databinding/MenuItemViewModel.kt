/*
 * Adapts a NewsItem to the NodeItem display slots. Each tag string becomes an ImageUrlBinder, and
 * each text slot maps to one field of the item, with null fields shown as empty strings.
 */
package com.tz.gg.databinding

internal class MenuItemViewModel(label: String, val source: NewsItem) : NodeItem(label) {
    /**
     * Built once at construction, so later changes to source.tags are not reflected. Null tags
     * give an empty list.
     */
    private val imageBinders = source.tags?.map { imageUrl -> ImageUrlBinder(imageUrl) }
            ?: emptyList()

    override val items: List<ViewBinder>
        get() = imageBinders

    override val title: CharSequence
        get() = source.formattedTime

    override val footer: CharSequence
        get() = source.title

    override val subtitle: CharSequence
        get() = source.source

    override val detail: String
        get() = source.channel ?: ""

    override val description: String
        get() = source.displayMode ?: ""

    override val label: String
        get() = source.url ?: ""
}
