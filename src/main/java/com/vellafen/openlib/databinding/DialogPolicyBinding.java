/*
 * Builds the policy dialog's views in code as one vertical column: version text, content text, a
 * RecyclerView for the items, then the agree and disagree buttons. It binds two texts from a
 * PolicyViewModel into that column. setViewModel stores the model, subscribes to its version and
 * content LiveData when a lifecycle owner is already set, and requests a rebind. executeBindings
 * then copies the current value of each into its text view. The list and buttons are exposed for
 * the caller to fill and wire, and nothing here touches them.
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
import androidx.recyclerview.widget.RecyclerView;

import com.vellafen.openlib.ui.policy.PolicyViewModel;

/**
 * Binding of the policy dialog (PolicyDialog). Its layout is not in res, so the view tree is
 * built here: version and content texts, the legal-item list, the agree and disagree buttons;
 * the view model's texts are bound into the text views.
 */
public class DialogPolicyBinding extends ViewDataBinding {
    @NonNull
    public final TextView versionView;
    @NonNull
    public final TextView contentView;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final Button agreeButton;
    @NonNull
    public final Button disagreeButton;
    /**
     * This field is read on each rebind. Until setViewModel is called it stays null, and
     * executeBindings leaves both texts untouched.
     */
    @Nullable
    private PolicyViewModel mViewModel;

    private DialogPolicyBinding(@NonNull LinearLayout root, @NonNull TextView versionView,
            @NonNull TextView contentView, @NonNull RecyclerView itemList, @NonNull Button agreeButton,
            @NonNull Button disagreeButton) {
        super(null, root, 0);
        this.versionView = versionView;
        this.contentView = contentView;
        this.itemList = itemList;
        this.agreeButton = agreeButton;
        this.disagreeButton = disagreeButton;
        setRootTag(root);
    }

    @NonNull
    public static DialogPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        Context context = inflater.getContext();
        // Children are added without params, so LinearLayout's default params apply. The
        // RecyclerView gets no adapter or layout manager here.
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        TextView version = new TextView(context);
        column.addView(version);
        TextView content = new TextView(context);
        column.addView(content);
        RecyclerView list = new RecyclerView(context);
        column.addView(list);
        Button agree = new Button(context);
        column.addView(agree);
        Button disagree = new Button(context);
        column.addView(disagree);
        if (root != null && attachToRoot) {
            root.addView(column);
        }
        return new DialogPolicyBinding(column, version, content, list, agree, disagree);
    }

    /**
     * Set the lifecycle owner before calling this. Without an owner the model is stored and bound
     * once, but its LiveData is not observed, so later text changes do not reach the screen until
     * something else triggers a rebind.
     */
    public void setViewModel(@Nullable PolicyViewModel viewModel) {
        mViewModel = viewModel;
        if (viewModel != null && getLifecycleOwner() != null) {
            // The observer ignores the emitted text and only schedules a rebind. Because
            // executeBindings reads getValue again, the newest value wins even if several
            // emissions arrive before the rebind runs.
            viewModel.getVersionText().observe(getLifecycleOwner(), text -> requestRebind());
            viewModel.getContentText().observe(getLifecycleOwner(), text -> requestRebind());
        }
        requestRebind();
    }

    @Nullable
    public PolicyViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void executeBindings() {
        PolicyViewModel viewModel = mViewModel;
        if (viewModel != null) {
            // getValue is null until the LiveData holds a value, and TextView shows null as empty
            // text.
            versionView.setText(viewModel.getVersionText().getValue());
            contentView.setText(viewModel.getContentText().getValue());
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
        // Schedules executeBindings, which re-reads both LiveData values.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
