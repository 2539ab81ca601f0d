/*
 * Concrete toolbar binding that finds its three views by id in the given root and hands them to
 * the abstract base. It has no variables or observed fields, so every binding hook is a no-op.
 */
package com.mc.cpyr.lib_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.mc.cpyr.lib_common.R;
import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletView;

/** Binding of layout cpyr_common_header_toolbar (the game pages' toolbar: back and wallet). */
public class CommonHeaderToolbarBindingImpl extends CommonHeaderToolbarBinding {

  public CommonHeaderToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Field names differ from the ids: backView comes from toolbarBack and walletView from
    // toolbarWallet. The casts throw ClassCastException if the layout puts another view type under
    // those ids.
    super(bindingComponent, root, 0, (ConstraintLayout) root.findViewById(R.id.toolbarRoot),
        root.findViewById(R.id.toolbarBack), (CommonUserWalletView) root.findViewById(R.id.toolbarWallet));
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
