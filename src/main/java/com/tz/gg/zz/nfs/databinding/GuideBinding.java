/*
 * Binds the zz_lock_guide layout: a fragment container, an overlay frame, an action button and a
 * close button are found by id into a five-slot array whose slot 0 is the root. Construction
 * clears the root's tag, records this binding on the root and requests one rebind. That rebind
 * only resets mDirtyFlags, because no variables or observed fields exist. DataBinderMapperImpl
 * resolves R.layout.zz_lock_guide to this class.
 */
package com.tz.gg.zz.nfs.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.xandroidqv.ogctssonar.ao.R;

/** Binding of zz_lock_guide (hand-kept in the data-binding compiler's form). */
public class GuideBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragment_container, 1);
    sViewsWithIds.put(R.id.overlay, 2);
    sViewsWithIds.put(R.id.actionButton, 3);
    // Slots 1 to 4 match the casts in the private constructor. The fragment_container id lands in
    // the fragmentContainer field.
    sViewsWithIds.put(R.id.closeButton, 4);
  }

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout overlay;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final ImageView closeButton;

  private long mDirtyFlags = -1L;

  public GuideBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the root plus the four ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private GuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.fragmentContainer = (FrameLayout) bindings[1];
    this.overlay = (FrameLayout) bindings[2];
    this.actionButton = (TextView) bindings[3];
    this.closeButton = (ImageView) bindings[4];
    root.setTag(null);
    setRootTag(root);
    // Sets the dirty flag to 1 and schedules a pass, so hasPendingBindings stays true until
    // executeBindings clears it.
    invalidateAll();
  }

  @NonNull
  public static GuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<GuideBinding>inflateInternal(inflater, R.layout.zz_lock_guide, root, attachToRoot, DataBindingUtil.getDefaultComponent());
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
      return this.mDirtyFlags != 0L;
    }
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
    // Returns true for every variable id without storing anything.
    return true;
  }
}
