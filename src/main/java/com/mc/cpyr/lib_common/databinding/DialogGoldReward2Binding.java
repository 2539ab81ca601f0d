/*
 * Binding for layout cpyr_dialog_gold_reward2. It holds the close and ok buttons, the gold text
 * and a MySelfGoldView, each looked up once by id in the constructor. With no variables or
 * observed fields, setVariable and the rebinding hooks never change a view, so callers set the
 * contents themselves.
 */
package com.mc.cpyr.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mc.cpyr.lib_common.R;
import com.mc.cpyr.lib_common.widgets.MySelfGoldView;

/** Binding of layout cpyr_dialog_gold_reward2: the views its users look up. */
public class DialogGoldReward2Binding extends ViewDataBinding {
  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView goldText;

  @NonNull
  public final MySelfGoldView goldView;

  @NonNull
  public final TextView okButton;

  public DialogGoldReward2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero local fields, so this binding never watches any observable.
    super(bindingComponent, root, 0);
    this.closeButton = root.findViewById(R.id.closeButton);
    this.goldText = root.findViewById(R.id.goldText);
    this.goldView = root.findViewById(R.id.goldView);
    this.okButton = root.findViewById(R.id.okButton);
    setRootTag(root);
  }

  @NonNull
  public static DialogGoldReward2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates against the parent for layout params only, then adds the view only if a parent
    // exists and attachToRoot is true.
    View view = inflater.inflate(R.layout.cpyr_dialog_gold_reward2, root, false);
    if (root != null && attachToRoot) {
      root.addView(view);
    }
    return new DialogGoldReward2Binding(null, view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, as the binding declares no variables.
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
