/*
 * Concrete InfoListFragmentBinding with nothing to bind: it has no variables and observes no
 * fields, so executeBindings only clears the dirty mask. The mask still matters because
 * hasPendingBindings reads it. invalidateAll sets 0x1 and requests a rebind, so the binding
 * reports pending work until the framework runs a pass.
 */
package com.tz.gg.appproxy.q;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tz.gg.appproxy.databinding.InfoListFragmentBinding;

public class InfoListFragmentBindingImpl extends InfoListFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public InfoListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The three mapped views are the root, the CheckBox and the RecyclerView, cast in that order
    // by the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private InfoListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (CheckBox) bindings[1], (RecyclerView) bindings[2]);
    ((View) bindings[0]).setTag(null);
    // The tags are cleared on each bound view after mapping, and setRootTag then sets the root's
    // tag.
    this.checkBox.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 0x1L;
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.mDirtyFlags = 0L;
    }
  }
}
