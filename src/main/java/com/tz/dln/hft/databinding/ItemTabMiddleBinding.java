/*
 * Abstract binding for item_tab_middle that exposes no views beyond the root kept by
 * ViewDataBinding. The three-argument inflate supplies the default binding component and delegates
 * to the deprecated four-argument inflate. That method inflates R.layout.item_tab_middle via
 * ViewDataBinding.inflateInternal and casts the result.
 */
package com.tz.dln.hft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import net.xandroidqv.ogctssonar.ao.R;

@SuppressWarnings("unchecked")
public abstract class ItemTabMiddleBinding extends ViewDataBinding {
  protected ItemTabMiddleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Only the component, root and field count reach the superclass; there are no child views to
    // store.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemTabMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTabMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemTabMiddleBinding)ViewDataBinding.<ItemTabMiddleBinding>inflateInternal(inflater, R.layout.item_tab_middle, root, attachToRoot, component);
  }
}
