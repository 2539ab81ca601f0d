/*
 * Binding for layout cpyr_dialog_countdown_ad, named DialogBinding. inflate creates the views, and
 * the constructor finds the ad container, close button, countdown text and cancel button by id. No
 * variables or observed fields exist, so every binding hook either returns false or does nothing.
 */
package com.mc.cpyr.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mc.cpyr.lib_common.R;

/** Binding of layout cpyr_dialog_countdown_ad: the views its users look up. */
public class DialogBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final TextView cancelButton;

  public DialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.adContainer = root.findViewById(R.id.adContainer);
    this.closeButton = root.findViewById(R.id.closeButton);
    this.countdownText = root.findViewById(R.id.countdownText);
    this.cancelButton = root.findViewById(R.id.cancelButton);
    // Tags the root so the library's lookup from view to binding returns this object.
    setRootTag(root);
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing false here keeps attachment under this method's control. The view is added to the
    // parent only when a parent is given and attachToRoot is true.
    View view = inflater.inflate(R.layout.cpyr_dialog_countdown_ad, root, false);
    if (root != null && attachToRoot) {
      root.addView(view);
    }
    return new DialogBinding(null, view);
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
