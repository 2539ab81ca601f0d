/*
 * Exposes the single news_login_container frame of layout news_fragment. inflate and bind resolve
 * to R.layout.news_fragment through ViewDataBinding, which returns the concrete subclass that sets
 * the field.
 */
package com.vellafen.apiimpl.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.FrameLayout;

import com.vellafen.apiimpl.news.R;

/** Binding of layout news_fragment (hand-kept in the data-binding compiler's form): the views the code uses. */
public abstract class NewsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout newsLoginContainer;

  protected NewsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout newsLoginContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final, so the container reference is fixed once the binding exists.
    this.newsLoginContainer = newsLoginContainer;
  }

  @NonNull
  public static NewsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent; the view joins root only when attachToRoot is true.
    return ViewDataBinding.<NewsFragmentBinding>inflateInternal(inflater, R.layout.news_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NewsFragmentBinding bind(@NonNull View view) {
    // The cast relies on the view coming from news_fragment.
    return (NewsFragmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.news_fragment);
  }
}
