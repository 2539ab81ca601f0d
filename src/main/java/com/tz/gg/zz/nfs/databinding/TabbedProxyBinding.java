/*
 * Builds the tabbed news page's view tree in code: a full-size vertical column of tabs, a body
 * where a centered progress bar sits over the pager, and a fixed-height bottom bar. inflate
 * attaches the column only when asked and hands the four views to the private constructor. The
 * tabs and pager are not linked here. With no variables or observed fields, the data-binding
 * overrides do nothing.
 */
package com.tz.gg.zz.nfs.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding of the tabbed news page (TabbedProxyFragment). Its layout is not in res, so the view tree is
 * built here: the channel tabs over the pages, a loading indicator over them, and the bottom bar.
 */
public class TabbedProxyBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final ProgressBar loading;
    @NonNull
    public final View bottomBar;

    private TabbedProxyBinding(@NonNull LinearLayout root, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager,
            @NonNull ProgressBar loading, @NonNull View bottomBar) {
        super(null, root, 0);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.loading = loading;
        this.bottomBar = bottomBar;
        setRootTag(root);
    }

    @NonNull
    public static TabbedProxyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        Context context = inflater.getContext();
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        // The root column fills its parent in both directions.
        column.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        TabLayout tabs = new TabLayout(context);
        // Scrollable mode lets the tab row grow wider than the screen and scroll sideways.
        tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        column.addView(tabs, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout body = new FrameLayout(context);
        ViewPager2 pager = new ViewPager2(context);
        // The pager is the only view here given an id; the tabs, body, progress bar and bottom bar
        // have none.
        pager.setId(View.generateViewId());
        body.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ProgressBar loading = new ProgressBar(context);
        // Added after the pager, so the FrameLayout draws it on top, centered in the body.
        body.addView(loading, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        // Height 0 with weight 1 gives the body all the height left after the tabs and the bottom
        // bar.
        column.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        View bottomBar = new View(context);
        column.addView(bottomBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (48 * context.getResources().getDisplayMetrics().density)));
        if (root != null && attachToRoot) {
            // The column is attached only for a non-null root with attachToRoot true; otherwise it
            // is returned detached.
            root.addView(column);
        }
        return new TabbedProxyBinding(column, tabs, pager, loading, bottomBar);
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
