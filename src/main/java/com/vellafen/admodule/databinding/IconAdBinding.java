/*
 * Builds the icon ad template's view tree in code: one vertical column stacking the icon, title,
 * logo and close image, in that order, each exposed as a field. inflate attaches the column only
 * when asked. No variables or observed fields exist, so the data-binding overrides do nothing.
 */
package com.vellafen.admodule.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the IconAdView native-ad template. Its layout is not in res, so the view tree is built
 * here: iconImage, titleText, logoImage, closeButton.
 */
public class IconAdBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final ImageView closeButton;

    private IconAdBinding(@NonNull LinearLayout root, @NonNull ImageView iconImage, @NonNull TextView titleText, @NonNull ImageView logoImage, @NonNull ImageView closeButton) {
        // No binding component and zero observed fields.
        super(null, root, 0);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.logoImage = logoImage;
        this.closeButton = closeButton;
        setRootTag(root);
    }

    @NonNull
    public static IconAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        Context context = inflater.getContext();
        // The column gets no layout params here; attached to root it takes root's defaults, and
        // detached it has none until a caller adds it.
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        // None of these views get ids, so findViewById cannot reach them; code must use the
        // fields.
        ImageView iconImage = new ImageView(context);
        column.addView(iconImage);
        TextView titleText = new TextView(context);
        column.addView(titleText);
        ImageView logoImage = new ImageView(context);
        column.addView(logoImage);
        ImageView closeButton = new ImageView(context);
        column.addView(closeButton);
        // When root is null or attachToRoot is false, the column is returned without a parent.
        if (root != null && attachToRoot) {
            root.addView(column);
        }
        return new IconAdBinding(column, iconImage, titleText, logoImage, closeButton);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so executePendingBindings has nothing to run.
        return false;
    }
}
