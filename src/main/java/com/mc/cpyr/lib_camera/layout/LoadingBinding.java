/*
 * Base binding for the loading layout. It exposes the retry button, the spinner and the cancel
 * button as final fields. Its static methods inflate LayoutIds.loading through
 * ViewDataBinding.inflateInternal and cast the result to this type. LoadingBindingImpl supplies
 * the views from its bindings array.
 */
package com.mc.cpyr.lib_camera.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.mc.cpyr.lib_camera.LayoutIds;

public abstract class LoadingBinding extends ViewDataBinding {

  @NonNull
  public final Button retryButton;
  @NonNull
  public final SpinKitView loader;
  @NonNull
  public final Button cancelButton;
  /**
   * Arguments are matched by position: LoadingBindingImpl passes its slots 3, 4, 5, 1, 2, 6 in
   * this order. Any reordering here has to be mirrored there.
   */
  protected LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView statusTitle,TextView statusMessage,Button retryButton,ImageView logo,
      SpinKitView loader,Button cancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryButton = retryButton;
    this.loader = loader;
    this.cancelButton = cancelButton;
  }

  /**
   * Delegates with DataBindingUtil.getDefaultComponent(), the component set for the whole app.
   */
  @NonNull
  public static LoadingBinding inflateView(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static LoadingBinding inflateViewWithComponent(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // The cast throws ClassCastException if inflateInternal returns a binding of another type for
    // LayoutIds.loading.
    return (LoadingBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.loading, root, attachToRoot, component);
  }

}
