/*
 * Concrete wallet chip binding that looks up its three views in the root by id and passes them to
 * the abstract base. With no variables or observed fields, its binding hooks do nothing.
 */
package com.mc.cpyr.lib_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.mc.cpyr.lib_common.R;

/** Binding of layout cpyr_common_user_wallet_view (the wallet chip of the game pages). */
public class CommonUserWalletViewBindingImpl extends CommonUserWalletViewBinding {

  public CommonUserWalletViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The ids are walletIcon and walletGoldText while the fields are icon and goldText. A view of
    // another type under an id makes the cast throw ClassCastException.
    super(bindingComponent, root, 0, (ConstraintLayout) root.findViewById(R.id.walletContainer),
        (AppCompatImageView) root.findViewById(R.id.walletIcon), (TextView) root.findViewById(R.id.walletGoldText));
    setRootTag(root);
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
