/*
 * Concrete binding for item_tab_default that finds the root FrameLayout and four children: the
 * subtitle and title TextViews, the icon ImageView and the divider View. It forwards those four to
 * ItemTabDefaultBinding. The layout declares no variables, so setVariable ignores its argument and
 * executeBindings only clears mDirtyFlags. The flag starts at -1 and is set to 1 by invalidateAll,
 * which the constructor calls last.
 */
package com.tz.dln.hft.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.tz.dln.hft.databinding.ItemTabDefaultBinding;
import net.xandroidqv.ogctssonar.ao.R;

public class ItemTabDefaultBindingImpl extends ItemTabDefaultBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot order here is the order the private constructor casts in (subtitle 1, icon 2, title 3,
    // divider 4), and the superclass receives the views in that same order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.subtitle_view, 1);
    sViewsWithIds.put(R.id.icon_view, 2);
    sViewsWithIds.put(R.id.title_view, 3);
    sViewsWithIds.put(R.id.divider, 4);
  }

  @NonNull
  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ItemTabDefaultBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the root slot plus the four mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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

  private ItemTabDefaultBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (View) bindings[4]);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
