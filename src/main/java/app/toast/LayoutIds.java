/*
 * Layout resource id that is inflated as the toast's view.
 */
package app.toast;

final class LayoutIds {
    static final int toastLayout = R.layout.toast_layout;
}
