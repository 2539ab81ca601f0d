/*
 * Inflates the ad dialog layout and holds its ad container and close button, each looked up by id.
 * It declares no variables, so the binding hooks have nothing to do and it never has pending
 * bindings.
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
import com.mc.cpyr.lib_camera.R;

/** Binding of layout cpyr_camera_ad_dialog: the views its users look up. */
public class AdDialogBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView closeButton;

  public AdDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.adContainer = root.findViewById(R.id.adContainer);
    this.closeButton = root.findViewById(R.id.closeButton);
    setRootTag(root);
  }

  @NonNull
  public static AdDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflating with the parent but without attaching gives the view its layout params from that
    // parent. The view is added afterwards, and only when a parent exists and attachToRoot is
    // true.
    View view = inflater.inflate(R.layout.cpyr_camera_ad_dialog, root, false);
    if (root != null && attachToRoot) {
      root.addView(view);
    }
    return new AdDialogBinding(null, view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // false tells callers that no variable with that id exists here.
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
