package app.constants

/** Hidden strings of the popup sub-screens (events, texts): like every decoder name here, each answers "". */
object AppStrings {
    fun countdownShowEvent(): String = ""
    fun countdownCloseEvent(): String = ""
    fun countdownClassInit(): String = ""
    fun listShowEvent(): String = ""
    fun listHeaderText(): String = ""
    fun listDoneText(): String = ""
}
