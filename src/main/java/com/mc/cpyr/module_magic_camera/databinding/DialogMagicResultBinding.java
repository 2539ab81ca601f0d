/*
 * Looks up the tip text and the Lottie animation of magic_dialog_result by id and holds them for
 * the dialog's code. inflate builds the view unattached, adds it to the given parent only when
 * asked, and wraps it. There are no variables or pending bindings, so every rebinding hook is a
 * no-op.
 */
package com.mc.cpyr.module_magic_camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.module_magic_camera.R;

/** Binding of magic_dialog_result, the tick-or-cross tip. */
public class DialogMagicResultBinding extends ViewDataBinding {
  @NonNull public final TextView tipText;
  @NonNull public final LottieAnimationView animationView;

  public DialogMagicResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.tipText = root.findViewById(R.id.magic_result_tip);
    this.animationView = root.findViewById(R.id.magic_result_animation);
    setRootTag(root);
  }

  @NonNull
  public static DialogMagicResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflating with attachToRoot false still lets the parent supply layout params. The view is
    // added by hand below, so the returned root is the inflated view, not the parent.
    View view = inflater.inflate(R.layout.magic_dialog_result, root, false);
    if (root != null && attachToRoot) {
      root.addView(view);
    }
    return new DialogMagicResultBinding(null, view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
