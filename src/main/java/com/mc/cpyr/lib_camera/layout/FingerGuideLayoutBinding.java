/*
 * Wraps an inflated cpyr_camera_finger_guide view without looking up any child, so the binding
 * gives callers only its root. Every bind override is empty or returns false, which leaves nothing
 * to schedule or execute.
 */
package com.mc.cpyr.lib_camera.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mc.cpyr.lib_camera.R;

/** Binding of layout cpyr_camera_finger_guide: the views its users look up. */
public class FingerGuideLayoutBinding extends ViewDataBinding {
  public FingerGuideLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    setRootTag(root);
  }

  @NonNull
  public static FingerGuideLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflation uses root only for layout params; the view is added to root only when root is
    // non-null and attachToRoot is true, so a null root always yields a detached view.
    View view = inflater.inflate(R.layout.cpyr_camera_finger_guide, root, false);
    if (root != null && attachToRoot) {
      root.addView(view);
    }
    return new FingerGuideLayoutBinding(null, view);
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
