/*
 * Builds the news_list binding: mapBindings places the five listed views into a six-slot array.
 * The private constructor casts four of them, wraps the fifth as a NewsErrorBinding, and then
 * schedules a first pass. The dirty flag is the only state, and a pass only clears it because the
 * layout has no variables.
 */
package com.vellafen.apiimpl.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.vellafen.apiimpl.news.databinding.NewsErrorBinding;

import com.vellafen.apiimpl.news.R;

public class NewsListBindingImpl extends NewsListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow the constructor's parameter order; slot 0 is the root and is not read.
    sViewsWithIds.put(R.id.tab_layout, 1);
    sViewsWithIds.put(R.id.view_pager, 2);
    sViewsWithIds.put(R.id.loading, 3);
    sViewsWithIds.put(R.id.empty_view, 4);
    sViewsWithIds.put(R.id.error_layout, 5);
  }

  private long mDirtyFlags = -1L;

  public NewsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private NewsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Example: the view under error_layout lands in slot 5 and is handed to NewsErrorBinding.bind,
    // which expects it to be the root of a news_error layout.
    super(bindingComponent, root, 0, (TabLayout) bindings[1], (ViewPager) bindings[2], (ProgressBar) bindings[3], (TextView) bindings[4], NewsErrorBinding.bind((View) bindings[5]));
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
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
    // Every variable id is reported as accepted; nothing is stored.
    return true;
  }
}
