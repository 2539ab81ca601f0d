/*
 * Holds an optional task list and a tag; hasTasks is false for null and empty lists.
 */
package com.tz.gg.appproxy.config.bean

class TaskBundle {

    @FieldKey("q1")
    var tasks: List<TaskItem>? = null

    @FieldKey("r1")
    var tag: String = ""

    fun hasTasks(): Boolean {
        return !tasks.isNullOrEmpty()
    }
}
