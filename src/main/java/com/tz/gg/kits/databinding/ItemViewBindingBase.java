/*
 * Abstract data binding that keeps four views of one layout as final public fields: two text
 * views, an image view and a plain view. A concrete subclass supplies them to the constructor,
 * which first passes the root and local field count on to ViewDataBinding.
 */
package com.tz.gg.kits.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemViewBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final View divider;

  protected ItemViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView subtitleView, ImageView iconView, TextView titleView, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.divider = divider;
  }

}
