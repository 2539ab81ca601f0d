/*
 * Drawable resource ids for the toast icons and background, kept in one package-private place.
 */
package app.toast;

final class DrawableIds {
    static final int infoIcon = R.drawable.info_icon;
    static final int successIcon = R.drawable.success_icon;
    static final int warningIcon = R.drawable.warning_icon;
    static final int defaultBackground = R.drawable.default_background;
}
