/*
 * Builds the countdown banner's view tree in code instead of inflating a layout, and exposes the
 * animation and two text lines as fields. inflate creates a frame that holds a vertical column of
 * the three views, attaches the frame only when asked, and hands the views to the private
 * constructor. The binding has no variables or observed fields, so its data-binding methods do
 * nothing.
 */
package com.tz.gg.zz.nfs.databinding;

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
import com.airbnb.lottie.LottieAnimationView;

/** Binding of the countdown banner (CountdownFragment): an animation over two result lines; the view tree is built here. */
public class PopupCountdownBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView extraText;

    private PopupCountdownBinding(@NonNull FrameLayout root, @NonNull LottieAnimationView animationView, @NonNull TextView footerText, @NonNull TextView extraText) {
        // No binding component and zero observed fields.
        super(null, root, 0);
        this.animationView = animationView;
        this.footerText = footerText;
        this.extraText = extraText;
        setRootTag(root);
    }

    @NonNull
    public static PopupCountdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        Context context = inflater.getContext();
        FrameLayout frame = new FrameLayout(context);
        // The frame fills its parent's width and wraps its height; the children added below get
        // the defaults their parent supplies.
        frame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        frame.addView(column);
        LottieAnimationView animationView = new LottieAnimationView(context);
        // generateViewId gives an id unique within the running process, not a resource id, so
        // callers reach these views through the fields.
        animationView.setId(View.generateViewId());
        column.addView(animationView);
        TextView footerText = new TextView(context);
        footerText.setId(View.generateViewId());
        column.addView(footerText);
        TextView extraText = new TextView(context);
        extraText.setId(View.generateViewId());
        column.addView(extraText);
        // When root is null or attachToRoot is false, the frame comes back detached, and unlike
        // LayoutInflater no layout params are derived from root.
        if (root != null && attachToRoot) {
            root.addView(frame);
        }
        return new PopupCountdownBinding(frame, animationView, footerText, extraText);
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
