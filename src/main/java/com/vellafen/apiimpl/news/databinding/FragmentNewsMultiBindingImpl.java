/*
 * Builds the fragment_news_multi binding from the views found by id. The refresh layout and the
 * list are cast straight into fields. The view under error_layout is wrapped by
 * NewsErrorBinding.bind, so the nested binding is ready before the parent constructor runs. A
 * first rebind is then requested, and it only clears the dirty flags.
 */
package com.vellafen.apiimpl.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.vellafen.apiimpl.news.databinding.NewsErrorBinding;

import com.vellafen.apiimpl.news.R;

public class FragmentNewsMultiBindingImpl extends FragmentNewsMultiBinding {

  /**
   * There is no include table, so error_layout is found like any other id and bound by hand below.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.swipe_refresh, 1);
    sViewsWithIds.put(R.id.recycler_view, 2);
    sViewsWithIds.put(R.id.error_layout, 3);
  }

  private long mDirtyFlags = -1L;

  public FragmentNewsMultiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentNewsMultiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The view under error_layout sits in slot 3, is bound as a NewsErrorBinding and becomes
    // errorLayout.
    super(bindingComponent, root, 0, (XSwipeRefreshLayout) bindings[1], (RecyclerView) bindings[2], NewsErrorBinding.bind((View) bindings[3]));
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so clearing the flags is the whole rebind.
      this.mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return this.mDirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
}
