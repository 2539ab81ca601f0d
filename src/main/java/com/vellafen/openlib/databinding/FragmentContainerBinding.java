/*
 * Builds the container fragment's views in code as a vertical column. Its upper part is a frame
 * that stacks the child-fragment container, a centred progress bar and a centred, initially hidden
 * error panel with its text. Its lower part is a footer view. The binding holds no variables, so
 * its data-binding overrides do nothing. Callers switch the loading and error views and place
 * fragments into the container themselves.
 */
package com.vellafen.openlib.databinding;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the container fragment (ContainerFragment). Its layout is not in res, so the view tree
 * is built here: the child-fragment container, a loading view, an error view with its text, a footer.
 */
public class FragmentContainerBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ProgressBar loadingView;
    @NonNull
    public final LinearLayout errorView;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final View footerView;

    private FragmentContainerBinding(@NonNull LinearLayout root, @NonNull FrameLayout container,
            @NonNull ProgressBar loadingView, @NonNull LinearLayout errorView, @NonNull TextView errorText,
            @NonNull View footerView) {
        super(null, root, 0);
        this.container = container;
        this.loadingView = loadingView;
        this.errorView = errorView;
        this.errorText = errorText;
        this.footerView = footerView;
        setRootTag(root);
    }

    @NonNull
    public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        Context context = inflater.getContext();
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        FrameLayout frame = new FrameLayout(context);
        FrameLayout container = new FrameLayout(context);
        // The container needs an id because a FragmentManager places fragments by container id.
        // Each inflate gets a fresh generated value that does not clash with resource ids.
        container.setId(View.generateViewId());
        frame.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The progress bar is visible from the start, so a freshly inflated container shows
        // loading until the caller hides it.
        ProgressBar loading = new ProgressBar(context);
        frame.addView(loading, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        LinearLayout error = new LinearLayout(context);
        // The error panel starts GONE and takes no space. It appears over the container only when
        // the caller makes it visible, and its text view is its only child.
        error.setVisibility(View.GONE);
        TextView errorText = new TextView(context);
        error.addView(errorText);
        frame.addView(error, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // A height of 0 with weight 1 gives the frame all the height left after the footer. For
        // example, in a 1000 px column with a 120 px footer, the frame gets 880 px.
        column.addView(frame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        View footer = new View(context);
        // The footer is a plain View with default params, left for the caller to size or fill.
        column.addView(footer);
        if (root != null && attachToRoot) {
            root.addView(column);
        }
        return new FragmentContainerBinding(column, container, loading, error, errorText, footer);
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
