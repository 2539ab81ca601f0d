/*
 * Binding for layout cpyr_dialog_reward. The constructor finds its eight views by id, including
 * the MySelfGoldView and the av and flContainer frames, and tags the root with this binding. It
 * declares no variables or observed fields, so setVariable rejects every id and executeBindings
 * does nothing; the views hold whatever callers set.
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

/** Binding of layout cpyr_dialog_reward: the views its users look up. */
public class DialogRewardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout av;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final MySelfGoldView goldView;

  @NonNull
  public final TextView tvBeishu;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvReward;

  public DialogRewardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero local fields, as this binding observes nothing.
    super(bindingComponent, root, 0);
    this.av = root.findViewById(R.id.av);
    this.btnContinue = root.findViewById(R.id.btnContinue);
    this.flContainer = root.findViewById(R.id.flContainer);
    this.goldView = root.findViewById(R.id.goldView);
    this.tvBeishu = root.findViewById(R.id.tvBeishu);
    this.tvCountdown = root.findViewById(R.id.tvCountdown);
    this.tvGold = root.findViewById(R.id.tvGold);
    this.tvReward = root.findViewById(R.id.tvReward);
    setRootTag(root);
  }

  @NonNull
  public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent is given only for layout params. Attaching happens in the next step, and only
    // when the parent is non-null and attachToRoot is true; otherwise the view is returned
    // detached.
    View view = inflater.inflate(R.layout.cpyr_dialog_reward, root, false);
    if (root != null && attachToRoot) {
      root.addView(view);
    }
    return new DialogRewardBinding(null, view);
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
    // Nothing is ever pending, so executePendingBindings is a no-op.
    return false;
  }
}
