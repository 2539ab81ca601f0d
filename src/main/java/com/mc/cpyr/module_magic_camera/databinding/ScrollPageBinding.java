/*
 * Abstract binding of a page layout whose only member is the binding of its nested scroll content.
 * The static inflate methods inflate LayoutIds.scrollPage through ViewDataBinding.inflateInternal,
 * which creates the concrete binding. The short form passes DataBindingUtil's default component to
 * the long form.
 */
package com.mc.cpyr.module_magic_camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.module_magic_camera.LayoutIds;

public abstract class ScrollPageBinding extends ViewDataBinding {
  @NonNull
  public final ScrollContentBinding scrollContent;

  protected ScrollPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollContentBinding scrollContent) {
    super(_bindingComponent, _root, _localFieldCount);
    // Page code reaches the content views through this nested binding.
    this.scrollContent = scrollContent;
  }

  @NonNull
  public static ScrollPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScrollPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ScrollPageBinding)ViewDataBinding.<ScrollPageBinding>inflateInternal(inflater, LayoutIds.scrollPage, root, attachToRoot, component);
  }
}
