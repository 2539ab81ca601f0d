package com.vellafen.admodule.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** Binding of the action native-ad template (ActionAdView): logo, title, media and an action button; the view tree is built here. */
public class ActionAdBinding extends ViewDataBinding {
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final FrameLayout mediaContainer;
    @NonNull
    public final TextView actionButton;

    private ActionAdBinding(@NonNull FrameLayout root, @NonNull ImageView logoImage, @NonNull TextView titleText, @NonNull FrameLayout mediaContainer, @NonNull TextView actionButton) {
        super(null, root, 0);
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.mediaContainer = mediaContainer;
        this.actionButton = actionButton;
        setRootTag(root);
    }

    @NonNull
    public static ActionAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        Context context = inflater.getContext();
        FrameLayout frame = new FrameLayout(context);
        frame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        frame.addView(column);
        ImageView logoImage = new ImageView(context);
        logoImage.setId(View.generateViewId());
        column.addView(logoImage);
        TextView titleText = new TextView(context);
        titleText.setId(View.generateViewId());
        column.addView(titleText);
        FrameLayout mediaContainer = new FrameLayout(context);
        mediaContainer.setId(View.generateViewId());
        column.addView(mediaContainer);
        TextView actionButton = new TextView(context);
        actionButton.setId(View.generateViewId());
        column.addView(actionButton);
        if (root != null && attachToRoot) {
            root.addView(frame);
        }
        return new ActionAdBinding(frame, logoImage, titleText, mediaContainer, actionButton);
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
        return false;
    }
}
