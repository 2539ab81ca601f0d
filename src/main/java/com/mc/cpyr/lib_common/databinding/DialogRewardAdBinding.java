/*
 * Binding for layout cpyr_dialog_reward_ad: inflate creates its views, and the constructor finds
 * the ad button, close image and gold text by id and tags the root. It has no variables or
 * observed fields and never rebinds, so its views change only through callers.
 */
package com.mc.cpyr.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mc.cpyr.lib_common.R;

/** Binding of layout cpyr_dialog_reward_ad: the views its users look up. */
public class DialogRewardAdBinding extends ViewDataBinding {
  @NonNull
  public final TextView adButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView goldText;

  public DialogRewardAdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.adButton = root.findViewById(R.id.adButton);
    this.closeButton = root.findViewById(R.id.closeButton);
    this.goldText = root.findViewById(R.id.goldText);
    // Marks the root with this binding for later lookup from the view.
    setRootTag(root);
  }

  @NonNull
  public static DialogRewardAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout params. The view is added to it only when the parent is non-null
    // and attachToRoot is true.
    View view = inflater.inflate(R.layout.cpyr_dialog_reward_ad, root, false);
    if (root != null && attachToRoot) {
      root.addView(view);
    }
    return new DialogRewardAdBinding(null, view);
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
    // Always false, so executePendingBindings finds nothing to run.
    return false;
  }
}
