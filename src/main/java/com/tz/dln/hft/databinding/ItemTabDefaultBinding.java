/*
 * Abstract binding for item_tab_default that adds no fields of its own: its four views go to
 * ItemViewBindingBase, and this class supplies only the inflate entry points. The short inflate
 * overload fills in DataBindingUtil's default component. The deprecated long overload inflates
 * R.layout.item_tab_default with ViewDataBinding.inflateInternal and casts the result.
 */
package com.tz.dln.hft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.tz.gg.kits.databinding.ItemViewBindingBase;
import net.xandroidqv.ogctssonar.ao.R;

@SuppressWarnings("unchecked")
public abstract class ItemTabDefaultBinding extends ItemViewBindingBase {
  protected ItemTabDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subtitleView,
      ImageView iconView,
      TextView titleView,
      View divider) {
    // The views (subtitle, icon, title, divider) are handed to the base constructor in this order
    // unchanged, so the order must match that constructor's parameters.
    super(_bindingComponent, _root, _localFieldCount, subtitleView, iconView, titleView, divider);
  }

  @NonNull
  public static ItemTabDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTabDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemTabDefaultBinding)ViewDataBinding.<ItemTabDefaultBinding>inflateInternal(inflater, R.layout.item_tab_default, root, attachToRoot, component);
  }
}
