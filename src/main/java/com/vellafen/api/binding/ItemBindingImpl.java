/*
 * Concrete binding for the item layout, with no variables and no observed fields. It maps seven
 * views into an array by fixed slots, hands them to the parent constructor, attaches itself to the
 * root view and requests a first bind. A single dirty flag under this object's lock records
 * pending work: set by invalidateAll and at construction, cleared by executeBindings, read by
 * hasPendingBindings. Any new view in the layout needs a new slot here, a larger mapBindings count
 * and a matching argument in the constructor.
 */
package com.vellafen.api.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellafen.api.ViewIds;

public class ItemBindingImpl extends ItemBindingBase {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.content, 1);
    sViewsWithIds.put(ViewIds.icon, 2);
    sViewsWithIds.put(ViewIds.title, 3);
    sViewsWithIds.put(ViewIds.badge, 4);
    sViewsWithIds.put(ViewIds.subtitle, 5);
    sViewsWithIds.put(ViewIds.thumbnail, 6);
  }

  /**
   * Starts at -1 so the binding reports pending work until its first bind pass.
   */
  private long mDirtyFlags = -1L;

  public ItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 7 is the root plus the six ids in sViewsWithIds; a smaller number would leave
    // higher slots out of the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No variables are bound, so a pass only marks the binding clean.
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

  private ItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Reads slots by their sViewsWithIds numbers: 3 is title, 5 subtitle, 2 icon, 6 thumbnail, 4
    // badge, 1 content, 0 root, so each view reaches its own parameter.
    super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[5], (ImageView) bindings[2], (ImageView) bindings[6], (TextView) bindings[4], (FrameLayout) bindings[1], (ConstraintLayout) bindings[0]);
    // Clears the inflated root's tag before setRootTag attaches this binding to that view.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
