/*
 * Links the six views of the lock-screen ad layout to fields and binds no data to them. The
 * constructor finds each view through the id-to-slot table. The flag methods only track whether a
 * rebind is pending, and executeBindings clears the flags without touching any view.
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

/** Binding of zz_lock_ad (hand-kept in the data-binding compiler's form). */
public class LockAdBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot table with the root at 0 and the views at 1 to 6, matching the indices the private
    // constructor casts.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.desc, 3);
    sViewsWithIds.put(R.id.mediaContainer, 4);
    sViewsWithIds.put(R.id.logo, 5);
    sViewsWithIds.put(R.id.actionButton, 6);
  }

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView desc;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView actionButton;

  /**
   * -1 keeps hasPendingBindings true until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public LockAdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // An array of 7 holds the root slot and the six mapped views; a mapped id absent from the
    // inflated layout leaves that field null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private LockAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields, which is why onFieldChange has nothing to handle and returns false.
    super(bindingComponent, root, 0);
    this.icon = (ImageView) bindings[1];
    this.title = (TextView) bindings[2];
    this.desc = (TextView) bindings[3];
    this.mediaContainer = (FrameLayout) bindings[4];
    this.logo = (ImageView) bindings[5];
    this.actionButton = (TextView) bindings[6];
    // Clears any tag the root carried, then setRootTag ties the root to this binding so the
    // binding can be found from the view.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static LockAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<LockAdBinding>inflateInternal(inflater, R.layout.zz_lock_ad, root, attachToRoot, DataBindingUtil.getDefaultComponent());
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
    // Returning false means no field change ever schedules a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
}
