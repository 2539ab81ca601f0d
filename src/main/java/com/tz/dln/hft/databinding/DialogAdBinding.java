/*
 * Abstract binding for dialog_ad that exposes the ad FrameLayout and the cancel and confirm
 * Buttons as final fields. The three-argument inflate fills in the default binding component and
 * defers to the deprecated four-argument version. That version inflates R.layout.dialog_ad through
 * ViewDataBinding.inflateInternal and casts the result. The protected constructor stores the views
 * a subclass has already located.
 */
package com.tz.dln.hft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import net.xandroidqv.ogctssonar.ao.R;

@SuppressWarnings("unchecked")
public abstract class DialogAdBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  protected DialogAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, Button cancelButton,
      Button confirmButton) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track;
    // DialogAdBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public static DialogAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogAdBinding)ViewDataBinding.<DialogAdBinding>inflateInternal(inflater, R.layout.dialog_ad, root, attachToRoot, component);
  }
}
