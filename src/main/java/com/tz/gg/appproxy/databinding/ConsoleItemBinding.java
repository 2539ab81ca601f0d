/*
 * Abstract binding for one console list row: a label TextView and a description TextView, filled
 * from a single nullable AbsConsoleFragment.ConsoleItem variable. setItem is abstract, so the
 * subclass decides when the item's label and description are copied into the views, and getItem
 * returns the stored field. inflate runs ViewDataBinding.inflateInternal on LayoutIds.LAYOUT_2 and
 * casts the result to this type.
 */
package com.tz.gg.appproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tz.gg.appproxy.LayoutIds;
@SuppressWarnings("unchecked")
public abstract class ConsoleItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView descriptionView;

  @Nullable
  protected com.tz.gg.appproxy.console.AbsConsoleFragment.ConsoleItem mItem;

  protected ConsoleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelView, TextView descriptionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = labelView;
    this.descriptionView = descriptionView;
  }

  public abstract void setItem(@Nullable com.tz.gg.appproxy.console.AbsConsoleFragment.ConsoleItem item);

  @Nullable
  public com.tz.gg.appproxy.console.AbsConsoleFragment.ConsoleItem getItem() {
    return mItem;
  }

  @NonNull
  public static ConsoleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so a caller needs no component of its own; the
    // deprecated overload below takes one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConsoleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ConsoleItemBinding)ViewDataBinding.<ConsoleItemBinding>inflateInternal(inflater, LayoutIds.LAYOUT_2, root, attachToRoot, component);
  }
}
