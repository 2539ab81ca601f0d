/*
 * Abstract binding for the toolbar layout. It holds the root, back and wallet views as final
 * fields, which a subclass looks up and passes in through the protected constructor together with
 * its local field count.
 */
package com.mc.cpyr.lib_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletView;

public abstract class CommonHeaderToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout toolbarRoot;

  @NonNull
  public final View backView;

  @NonNull
  public final CommonUserWalletView walletView;

  protected CommonHeaderToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout toolbarRoot, View backView, CommonUserWalletView walletView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarRoot = toolbarRoot;
    this.backView = backView;
    this.walletView = walletView;
  }
}
