/*
 * Concrete ConsoleItemBinding that copies a ConsoleItem's label and description into the two
 * TextViews. setItem stores the item, sets bit 0x1 and requests a rebind, and invalidateAll sets
 * bit 0x2. executeBindings takes and clears the mask under the lock and writes both views when
 * either bit is set.
 */
package com.tz.gg.appproxy.q;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tz.gg.appproxy.databinding.ConsoleItemBinding;

public class ConsoleItemBindingImpl extends ConsoleItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public ConsoleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ConsoleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Index 1 of the mapped views becomes labelView and index 2 becomes descriptionView.
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
    ((View) bindings[0]).setTag(null);
    this.labelView.setTag(null);
    this.descriptionView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(this.mDirtyFlags != 0L) return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void setItem(@Nullable com.tz.gg.appproxy.console.AbsConsoleFragment.ConsoleItem item) {
    this.mItem = item;
    synchronized(this) {
      this.mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    final com.tz.gg.appproxy.console.AbsConsoleFragment.ConsoleItem item = this.mItem;
    // A null item skips the writes, so the views keep whatever text they had. Example: right after
    // construction the mask is 0x2 but the item is null, so nothing is written; after setItem the
    // 0x1 bit passes the 0x3 test and both views are filled.
    if ((dirtyFlags & 0x3L) != 0 && item != null) {
      this.labelView.setText(item.getLabel());
      this.descriptionView.setText(item.getDescription());
    }
  }
}
