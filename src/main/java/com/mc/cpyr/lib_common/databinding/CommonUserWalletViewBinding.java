/*
 * Abstract binding for the wallet chip layout. It keeps the container, icon and gold text views as
 * final fields, which a subclass supplies through the protected constructor along with its local
 * field count.
 */
package com.mc.cpyr.lib_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CommonUserWalletViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout walletContainer;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView goldText;

  protected CommonUserWalletViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout walletContainer, AppCompatImageView icon, TextView goldText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.walletContainer = walletContainer;
    this.icon = icon;
    this.goldText = goldText;
  }
}
