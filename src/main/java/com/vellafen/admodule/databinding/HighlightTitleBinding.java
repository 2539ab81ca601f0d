/*
 * Builds the highlight-title ad template's view tree in code: one vertical column stacking the
 * media container, title, description, logo and close image, in that order, each exposed as a
 * field. inflate attaches the column only when asked and passes the views to the private
 * constructor. No variables or observed fields exist, so the data-binding overrides do nothing.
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
 * Binding of the HighlightTitleAdView native-ad template. Its layout is not in res, so the view tree is built
 * here: mediaContainer, titleView, descView, logoView, closeView.
 */
public class HighlightTitleBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout mediaContainer;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView descView;
    @NonNull
    public final ImageView logoView;
    @NonNull
    public final ImageView closeView;

    private HighlightTitleBinding(@NonNull LinearLayout root, @NonNull FrameLayout mediaContainer, @NonNull TextView titleView, @NonNull TextView descView, @NonNull ImageView logoView, @NonNull ImageView closeView) {
        // No binding component and zero observed fields.
        super(null, root, 0);
        this.mediaContainer = mediaContainer;
        this.titleView = titleView;
        this.descView = descView;
        this.logoView = logoView;
        this.closeView = closeView;
        setRootTag(root);
    }

    @NonNull
    public static HighlightTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        Context context = inflater.getContext();
        // The column gets no layout params here; attached to root it takes root's defaults, and
        // detached it has none until a caller adds it.
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        // None of these views get ids, so findViewById cannot reach them; code must use the
        // fields.
        FrameLayout mediaContainer = new FrameLayout(context);
        column.addView(mediaContainer);
        TextView titleView = new TextView(context);
        column.addView(titleView);
        TextView descView = new TextView(context);
        column.addView(descView);
        ImageView logoView = new ImageView(context);
        column.addView(logoView);
        ImageView closeView = new ImageView(context);
        column.addView(closeView);
        // When root is null or attachToRoot is false, the column is returned without a parent.
        if (root != null && attachToRoot) {
            root.addView(column);
        }
        return new HighlightTitleBinding(column, mediaContainer, titleView, descView, logoView, closeView);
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
