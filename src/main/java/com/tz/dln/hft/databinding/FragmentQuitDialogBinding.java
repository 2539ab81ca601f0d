/*
 * Abstract binding for fragment_quit_dialog with its cancel and confirm Buttons as final fields,
 * which ExitDialog wires to click listeners. The three-argument inflate adds the default binding
 * component and calls the deprecated four-argument inflate. That method inflates
 * R.layout.fragment_quit_dialog through ViewDataBinding.inflateInternal and casts the result to
 * this type.
 */
package com.tz.dln.hft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import net.xandroidqv.ogctssonar.ao.R;

@SuppressWarnings("unchecked")
public abstract class FragmentQuitDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  protected FragmentQuitDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton,
      Button confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public static FragmentQuitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // ExitDialog calls this overload with attachToRoot false, so the root comes back without being
    // added to the container.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQuitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentQuitDialogBinding)ViewDataBinding.<FragmentQuitDialogBinding>inflateInternal(inflater, R.layout.fragment_quit_dialog, root, attachToRoot, component);
  }
}
