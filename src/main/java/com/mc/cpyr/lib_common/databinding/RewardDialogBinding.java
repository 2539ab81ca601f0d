/*
 * Maps the gold-reward dialog's views, two frame containers, two text buttons, the gold view and
 * the reward text, into final fields fixed at construction. inflate is the usual entry: it builds
 * the tree, attaches it only on request and passes it to the constructor. Nothing here binds data,
 * so the binding never has pending work.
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
import com.mc.cpyr.lib_common.widgets.MySelfGoldView;

/** Binding of layout cpyr_dialog_gold_reward: the views its users look up. */
public class RewardDialogBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final MySelfGoldView goldView;

  @NonNull
  public final TextView rewardText;

  public RewardDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Both containers are plain FrameLayouts found by id under the same root. Each field keeps
    // whatever findViewById returns for its id.
    this.contentLayout = root.findViewById(R.id.contentLayout);
    this.adContainer = root.findViewById(R.id.adContainer);
    this.closeButton = root.findViewById(R.id.closeButton);
    this.confirmButton = root.findViewById(R.id.confirmButton);
    this.goldView = root.findViewById(R.id.goldView);
    this.rewardText = root.findViewById(R.id.rewardText);
    setRootTag(root);
  }

  @NonNull
  public static RewardDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is inflated without attaching so the return value is the dialog's own root. It is
    // then added to root only when a root exists and attaching was requested.
    View view = inflater.inflate(R.layout.cpyr_dialog_gold_reward, root, false);
    if (root != null && attachToRoot) {
      root.addView(view);
    }
    return new RewardDialogBinding(null, view);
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

  /**
   * Left empty because executeBindings has nothing to run, so there is nothing to mark dirty.
   */
  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
