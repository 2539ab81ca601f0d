/*
 * Binding for layout cpyr_dialog_award: the static inflate builds the view tree, and the
 * constructor finds the eight views by id and tags the root with this binding. It has no variables
 * or observed fields, so setVariable rejects every id, no bindings are ever pending and
 * executeBindings does nothing. Callers fill the views directly.
 */
package com.mc.cpyr.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mc.cpyr.lib_common.R;
import com.mc.cpyr.lib_common.widgets.CountDownCloseView;

/** Binding of layout cpyr_dialog_award: the views its users look up. */
public class DialogAwardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView baseAmountText;

  @NonNull
  public final CountDownCloseView closeView;

  @NonNull
  public final FrameLayout doubleButton;

  @NonNull
  public final TextView doubleButtonText;

  @NonNull
  public final TextView rewardText;

  public DialogAwardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero local fields, since nothing is observed for change callbacks.
    super(bindingComponent, root, 0);
    this.contentLayout = root.findViewById(R.id.contentLayout);
    this.adContainer = root.findViewById(R.id.adContainer);
    this.balanceText = root.findViewById(R.id.balanceText);
    this.baseAmountText = root.findViewById(R.id.baseAmountText);
    this.closeView = root.findViewById(R.id.closeView);
    this.doubleButton = root.findViewById(R.id.doubleButton);
    this.doubleButtonText = root.findViewById(R.id.doubleButtonText);
    this.rewardText = root.findViewById(R.id.rewardText);
    // Lets the data binding library map the root view back to this binding.
    setRootTag(root);
  }

  @NonNull
  public static DialogAwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent is passed so the root gets layout params from it, but attachment happens only
    // below, when attachToRoot is true and the parent is non-null. With a null parent the view is
    // returned detached.
    View view = inflater.inflate(R.layout.cpyr_dialog_award, root, false);
    if (root != null && attachToRoot) {
      root.addView(view);
    }
    return new DialogAwardBinding(null, view);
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
