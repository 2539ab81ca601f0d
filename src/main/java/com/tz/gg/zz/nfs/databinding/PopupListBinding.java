/*
 * Builds the task list's view tree in code: a frame holding a vertical column, with a header text
 * above a RecyclerView, both exposed as fields. inflate attaches the frame to root only when asked
 * and passes the views to the private constructor. With no variables or observed fields, the
 * data-binding overrides do nothing.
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
import androidx.recyclerview.widget.RecyclerView;

/** Binding of the task list (PopupListFragment): a header over the list of steps; the view tree is built here. */
public class PopupListBinding extends ViewDataBinding {
    @NonNull
    public final TextView headerText;
    @NonNull
    public final RecyclerView recyclerView;

    private PopupListBinding(@NonNull FrameLayout root, @NonNull TextView headerText, @NonNull RecyclerView recyclerView) {
        super(null, root, 0);
        this.headerText = headerText;
        this.recyclerView = recyclerView;
        setRootTag(root);
    }

    @NonNull
    public static PopupListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        Context context = inflater.getContext();
        FrameLayout frame = new FrameLayout(context);
        // The frame wraps its height, so the column and the list inside it size to their content
        // rather than to the screen.
        frame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        frame.addView(column);
        TextView headerText = new TextView(context);
        headerText.setId(View.generateViewId());
        column.addView(headerText);
        // No layout manager or adapter is set here; the list shows items only once a caller sets
        // both.
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setId(View.generateViewId());
        column.addView(recyclerView);
        // When root is null or attachToRoot is false, the frame is returned detached and has no
        // parent.
        if (root != null && attachToRoot) {
            root.addView(frame);
        }
        return new PopupListBinding(frame, headerText, recyclerView);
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
