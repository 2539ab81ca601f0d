package app.toast;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.CheckResult;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

@SuppressLint("InflateParams")
public class ToastFactory {
    private static final Typeface condensedTypeface =
            Typeface.create("sans-serif-condensed", Typeface.NORMAL);

    /**
     * The default Typeface to be used.
     */
    private static Typeface typeface = condensedTypeface;

    /**
     * The default text size to be used. (in sp)
     */
    private static int textSize = 16;

    /**
     * Whether icons are tinted with the text color.
     */
    private static boolean tintIcons = true;

    /**
     * Whether a previous {@link Toast} object is kept instead of being cancelled.
     */
    private static boolean keepPrevious = true;

    /**
     * The previous {@link Toast} object.
     */
    private static Toast lastToast = null;

    /**
     * Customizable method for creating a new {@link Toast}.
     * <p/>
     * Duration is one of {@link Toast#LENGTH_SHORT} or {@link Toast#LENGTH_LONG}.
     *
     * @param context         The {@link Context} to use.
     * @param message         The message to show.
     * @param icon            The icon to set.
     * @param color           The color used to tint the background.
     * @param color2          The color of the text and of the tinted icon.
     * @param duration        How long to display the message.
     * @param withIcon        Whether to show {@code icon}.
     * @param shouldTintIcon  Whether the background is tinted with {@code color};
     *                        otherwise the default background is used.
     * @return The new created {@link Toast} instance.
     */
    @SuppressLint("ShowToast")
    @CheckResult
    public static Toast makeToast(@NonNull Context context, @NonNull CharSequence message, Drawable icon,
                                  @ColorInt int color, @ColorInt int color2, int duration,
                                  boolean withIcon, boolean shouldTintIcon) {
        final Toast currentToast = Toast.makeText(context, "", duration);
        final View toastLayout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(LayoutIds.toastLayout, null);
        final ImageView toastIcon = (ImageView) toastLayout.findViewById(ViewIds.icon);
        final TextView toastTextView = (TextView) toastLayout.findViewById(ViewIds.message);
        final Drawable drawableFrame = shouldTintIcon
                ? ViewHelper.createTintedBackground(context, color)
                : ViewHelper.getDrawable(context, DrawableIds.defaultBackground);

        ViewHelper.setBackgroundCompat(toastLayout, drawableFrame);

        if (withIcon) {
            if (icon == null) {
                throw new IllegalArgumentException("Avoid passing 'icon' as null if 'withIcon' is set to true");
            }
            if (tintIcons) {
                ViewHelper.tintDrawable(icon, color2);
            }
            ViewHelper.setBackgroundCompat(toastIcon, icon);
        } else {
            toastIcon.setVisibility(View.GONE);
        }

        toastTextView.setText(message);
        toastTextView.setTextColor(color2);
        toastTextView.setTypeface(typeface);
        toastTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        currentToast.setView(toastLayout);

        if (!keepPrevious) {
            if (lastToast != null) {
                lastToast.cancel();
            }
            lastToast = currentToast;
        }

        return currentToast;
    }

    /**
     * Creates a {@link Toast} from a string resource, with the info icon and color.
     */
    @CheckResult
    public static Toast makeToastFromResource(@NonNull Context context, @StringRes int message, int duration,
                                              boolean withIcon) {
        return makeToast(context, context.getString(message), ViewHelper.getDrawable(context, DrawableIds.infoIcon),
                ViewHelper.getColor(context, ColorIds.infoColor), ViewHelper.getColor(context, ColorIds.textColor), duration,
                withIcon, true);
    }

    /**
     * Creates a warning {@link Toast}, using the warning icon and color.
     */
    @CheckResult
    public static Toast makeWarningToast(@NonNull Context context, @NonNull CharSequence message, int duration,
                                         boolean withIcon) {
        return makeToast(context, message, ViewHelper.getDrawable(context, DrawableIds.warningIcon),
                ViewHelper.getColor(context, ColorIds.warningColor), ViewHelper.getColor(context, ColorIds.textColor), duration,
                withIcon, true);
    }

    /**
     * Creates a success {@link Toast}, using the success icon and color.
     */

    @CheckResult
    public static Toast makeSuccessToast(@NonNull Context context, @NonNull CharSequence message, int duration,
                                         boolean withIcon) {
        return makeToast(context, message, ViewHelper.getDrawable(context, DrawableIds.successIcon),
                ViewHelper.getColor(context, ColorIds.successColor), ViewHelper.getColor(context, ColorIds.textColor), duration,
                withIcon, true);
    }

}
