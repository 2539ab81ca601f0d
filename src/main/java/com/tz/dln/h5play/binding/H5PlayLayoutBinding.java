/*
 * Binding for the h5 play layout, with no bound variables. The public constructor maps the view
 * tree into a two-slot array. The private one passes slot 1 up as a Button, keeps the root
 * ConstraintLayout from slot 0 and marks the binding dirty. executeBindings only clears the dirty
 * flags, so hasPendingBindings turns false after the first pass.
 */
package com.tz.dln.h5play.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tz.dln.h5play.ViewIds;

public class H5PlayLayoutBinding extends AbstractH5PlayLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The view with containerId is placed in slot 1 of the bindings array, which the private
    // constructor casts to Button.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.containerId, 1);
  }
  /**
   * Starts with all bits set; invalidateAll sets it to 1 and executeBindings sets it to 0, which
   * is the only value hasPendingBindings treats as clean.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final ConstraintLayout mboundView0;

  public H5PlayLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private H5PlayLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The tag has already served to choose this binding class, so it is cleared before setRootTag
    // links the root to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Flag writes and reads are synchronized on this, so a rebind running on another thread sees a
    // consistent value.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
