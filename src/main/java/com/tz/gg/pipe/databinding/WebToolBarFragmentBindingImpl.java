/*
 * Binds a layout whose root is a FrameLayout holding a Toolbar. The public constructor maps the
 * inflated tree into a two-slot array, and the private one pulls the root and the toolbar out of
 * that array. No variables or observed fields are bound, so the dirty-flag methods only track
 * whether the one pass requested at construction has run.
 */
package com.tz.gg.pipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tz.gg.pipe.R;

public class WebToolBarFragmentBindingImpl extends WebToolBarFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 of the bindings array receives the view with this id. Slot 0 is always the root.
    sViewsWithIds.put(R.id.toolbar, 1);
  }

  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Starts with every bit set, so hasPendingBindings reports true until executeBindings first
   * clears it.
   */
  private long mDirtyFlags = -1L;

  public WebToolBarFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 2 sizes the array: the root at 0 and the toolbar at 1, matching sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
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
      if(this.mDirtyFlags != 0L) return true; 
    } 
    return false;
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

  private WebToolBarFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (Toolbar) bindings[1]);
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the layout's tag on the root before setRootTag stores this binding on that view. The
    // binding can then be found later from the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
