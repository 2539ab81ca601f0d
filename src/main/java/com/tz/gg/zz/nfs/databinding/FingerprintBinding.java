/*
 * inflate creates a FrameLayout holding a vertical LinearLayout with title, icon, message and two
 * button views, each given a fresh id. It returns a binding wrapping that tree, and the private
 * constructor only stores the views and attaches itself to the root. No data is bound, so the
 * rebind methods do nothing and never report pending work.
 */
package com.tz.gg.zz.nfs.databinding;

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

/** Binding of the finger-hint dialog (FingerprintFragment): title, icon, message and two buttons; the view tree is built here. */
public class FingerprintBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final TextView primaryButton;
    @NonNull
    public final TextView secondaryButton;
    /**
     * This is the same FrameLayout as the binding's root view: inflate passes frame twice.
     */
    @NonNull
    public final FrameLayout rootLayout;

    private FingerprintBinding(@NonNull FrameLayout root, @NonNull TextView titleView, @NonNull ImageView iconView, @NonNull TextView messageView, @NonNull TextView primaryButton, @NonNull TextView secondaryButton, @NonNull FrameLayout rootLayout) {
        // The binding has no DataBindingComponent and zero observed fields.
        super(null, root, 0);
        this.titleView = titleView;
        this.iconView = iconView;
        this.messageView = messageView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.rootLayout = rootLayout;
        // Unlike the layout-backed bindings, this constructor makes no invalidateAll call, so no
        // rebind is ever scheduled.
        setRootTag(root);
    }

    @NonNull
    public static FingerprintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        Context context = inflater.getContext();
        FrameLayout frame = new FrameLayout(context);
        // The root's size is set here because no XML supplies it. addView below reuses these
        // params, and the parent converts them if its own params type differs.
        frame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        frame.addView(column);
        TextView titleView = new TextView(context);
        // generateViewId gives ids that are unique at runtime, so these views have no resource id
        // to look them up by. Callers reach them only through the fields.
        titleView.setId(View.generateViewId());
        column.addView(titleView);
        ImageView iconView = new ImageView(context);
        iconView.setId(View.generateViewId());
        column.addView(iconView);
        TextView messageView = new TextView(context);
        messageView.setId(View.generateViewId());
        column.addView(messageView);
        TextView primaryButton = new TextView(context);
        primaryButton.setId(View.generateViewId());
        column.addView(primaryButton);
        TextView secondaryButton = new TextView(context);
        secondaryButton.setId(View.generateViewId());
        column.addView(secondaryButton);
        // With a root but attachToRoot false, the frame is returned unattached and the root is not
        // used at all. LayoutInflater, by contrast, would take layout params from it.
        if (root != null && attachToRoot) {
            root.addView(frame);
        }
        return new FingerprintBinding(frame, titleView, iconView, messageView, primaryButton, secondaryButton, frame);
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
        // Always false, since executeBindings has nothing to apply.
        return false;
    }
}
