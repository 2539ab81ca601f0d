/*
 * Binding for the LayoutIds.container layout that exposes its FrameLayout content and
 * ConstraintLayout root as final fields. The static inflate methods inflate the layout through
 * ViewDataBinding.inflateInternal and return the binding class registered for that layout. The
 * shorter overload supplies DataBindingUtil's default component, so most callers never pass a
 * component themselves.
 */
package com.vellafen.api.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellafen.api.LayoutIds;

@SuppressWarnings("unchecked")
public abstract class ContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ConstraintLayout root;

  /**
   * The subclass passes the views it found while mapping the inflated hierarchy, and each is
   * stored once and never reassigned.
   */
  protected ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout content, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.root = root;
  }

  @NonNull
  public static ContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if the layout maps to a ContainerBinding subclass; inflateInternal
    // returns whatever binding is registered for LayoutIds.container.
    return (ContainerBinding)ViewDataBinding.<ContainerBinding>inflateInternal(inflater, LayoutIds.container, root, attachToRoot, component);
  }
}
