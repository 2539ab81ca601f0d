package app.toast;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

final class ViewHelper {

    static int getColor(@NonNull Context context, @ColorRes int color) {
        return ContextCompat.getColor(context, color);
    }

    /**
     * Helper method to wrap AppCompatResources.getDrawable
     */
    static Drawable getDrawable(@NonNull Context context, @DrawableRes int drawableResId) {
        return AppCompatResources.getDrawable(context, drawableResId);
    }

    /**
     * Allows backwards compatibility of setting the background of a
     * view with a {@link Drawable}.
     */
    static void setBackgroundCompat(@NonNull View view, Drawable bmp) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(bmp);
        } else {
            view.setBackgroundDrawable(bmp);
        }
    }

    /**
     * Creates a tinted background given {@code color}.
     *
     * @param context
     * @param color   The color to use for the tint.
     */
    static Drawable createTintedBackground(@NonNull Context context, @ColorInt int color) {

        Drawable frame = getDrawable(context, DrawableIds.defaultBackground);
        NinePatchDrawable npDrawable = (NinePatchDrawable) frame;
        tintDrawable(npDrawable, color);

        return npDrawable;
    }

    /**
     * Changes the color of {@code drawable} via a filter.
     *
     * @param drawable
     * @param color    The color to use for the tint.
     */
    static Drawable tintDrawable(@NonNull Drawable drawable, @ColorInt int color) {
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        return drawable;
    }

}
