/*
 * Builds the full-screen ad dialog's views in code instead of inflating a layout. inflate creates
 * a root FrameLayout holding a full-size ad container, plus a wrap-content close area and a text
 * close button that are both pinned to the top end. It then wraps these views in the binding. The
 * binding has no variables or observers, so its data-binding overrides are empty and it only hands
 * out the three views. The attachToRoot flag decides whether the root joins a parent.
 */
package com.vellafen.openlib.databinding;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the full-screen ad dialog (AdDialogFragment). Its layout is not in res, so the
 * view tree is built here: the ad container, and over it, at the top end, the close area and beside it
 * the close button (a word on a solid shape: the layout's image is not kept).
 */
public class AdDialogBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final FrameLayout closeArea;
    @NonNull
    public final TextView closeButton;

    /**
     * The constructor is private, so instances come only from inflate. The null component means no
     * custom binding adapters apply.
     */
    private AdDialogBinding(@NonNull FrameLayout root, @NonNull FrameLayout adContainer,
            @NonNull FrameLayout closeArea, @NonNull TextView closeButton) {
        super(null, root, 0);
        this.adContainer = adContainer;
        this.closeArea = closeArea;
        this.closeButton = closeButton;
        setRootTag(root);
    }

    @NonNull
    public static AdDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        Context context = inflater.getContext();
        FrameLayout frame = new FrameLayout(context);
        // The root matches its parent in both directions so the ad fills the dialog. When the root
        // is not attached here, these params travel with the view to whoever adds it.
        frame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout container = new FrameLayout(context);
        frame.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout area = new FrameLayout(context);
        // The close area is added before the button, so in the frame's drawing order the button
        // sits above it at the same corner. The area is sized by its content and is empty until a
        // caller puts something in it.
        frame.addView(area, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        TextView button = new TextView(context);
        button.setText("Close");
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(Color.DKGRAY);
        // The padding is 8 dp converted to pixels: 16 px at density 2.0 and 12 px at 1.5. The int
        // cast truncates, so density 2.625 gives 8 × 2.625 = 21 px.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        frame.addView(button, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        // The frame is added only when a root is given and attachToRoot is true. A root passed
        // with false is not used at all here.
        if (root != null && attachToRoot) {
            root.addView(frame);
        }
        return new AdDialogBinding(frame, container, area, button);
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
