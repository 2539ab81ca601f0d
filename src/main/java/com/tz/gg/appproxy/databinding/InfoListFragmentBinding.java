/*
 * Abstract binding for an info list screen holding a CheckBox and a RecyclerView, with no bound
 * variables, so callers drive both views directly through the public fields. The inflate overloads
 * inflate LayoutIds.LAYOUT_3 through ViewDataBinding.inflateInternal and cast the result, and the
 * three-argument form passes DataBindingUtil's default component.
 */
package com.tz.gg.appproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tz.gg.appproxy.LayoutIds;

@SuppressWarnings("unchecked")
public abstract class InfoListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The two views arrive already resolved, so a subclass must look them up before calling this
   * constructor.
   */
  protected InfoListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static InfoListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InfoListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (InfoListFragmentBinding)ViewDataBinding.<InfoListFragmentBinding>inflateInternal(inflater, LayoutIds.LAYOUT_3, root, attachToRoot, component);
  }
}
