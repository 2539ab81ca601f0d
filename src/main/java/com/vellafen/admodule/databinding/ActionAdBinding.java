/*
 * Builds the action ad template's view tree in code: a vertical column holding the media
 * container, logo, title and button, in that order, each exposed as a field for the ad view to
 * fill. inflate attaches the column only when asked. No variables or observed fields exist, so the
 * data-binding overrides do nothing.
 */
package com.vellafen.admodule.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the ActionAdView native-ad template. Its layout is not in res, so the view tree is built
 * here: mediaContainer, logoImage, titleText, actionButton.
 */
public class ActionAdBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout mediaContainer;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Button actionButton;

    private ActionAdBinding(@NonNull LinearLayout root, @NonNull FrameLayout mediaContainer, @NonNull ImageView logoImage, @NonNull TextView titleText, @NonNull Button actionButton) {
        // No binding component and zero observed fields.
        super(null, root, 0);
        this.mediaContainer = mediaContainer;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.actionButton = actionButton;
        setRootTag(root);
    }

    @NonNull
    public static ActionAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        Context context = inflater.getContext();
        // The column gets no layout params here; when added to root it takes root's defaults, and
        // when detached it has none until a caller adds it.
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        // None of these views get ids, so findViewById cannot reach them; code must use the
        // fields.
        FrameLayout mediaContainer = new FrameLayout(context);
        column.addView(mediaContainer);
        ImageView logoImage = new ImageView(context);
        column.addView(logoImage);
        TextView titleText = new TextView(context);
        column.addView(titleText);
        Button actionButton = new Button(context);
        column.addView(actionButton);
        // When root is null or attachToRoot is false, the column comes back without a parent.
        if (root != null && attachToRoot) {
            root.addView(column);
        }
        return new ActionAdBinding(column, mediaContainer, logoImage, titleText, actionButton);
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
