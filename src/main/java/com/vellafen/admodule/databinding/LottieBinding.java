/*
 * Builds the Lottie native-ad view tree in code and wraps it in a ViewDataBinding, so callers
 * reach each view through a final field. inflate creates and nests every view, attaches the root
 * to the given parent if asked, and passes all views to the private constructor, which tags the
 * root with the binding. The binding holds no variables and observes nothing, so its data-binding
 * overrides do nothing.
 */
package com.vellafen.admodule.databinding;

import android.content.Context;
import android.view.Gravity;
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

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding of the Lottie native-ad template (LottieAdView). Its layout is not in res, so the
 * view tree is built here: a Lottie animation over the media, title, description, icon, logo
 * and close views.
 */
public class LottieBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final FrameLayout mediaContainer;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView descView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView logoView;
    @NonNull
    public final ImageView closeView;

    /**
     * Private, so inflate is the only way in, and each field is a view inside root.
     */
    private LottieBinding(@NonNull FrameLayout root, @NonNull LottieAnimationView lottieView,
            @NonNull FrameLayout mediaContainer, @NonNull TextView titleView, @NonNull TextView descView,
            @NonNull ImageView iconView, @NonNull ImageView logoView, @NonNull ImageView closeView) {
        // No binding component and zero observed fields, since this binding never binds data.
        super(null, root, 0);
        this.lottieView = lottieView;
        this.mediaContainer = mediaContainer;
        this.titleView = titleView;
        this.descView = descView;
        this.iconView = iconView;
        this.logoView = logoView;
        this.closeView = closeView;
        // Tags root with this binding, so the binding can be found again from its root view.
        setRootTag(root);
    }

    @NonNull
    public static LottieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        Context context = inflater.getContext();
        FrameLayout frame = new FrameLayout(context);
        frame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Orientation is set before any addView because a LinearLayout picks default layout params
        // for added children from its current orientation.
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        FrameLayout media = new FrameLayout(context);
        column.addView(media);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        ImageView icon = new ImageView(context);
        row.addView(icon);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        TextView desc = new TextView(context);
        texts.addView(title);
        texts.addView(desc);
        row.addView(texts);
        ImageView logo = new ImageView(context);
        row.addView(logo);
        column.addView(row);
        // FrameLayout draws later children on top. The column goes first, the Lottie animation
        // next to cover it, and the close button last so it stays above the animation.
        frame.addView(column);
        LottieAnimationView lottie = new LottieAnimationView(context);
        frame.addView(lottie, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView close = new ImageView(context);
        // Close sits in the top end corner: top right in left-to-right layouts, top left in
        // right-to-left ones.
        frame.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        // The parent is used only for attaching. With a null parent or attachToRoot false, the
        // frame comes back detached and keeps its own MATCH_PARENT by WRAP_CONTENT params.
        if (root != null && attachToRoot) {
            root.addView(frame);
        }
        return new LottieBinding(frame, lottie, media, title, desc, icon, logo, close);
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
