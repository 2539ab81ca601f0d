/*
 * Gives four toast color resource ids short package-private names.
 */
package app.toast;

final class ColorIds {
    static final int infoColor = R.color.info_color;
    static final int successColor = R.color.success_color;
    static final int warningColor = R.color.warning_color;
    static final int textColor = R.color.toast_text_color;
}
