/*
 * Builds one legal-item row in code: a vertical column with a title text over a summary text,
 * bound from a LegalItem. setItem stores the item and schedules a rebind, and executeBindings then
 * copies the item's title and summary into the two views. A row reused by a list therefore shows
 * its new item after the next rebind.
 */
package com.vellafen.openlib.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vellafen.openlib.ui.policy.LegalItem;

/**
 * Binding of a legal item row in the policy dialog. Its layout is not in res, so the view tree
 * is built here: the item's title over its summary.
 */
public class ItemPolicyBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView summaryView;
    /**
     * This field is read only during executeBindings. When it is null the texts are left as they
     * were, so a recycled row set to null keeps showing its previous item.
     */
    @Nullable
    private LegalItem mItem;

    private ItemPolicyBinding(@NonNull LinearLayout root, @NonNull TextView titleView,
            @NonNull TextView summaryView) {
        super(null, root, 0);
        this.titleView = titleView;
        this.summaryView = summaryView;
        setRootTag(root);
    }

    @NonNull
    public static ItemPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        Context context = inflater.getContext();
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        column.addView(title);
        TextView summary = new TextView(context);
        column.addView(summary);
        if (root != null && attachToRoot) {
            root.addView(column);
        }
        return new ItemPolicyBinding(column, title, summary);
    }

    public void setItem(@Nullable LegalItem item) {
        mItem = item;
        // The texts change on the next rebind pass, not during this call. A caller that needs them
        // at once can call executePendingBindings afterwards.
        requestRebind();
    }

    @Nullable
    public LegalItem getItem() {
        return mItem;
    }

    @Override
    protected void executeBindings() {
        LegalItem item = mItem;
        if (item != null) {
            titleView.setText(item.getTitle());
            summaryView.setText(item.getSummary());
        }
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
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
