/*
 * Finds the three views of activity_hot_input by id and passes them to the parent constructor,
 * then tags the root and requests a first rebind. No variables or observable fields are bound, so
 * a rebind only clears the dirty flags.
 */
package com.vellafen.apiimpl.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import net.xandroidqv.ogctssonar.ao.R;

public class ActivityHotInputBindingImpl extends ActivityHotInputBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The view under input_edit lands in slot 2 and becomes inputEdit.
    sViewsWithIds.put(R.id.close_view, 1);
    sViewsWithIds.put(R.id.input_edit, 2);
    sViewsWithIds.put(R.id.search_view, 3);
  }

  private long mDirtyFlags = -1L;

  public ActivityHotInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 4 gives slots 0 to 3; only slots 1 to 3 are read.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityHotInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A view of another type under one of these ids fails its cast with ClassCastException.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (EditText) bindings[2], (TextView) bindings[3]);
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
      // Nonzero from construction until the first executeBindings, so this returns true until that
      // rebind has run.
      return this.mDirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports every id as set without storing anything.
    return true;
  }
}
