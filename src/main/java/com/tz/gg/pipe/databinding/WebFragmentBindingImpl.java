/*
 * Concrete binding for web_fragment. The public constructor has mapBindings collect the root and
 * two views with ids into a three-slot array, and the private constructor unpacks that array into
 * the typed fields. Dirty bits mark pending work: 0x1 for a new view model and 0x2 for a full
 * invalidate. executeBindings writes nothing to the views and only clears those bits.
 */
package com.tz.gg.pipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tz.gg.pipe.R;
import com.tz.gg.pipe.web.WebViewModel;

public class WebFragmentBindingImpl extends WebFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers for mapBindings: 0 is the root, 1 the web view and 2 the reload button. The
    // private constructor's casts rely on these numbers.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.web_view, 1);
    sViewsWithIds.put(R.id.reload_button, 2);
  }

  @NonNull
  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1L;

  public WebFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  @Override
  public void setViewModel(@Nullable WebViewModel ViewModel) {
    this.mViewModel = ViewModel;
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
      // Assigns rather than ORs, so a pending 0x1 from setViewModel becomes 0x2.
      // hasPendingBindings still sees a nonzero value.
      this.mDirtyFlags = 0x2L;
    } 
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Matches on the value's type alone, so a WebViewModel is accepted under any variableId, while
    // other values give false.
    if (variable instanceof WebViewModel) {
      setViewModel((WebViewModel) variable);
      return true;
    }
    return false;
  }

  private WebFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (Button) bindings[2], (WebView) bindings[1]);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
