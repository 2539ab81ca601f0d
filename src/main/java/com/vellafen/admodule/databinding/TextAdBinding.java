/*
 * Builds the TextAdView template in code as one vertical column and wraps it in a data binding
 * whose fields point at its four views. inflate creates the views and adds them top to bottom as
 * media, title, description and logo. It then passes them to the private constructor. No data is
 * bound, so the binding overrides are no-ops.
 */
package com.vellafen.admodule.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the TextAdView native-ad template. Its layout is not in res, so the view tree is built
 * here: mediaContainer, titleText, descriptionText, logoImage.
 */
public class TextAdBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout mediaContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final ImageView logoImage;

    private TextAdBinding(@NonNull LinearLayout root, @NonNull FrameLayout mediaContainer, @NonNull TextView titleText, @NonNull TextView descriptionText, @NonNull ImageView logoImage) {
        super(null, root, 0);
        this.mediaContainer = mediaContainer;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.logoImage = logoImage;
        setRootTag(root);
    }

    @NonNull
    public static TextAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        Context context = inflater.getContext();
        LinearLayout column = new LinearLayout(context);
        // Orientation comes first so each added child gets vertical defaults: full width, wrapped
        // height.
        column.setOrientation(LinearLayout.VERTICAL);
        FrameLayout mediaContainer = new FrameLayout(context);
        // Add order is display order, so reordering these calls moves the views on screen.
        column.addView(mediaContainer);
        TextView titleText = new TextView(context);
        column.addView(titleText);
        TextView descriptionText = new TextView(context);
        column.addView(descriptionText);
        ImageView logoImage = new ImageView(context);
        column.addView(logoImage);
        // Attaching happens only when a parent is given and attachToRoot is true; either way, the
        // returned binding's root is the column.
        if (root != null && attachToRoot) {
            root.addView(column);
        }
        return new TextAdBinding(column, mediaContainer, titleText, descriptionText, logoImage);
    }

    /**
     * Returns false for every id, since this binding declares no variables.
     */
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
        return false;
    }
}
