/*
 * View ids used to find the icon and message views in the toast layout.
 */
package app.toast;

final class ViewIds {
    static final int icon = R.id.icon;
    static final int message = R.id.message;
}
