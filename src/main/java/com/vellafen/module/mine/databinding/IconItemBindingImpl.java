/*
 * Implements the icon item binding. setItem and invalidateAll mark a dirty-flag word under the
 * instance lock and schedule a rebind. executeBindings clears the word and writes the entry's name
 * into itemName. Only the name is bound; the image and animation views are stored but never
 * written in this class.
 */
package com.vellafen.module.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;
import com.vellafen.module.mine.model.MineEntry;

import net.xandroidqv.ogctssonar.ao.R;

public class IconItemBindingImpl extends IconItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The ids map to slots 1 to 3 of the array mapBindings fills, which the private constructor
    // casts in the same order; mapBindings is asked for 4 slots.
    sViewsWithIds.put(R.id.image_view, 1);
    sViewsWithIds.put(R.id.animation_view, 2);
    sViewsWithIds.put(R.id.item_name, 3);
  }

  private long mDirtyFlags = -1L;

  public IconItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private IconItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (LottieAnimationView) bindings[2], (TextView) bindings[3]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setItem(@Nullable MineEntry item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.mDirtyFlags = 0L;
    }
    // With no item, the name view keeps its old text.
    if (mItem != null) {
      itemName.setText(mItem.getName());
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
      this.mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  /**
   * No fields are observed, since the constructor passes 0 local fields, so changes inside a
   * MineEntry show only after setItem or invalidateAll.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (variable instanceof MineEntry) {
      setItem((MineEntry) variable);
      return true;
    }
    return false;
  }
}
