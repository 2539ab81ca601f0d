package com.tz.dln.hft.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.tz.dln.hft.databinding.ActivitySplashBinding;
import net.xandroidqv.ogctssonar.ao.R;

/**
 * Concrete binding for activity_splash that finds the root LinearLayout plus the logo ImageView,
 * ProgressBar and title TextView, and passes the three children to ActivitySplashBinding. With no
 * variables to bind, its only state is a dirty flag. invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is non-zero.
 */
public class ActivitySplashBindingImpl extends ActivitySplashBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.logo, 1);
    sViewsWithIds.put(R.id.progress_bar, 2);
    sViewsWithIds.put(R.id.title, 3);
  }

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivitySplashBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 4 sizes the bindings array: slot 0 for the root and slots 1 to 3 from
    // sViewsWithIds.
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

  private ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (ProgressBar) bindings[2], (TextView) bindings[3]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tags the root with this binding so it can be looked up again from the view; invalidateAll
    // then queues the first binding pass.
    setRootTag(root);
    invalidateAll();
  }
}
