/*
 * Declares the views of the embed_web layout, a FrameLayout container and a Toolbar, and inflates
 * that layout into a binding. The returned object is whatever binding the registered mapper builds
 * for R.layout.embed_web, cast to this type. Both fields are set once by the subclass constructor
 * and never change.
 */
package com.tz.gg.pipe.o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tz.gg.pipe.R;

@SuppressWarnings("unchecked")
public abstract class EmbedWebBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Toolbar toolbar;

  protected EmbedWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
  }

  @NonNull
  public static EmbedWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component set through DataBindingUtil and passes through to the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmbedWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root only supplies layout params, as with
    // LayoutInflater.
    return (EmbedWebBinding)ViewDataBinding.<EmbedWebBinding>inflateInternal(inflater, R.layout.embed_web, root, attachToRoot, component);
  }
}
