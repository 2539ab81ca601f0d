/*
 * Concrete page binding that only clears a dirty flag when it binds, since it has no variables.
 * Its id table puts the scroll content view in slot 1, and mapBindings fills a two-slot array with
 * the root FrameLayout in slot 0. The private constructor wraps slot 1 in a new
 * ScrollContentBindingImpl, which maps its own views under that view, then hands it to
 * ScrollPageBinding.
 */
package com.mc.cpyr.module_magic_camera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.module_magic_camera.R;

public class ScrollPageBindingImpl extends ScrollPageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 is read back in the constructor as the view the content binding is built on.
    sViewsWithIds.put(R.id.scroll_content, 1);
  }

  private long mDirtyFlags = -1L;

  public ScrollPageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 2 covers the root in slot 0 and the scroll content in slot 1.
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

  private ScrollPageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The nested binding shares this binding's component; its own constructor sets its root tag
    // and schedules its own rebind, separate from this one.
    super(bindingComponent, root, 0,
        new ScrollContentBindingImpl(bindingComponent, (View) bindings[1]));
    ((FrameLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
