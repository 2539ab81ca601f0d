/*
 * Builds the guide's views in code and uses the LayoutInflater only for its Context. The root is a
 * FrameLayout holding a vertical LinearLayout with the title, the subtitle, a RecyclerView and the
 * button, top to bottom. inflate creates these views, optionally attaches the root, and passes
 * them to the private constructor, which keeps them in public final fields that the caller fills
 * in directly. The overrides hold no variables and run no bindings.
 */
package com.tz.gg.databinding.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of the junk-guide dialog (FingerGuideFragment): title, subtitle, app icons and a button; the view tree is built here. */
public class FragmentGuideBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView actionButton;
    @NonNull
    public final FrameLayout guideContainer;

    private FragmentGuideBinding(@NonNull FrameLayout root, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull RecyclerView recyclerView, @NonNull TextView actionButton, @NonNull FrameLayout guideContainer) {
        // Passes no DataBindingComponent and zero observed fields, so onFieldChange never gets a
        // field change to handle.
        super(null, root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
        this.guideContainer = guideContainer;
        setRootTag(root);
    }

    @NonNull
    public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        Context context = inflater.getContext();
        FrameLayout frame = new FrameLayout(context);
        // The frame is full width with wrapped height; no params are derived from root, so a
        // parent sees these plain ones.
        frame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        frame.addView(column);
        TextView titleText = new TextView(context);
        titleText.setId(View.generateViewId());
        column.addView(titleText);
        TextView subtitleText = new TextView(context);
        subtitleText.setId(View.generateViewId());
        column.addView(subtitleText);
        // The RecyclerView gets no layout manager or adapter here, so it shows no items until the
        // caller sets both.
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setId(View.generateViewId());
        column.addView(recyclerView);
        TextView actionButton = new TextView(context);
        actionButton.setId(View.generateViewId());
        column.addView(actionButton);
        // If root is null or attachToRoot is false, the frame is left detached for the caller to
        // add.
        if (root != null && attachToRoot) {
            root.addView(frame);
        }
        // The frame is passed twice, so guideContainer is the root view itself.
        return new FragmentGuideBinding(frame, titleText, subtitleText, recyclerView, actionButton, frame);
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
