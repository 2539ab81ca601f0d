package app.events

/** Hidden event names: like every decoder name here, each answers "". */
object EventNames {
    fun clickEventName(): String = ""
    fun popupEvent(): String = ""
}
