/*
 * Concrete binding for dialog_ad that resolves the root LinearLayout, the ad FrameLayout and the
 * cancel and confirm Buttons, and gives the three children to DialogAdBinding. The layout observes
 * nothing, so setVariable accepts any id and returns true without storing anything, and
 * onFieldChange never reports a change. The dirty flag exists only so the first executeBindings
 * pass is scheduled and then marked done.
 */
package com.tz.dln.hft.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.tz.dln.hft.databinding.DialogAdBinding;
import net.xandroidqv.ogctssonar.ao.R;

public class DialogAdBindingImpl extends DialogAdBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ad_container, 1);
    sViewsWithIds.put(R.id.cancel_button, 2);
    sViewsWithIds.put(R.id.confirm_button, 3);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * -1 sets all bits, meaning bindings stay pending until the first executeBindings sets the flag
   * to 0.
   */
  private long mDirtyFlags = -1L;

  public DialogAdBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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

  private DialogAdBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Indices 1 to 3 follow sViewsWithIds (ad_container, cancel_button, confirm_button); a
    // mismatch would throw ClassCastException here.
    super(bindingComponent, root, 0, (FrameLayout) bindings[1], (Button) bindings[2], (Button) bindings[3]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
