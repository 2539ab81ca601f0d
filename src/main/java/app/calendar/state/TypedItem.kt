/*
 * Pairs a RecyclerView view-type code with an optional payload. itemType is fixed at construction,
 * while data stays mutable and defaults to null.
 */
package app.calendar.state

/**
 * 类型化项目
 * 用于RecyclerView的多类型支持
 */
class TypedItem : com.chad.library.adapter.base.entity.MultiItemEntity {
    
    override val itemType: Int
    var data: Any? = null
    
    constructor(itemType: Int) {
        this.itemType = itemType
    }
    
    constructor(itemType: Int, data: Any?) {
        this.itemType = itemType
        this.data = data
    }
}
