/*
 * Wraps a pull-to-refresh layout around a RecyclerView and gives callers both through fields.
 * inflate creates the two views with the inflater's context, sizes both to fill their parent,
 * optionally adds the refresh layout to the given parent and returns the binding. The private
 * constructor records the refresh layout as the binding's root. Nothing is bound to data, so the
 * rebind methods are empty.
 */
package com.tz.gg.zz.nfs.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tz.gg.pipe.view.loadingstate.SwipeRefreshLoadingStateLayout;

/**
 * Binding of the feed list page (AdListFragment). Its layout is not in res, so the view tree is built
 * here: the pull-to-refresh layout with its empty/error states around the list.
 */
public class FragmentFeedListBinding extends ViewDataBinding {
    @NonNull
    public final SwipeRefreshLoadingStateLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;

    private FragmentFeedListBinding(@NonNull SwipeRefreshLoadingStateLayout root, @NonNull RecyclerView recyclerView) {
        super(null, root, 0);
        // refreshLayout and the binding's root view are the same object.
        this.refreshLayout = root;
        this.recyclerView = recyclerView;
        setRootTag(root);
    }

    @NonNull
    public static FragmentFeedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        Context context = inflater.getContext();
        // Null attributes mean no XML styling reaches this view, so any styling must be applied by
        // callers.
        SwipeRefreshLoadingStateLayout refresh = new SwipeRefreshLoadingStateLayout(context, null);
        refresh.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        RecyclerView list = new RecyclerView(context);
        // The list is added with explicit MATCH_PARENT params, which the refresh layout converts
        // if it uses its own params type.
        refresh.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Without attachToRoot, the parent argument is ignored entirely.
        if (root != null && attachToRoot) {
            root.addView(refresh);
        }
        return new FragmentFeedListBinding(refresh, list);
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
        // Always false: with nothing bound, there is never a pending pass.
        return false;
    }
}
