/*
 * Holds the withdraw-cash dialog's five views as final fields, resolved by id in the constructor
 * and never changed afterward. inflate produces the tree and optionally adds it to a parent. The
 * binding keeps no variables, so its data-binding overrides all report no work.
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
import com.mc.cpyr.lib_common.widgets.CashProgressLayout;

/** Binding of layout cpyr_dialog_withdraw_cash: the views its users look up. */
public class WithdrawCashBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnWithdraw;

  @NonNull
  public final CashProgressLayout progressView;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvTip;

  public WithdrawCashBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero local fields means the base class tracks no observables for this binding.
    super(bindingComponent, root, 0);
    this.btnClose = root.findViewById(R.id.btnClose);
    this.btnWithdraw = root.findViewById(R.id.btnWithdraw);
    this.progressView = root.findViewById(R.id.progressView);
    this.tvLimit = root.findViewById(R.id.tvLimit);
    this.tvTip = root.findViewById(R.id.tvTip);
    setRootTag(root);
  }

  @NonNull
  public static WithdrawCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns the inflated layout root rather than the parent; attaching happens separately and
    // only when root is non-null and attachToRoot is true.
    View view = inflater.inflate(R.layout.cpyr_dialog_withdraw_cash, root, false);
    if (root != null && attachToRoot) {
      root.addView(view);
    }
    return new WithdrawCashBinding(null, view);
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
    // Always false, since no variable or field can make a rebind due.
    return false;
  }
}
