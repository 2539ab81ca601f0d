/*
 * Wraps an inflated cpyr_camera_choice_dialog view and exposes its two text views, each found once
 * by id when the binding is built. Nothing is data-bound: no variable is accepted, no field is
 * observed and the bind overrides do nothing, so callers set text and listeners on the fields
 * directly.
 */
package com.mc.cpyr.lib_camera.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mc.cpyr.lib_camera.R;

/** Binding of layout cpyr_camera_choice_dialog: the views its users look up. */
public class ChoiceDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView positiveButton;

  @NonNull
  public final TextView neutralButton;

  /**
   * Zero observed fields go to the base class; setRootTag then links this binding to root so it
   * can be fetched from that view later.
   */
  public ChoiceDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.positiveButton = root.findViewById(R.id.positiveButton);
    this.neutralButton = root.findViewById(R.id.neutralButton);
    setRootTag(root);
  }

  @NonNull
  public static ChoiceDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root with attach false lets root supply layout params without adding the view; the
    // add happens below only when root is non-null and attachToRoot is true.
    View view = inflater.inflate(R.layout.cpyr_camera_choice_dialog, root, false);
    if (root != null && attachToRoot) {
      root.addView(view);
    }
    return new ChoiceDialogBinding(null, view);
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
