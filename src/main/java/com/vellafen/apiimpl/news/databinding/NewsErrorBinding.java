/*
 * Exposes the error view, retry text and outer container of layout news_error. It is used on its
 * own through inflate or bind. It also serves as a nested binding inside nd_activity and
 * news_list, where the parent binding wraps the included view with bind.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellafen.apiimpl.news.R;

/** Binding of layout news_error (hand-kept in the data-binding compiler's form): the views the code uses. */
public abstract class NewsErrorBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final TextView retry;

  /**
   * The container is the layout's root view rather than a child found by id.
   */
  @NonNull
  public final FrameLayout errorContainer;

  protected NewsErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout errorView,
      TextView retry,
      FrameLayout errorContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = errorView;
    this.retry = retry;
    this.errorContainer = errorContainer;
  }

  @NonNull
  public static NewsErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<NewsErrorBinding>inflateInternal(inflater, R.layout.news_error, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NewsErrorBinding bind(@NonNull View view) {
    // Parent bindings call this on the view found under their error_layout id, so that view is
    // expected to come from news_error.
    return (NewsErrorBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.news_error);
  }
}
