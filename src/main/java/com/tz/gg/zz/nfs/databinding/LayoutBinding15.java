/*
 * Binds a layout with no views, variables or observed fields, so the dirty-flag bookkeeping is all
 * it does. The constructor marks everything dirty and requests a rebind, and executeBindings only
 * clears the flags.
 */
package com.tz.gg.zz.nfs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout_binding_15 (hand-kept in the data-binding compiler's form): no view of it is used yet. */
public class LayoutBinding15 extends ViewDataBinding {
  /**
   * Starts at -1, so hasPendingBindings reports true from construction until the first
   * executeBindings sets it to 0.
   */
  private long mDirtyFlags = -1L;

  public LayoutBinding15(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    root.setTag(null);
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
