/*
 * Builds the prompt's views in code and uses the LayoutInflater only for its Context. The root is
 * a FrameLayout holding a vertical LinearLayout whose children are, top to bottom, the icon, the
 * selected text, the title, the message and the button. inflate creates these views, optionally
 * attaches the root, and passes them to the private constructor, which keeps them in public final
 * fields for the caller to fill in directly. The overrides hold no variables and run no bindings.
 */
package com.tz.gg.databinding.layout;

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

/** Binding of the cache prompt dialog (FingerPromptFragment): icon, chosen app, title, message and a button; the view tree is built here. */
public class FingerPromptBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView selectedText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView actionButton;
    @NonNull
    public final FrameLayout contentLayout;

    private FingerPromptBinding(@NonNull FrameLayout root, @NonNull ImageView iconImage, @NonNull TextView selectedText, @NonNull TextView titleText, @NonNull TextView messageText, @NonNull TextView actionButton, @NonNull FrameLayout contentLayout) {
        // Passes no DataBindingComponent and zero observed fields, so onFieldChange never has a
        // field change to react to.
        super(null, root, 0);
        this.iconImage = iconImage;
        this.selectedText = selectedText;
        this.titleText = titleText;
        this.messageText = messageText;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        setRootTag(root);
    }

    @NonNull
    public static FingerPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        Context context = inflater.getContext();
        FrameLayout frame = new FrameLayout(context);
        // The frame spans the parent's width and wraps its height; root is never asked for layout
        // params, so these plain params are the ones a parent sees.
        frame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        frame.addView(column);
        ImageView iconImage = new ImageView(context);
        // Ids come from generateViewId, so they change on every inflate and no fixed resource id
        // finds these views; reach them through the fields instead.
        iconImage.setId(View.generateViewId());
        column.addView(iconImage);
        TextView selectedText = new TextView(context);
        selectedText.setId(View.generateViewId());
        column.addView(selectedText);
        TextView titleText = new TextView(context);
        titleText.setId(View.generateViewId());
        column.addView(titleText);
        TextView messageText = new TextView(context);
        messageText.setId(View.generateViewId());
        column.addView(messageText);
        TextView actionButton = new TextView(context);
        actionButton.setId(View.generateViewId());
        column.addView(actionButton);
        // With a null root or attachToRoot false, the frame stays detached, and the caller must
        // add getRoot() to a parent itself.
        if (root != null && attachToRoot) {
            root.addView(frame);
        }
        // The frame is passed twice, so contentLayout and the root view are the same object.
        return new FingerPromptBinding(frame, iconImage, selectedText, titleText, messageText, actionButton, frame);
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
