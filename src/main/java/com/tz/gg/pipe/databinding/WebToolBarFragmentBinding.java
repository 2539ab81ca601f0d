/*
 * Abstract binding for the web_tool_bar_fragment layout, exposing its Toolbar as a non-null field.
 * The static inflate methods go through ViewDataBinding.inflateInternal, where
 * DataBinderMapperImpl constructs WebToolBarFragmentBindingImpl for this layout; the casts rely on
 * that.
 */
package com.tz.gg.pipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tz.gg.pipe.R;

@SuppressWarnings("unchecked")
public abstract class WebToolBarFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  protected WebToolBarFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public static WebToolBarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an untyped component; the three-argument form calls it with the
   * default component.
   */
  @Deprecated
  @NonNull
  public static WebToolBarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (WebToolBarFragmentBinding)ViewDataBinding.<WebToolBarFragmentBinding>inflateInternal(inflater, R.layout.web_tool_bar_fragment, root, attachToRoot, component);
  }
}
