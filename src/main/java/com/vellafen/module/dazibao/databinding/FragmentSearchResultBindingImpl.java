/*
 * Concrete binding for fragment_search_result. It finds the three views that have ids under the
 * root, hands them to the parent class, tags the root and schedules a first pass. The dirty flag
 * is its only state. invalidateAll sets it and executeBindings clears it under the object's lock,
 * so hasPendingBindings sees a settled value. With no variables or observed fields, setVariable
 * and onFieldChange change nothing.
 */
package com.vellafen.module.dazibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.webkit.WebView;
import android.widget.ImageView;
import androidx.appcompat.widget.Toolbar;

import net.xandroidqv.ogctssonar.ao.R;

public class FragmentSearchResultBindingImpl extends FragmentSearchResultBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.btn_refresh, 2);
    sViewsWithIds.put(R.id.web_view, 3);
  }

  private long mDirtyFlags = -1L;

  public FragmentSearchResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the three views sit at indexes 1 to 3 as sViewsWithIds assigns them, matching
    // the casts in the constructor below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentSearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (Toolbar) bindings[1], (ImageView) bindings[2], (WebView) bindings[3]);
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
    return true;
  }
}
