/*
 * Binds the zz_ad_fragment layout to its top and bottom ad containers and its close button. The
 * public constructor maps the inflated tree into four slots by view id, and the private one casts
 * slots 1 to 3 into the public fields. No variables are bound, so executeBindings only clears the
 * dirty flag set during construction.
 */
package com.tz.gg.zz.nfs.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.xandroidqv.ogctssonar.ao.R;

/** Binding of zz_ad_fragment (hand-kept in the data-binding compiler's form). */
public class AdFragmentBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each value is a slot in the result array of mapBindings. The private constructor reads the
    // same indices, so the two must change together.
    sViewsWithIds.put(R.id.topAdContainer, 1);
    sViewsWithIds.put(R.id.bottomAdContainer, 2);
    sViewsWithIds.put(R.id.closeButton, 3);
  }

  @NonNull
  public final FrameLayout topAdContainer;

  @NonNull
  public final FrameLayout bottomAdContainer;

  @NonNull
  public final ImageView closeButton;

  /**
   * All bits are set at the start, so a pending pass is reported until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public AdFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private AdFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.topAdContainer = (FrameLayout) bindings[1];
    this.bottomAdContainer = (FrameLayout) bindings[2];
    this.closeButton = (ImageView) bindings[3];
    // Clears the root's layout tag, then setRootTag records this binding on the view.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static AdFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Because this goes through inflateInternal, the binding is built by the mapper for
    // R.layout.zz_ad_fragment. That mapper checks the root tag before the constructor clears it.
    return ViewDataBinding.<AdFragmentBinding>inflateInternal(inflater, R.layout.zz_ad_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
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
    // Any variable id and value is ignored while true is returned.
    return true;
  }
}
