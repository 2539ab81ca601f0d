/*
 * Exposes the four item views as public final fields so callers of ItemBinding can reach them
 * directly. The subclass resolves the views and passes them in, and this constructor forwards the
 * component, root and field count to ViewDataBinding.
 */
package com.tz.gg.kits.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView appIcon;
    @NonNull
    public final TextView packageName;

  protected ItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView, View divider, ImageView appIcon, TextView packageName) {
    super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.divider = divider;
        this.appIcon = appIcon;
        this.packageName = packageName;
  }

}
