/*
 * Concrete binding for the content layout, with no variables, so each binding step only resets a
 * dirty flag. Its static table maps ten view ids to slots 1 through 10, and mapBindings fills an
 * 11-slot array with the root LinearLayout in slot 0. The private constructor takes each view from
 * its slot, passes them to ScrollContentBinding in that class's parameter order, clears the root
 * tag and schedules a first rebind.
 */
package com.mc.cpyr.module_magic_camera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.cpyr.module_magic_camera.R;

public class ScrollContentBindingImpl extends ScrollContentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers must match the indexes read in the private constructor; for example, the ad
    // container is put at 10 and read back as bindings[10].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.preview_container, 1);
    sViewsWithIds.put(R.id.preview_image, 2);
    sViewsWithIds.put(R.id.loading_view, 3);
    sViewsWithIds.put(R.id.face_type_text, 4);
    sViewsWithIds.put(R.id.change_face_button, 5);
    sViewsWithIds.put(R.id.face_recycler_view, 6);
    sViewsWithIds.put(R.id.submit_button, 7);
    sViewsWithIds.put(R.id.save_button, 8);
    sViewsWithIds.put(R.id.share_button, 9);
    sViewsWithIds.put(R.id.ad_container, 10);
  }

  private long mDirtyFlags = -1L;

  public ScrollContentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 11 covers slots 0 through 10: the root plus the ten mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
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

  private ScrollContentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The argument order is not the slot order: slot 10 (ad container) comes first and slot 7
    // (submit) comes last, following the superclass parameters.
    super(bindingComponent, root, 0, (FrameLayout) bindings[10], (TextView) bindings[5],
        (RecyclerView) bindings[6], (TextView) bindings[4], (View) bindings[3],
        (FrameLayout) bindings[1], (ImageView) bindings[2], (Button) bindings[8],
        (Button) bindings[9], (Button) bindings[7]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
