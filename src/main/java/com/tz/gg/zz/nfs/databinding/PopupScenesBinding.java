/*
 * Builds the popup-scene page's view tree in code and exposes its five views as fields for the
 * fragment to fill and wire. inflate creates a frame holding one vertical column, adds the views
 * in a fixed order, attaches the frame only when asked and passes everything to the private
 * constructor. No variables or observed fields exist, so the data-binding overrides do nothing.
 */
package com.tz.gg.zz.nfs.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** Binding of the popup-scene page (PopupScenesFragment): close buttons over a scene container, a mask and a banner slot; the view tree is built here. */
public class PopupScenesBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ImageView secondCloseButton;
    @NonNull
    public final FrameLayout sceneContainer;
    @NonNull
    public final View maskView;
    @NonNull
    public final FrameLayout bannerContainer;

    private PopupScenesBinding(@NonNull FrameLayout root, @NonNull ImageView closeButton, @NonNull ImageView secondCloseButton, @NonNull FrameLayout sceneContainer, @NonNull View maskView, @NonNull FrameLayout bannerContainer) {
        super(null, root, 0);
        this.closeButton = closeButton;
        this.secondCloseButton = secondCloseButton;
        this.sceneContainer = sceneContainer;
        this.maskView = maskView;
        this.bannerContainer = bannerContainer;
        setRootTag(root);
    }

    @NonNull
    public static PopupScenesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        Context context = inflater.getContext();
        FrameLayout frame = new FrameLayout(context);
        // Width fills the parent and height wraps the column's content.
        frame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        frame.addView(column);
        // Children stack top to bottom in the order added: two close buttons, the scene container,
        // the mask, then the banner slot. A LinearLayout never overlaps its children.
        ImageView closeButton = new ImageView(context);
        // The id comes from generateViewId and is unique only within the running process, so
        // callers reach each view through its field.
        closeButton.setId(View.generateViewId());
        column.addView(closeButton);
        ImageView secondCloseButton = new ImageView(context);
        secondCloseButton.setId(View.generateViewId());
        column.addView(secondCloseButton);
        FrameLayout sceneContainer = new FrameLayout(context);
        sceneContainer.setId(View.generateViewId());
        column.addView(sceneContainer);
        // A plain View with no content of its own; it shows only what a caller sets on it, such as
        // a background.
        View maskView = new View(context);
        maskView.setId(View.generateViewId());
        column.addView(maskView);
        FrameLayout bannerContainer = new FrameLayout(context);
        bannerContainer.setId(View.generateViewId());
        column.addView(bannerContainer);
        // When root is null or attachToRoot is false, the frame comes back detached.
        if (root != null && attachToRoot) {
            root.addView(frame);
        }
        return new PopupScenesBinding(frame, closeButton, secondCloseButton, sceneContainer, maskView, bannerContainer);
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
