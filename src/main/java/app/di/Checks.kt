/*
 * Returns its argument unchanged, or throws a NullPointerException with no message when it is
 * null.
 */
package app.di

object Checks {

    @JvmStatic
    fun <T> checkNotNull(reference: T?): T {
        if (reference == null) {
            throw NullPointerException()
        }
        return reference
    }
}
