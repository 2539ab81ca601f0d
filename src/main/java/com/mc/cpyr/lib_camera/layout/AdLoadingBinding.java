/*
 * Inflates the ad loading layout and holds its ad container, close button and Lottie loading view,
 * each found by id once in the constructor. With no variables to bind, the binding hooks are empty
 * and nothing is ever pending.
 */
package com.mc.cpyr.lib_camera.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.mc.cpyr.lib_camera.R;

/** Binding of layout cpyr_camera_ad_loading: the views its users look up. */
public class AdLoadingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LottieAnimationView loadingView;

  public AdLoadingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.adContainer = root.findViewById(R.id.adContainer);
    this.btnClose = root.findViewById(R.id.btnClose);
    // This is a LottieAnimationView, so callers can start or set the loading animation on it
    // directly.
    this.loadingView = root.findViewById(R.id.loadingView);
    setRootTag(root);
  }

  @NonNull
  public static AdLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent only supplies layout params here. The view joins the parent afterwards, and only
    // when attachToRoot is true and a parent was given.
    View view = inflater.inflate(R.layout.cpyr_camera_ad_loading, root, false);
    if (root != null && attachToRoot) {
      root.addView(view);
    }
    return new AdLoadingBinding(null, view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
