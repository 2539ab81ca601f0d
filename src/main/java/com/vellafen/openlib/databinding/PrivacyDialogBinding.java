/*
 * Builds the privacy dialog's views in code: a vertical column with a content text over an agree
 * button and a disagree button, returned wrapped in the binding. No variables are bound, so
 * executeBindings does nothing and invalidateAll only schedules that empty pass. Text and click
 * handling are left to whoever uses the three views.
 */
package com.vellafen.openlib.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the privacy dialog (PrivacyDialog). Its layout is not in res, so the view tree is
 * built here: the content text over the agree and disagree buttons.
 */
public class PrivacyDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView contentText;
    @NonNull
    public final Button agreeButton;
    @NonNull
    public final Button disagreeButton;

    /**
     * The constructor is private, so instances come only from inflate. The null component means no
     * custom binding adapters apply.
     */
    private PrivacyDialogBinding(@NonNull LinearLayout root, @NonNull TextView contentText,
            @NonNull Button agreeButton, @NonNull Button disagreeButton) {
        super(null, root, 0);
        this.contentText = contentText;
        this.agreeButton = agreeButton;
        this.disagreeButton = disagreeButton;
        setRootTag(root);
    }

    @NonNull
    public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        Context context = inflater.getContext();
        // The views get no text, ids or params beyond the column's defaults. The agree button is
        // added before disagree, so it sits above it.
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        TextView content = new TextView(context);
        column.addView(content);
        Button agree = new Button(context);
        column.addView(agree);
        Button disagree = new Button(context);
        column.addView(disagree);
        // The column is attached only when a root is passed and attachToRoot is true. Otherwise
        // the caller adds getRoot() itself.
        if (root != null && attachToRoot) {
            root.addView(column);
        }
        return new PrivacyDialogBinding(column, content, agree, disagree);
    }

    @Override
    protected void executeBindings() {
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
