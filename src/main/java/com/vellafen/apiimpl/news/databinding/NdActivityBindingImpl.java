/*
 * Builds the nd_activity binding from an inflated view tree and tracks whether a rebind is
 * pending. mapBindings fills an array of eight slots using the id-to-slot table, and the private
 * constructor casts each slot into the field it feeds. The layout has no variables, so a rebind
 * only clears the dirty flag.
 */
package com.vellafen.apiimpl.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.vellafen.apiimpl.news.databinding.NewsErrorBinding;

import com.vellafen.apiimpl.news.R;

public class NdActivityBindingImpl extends NdActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is left for the root, so ids start at 1; the count 8 passed to mapBindings must
    // exceed the largest slot.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back_button, 1);
    sViewsWithIds.put(R.id.close_button, 2);
    sViewsWithIds.put(R.id.title_view, 3);
    sViewsWithIds.put(R.id.progress_bar, 4);
    sViewsWithIds.put(R.id.web_view, 5);
    sViewsWithIds.put(R.id.ad_container, 6);
    sViewsWithIds.put(R.id.error_layout, 7);
  }

  private long mDirtyFlags = -1L;

  public NdActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private NdActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Example: web_view lands in slot 5 and is cast to WebView. Slot 7 is wrapped by
    // NewsErrorBinding.bind, so that view is expected to be the root of a news_error layout.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (ProgressBar) bindings[4], (WebView) bindings[5], (FrameLayout) bindings[6], NewsErrorBinding.bind((View) bindings[7]));
    setRootTag(root);
    // Sets the flag from its initial -1 to 1 and schedules a first pass, which clears it.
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
    return true;
  }
}
