/*
 * Gives typed access to the views of layout nd_activity. The static inflate and bind methods hand
 * the layout id R.layout.nd_activity to ViewDataBinding, which builds the concrete subclass. That
 * subclass fills the final fields once, through the protected constructor. errorLayout is itself a
 * binding, so the error views are reached through it.
 */
package com.vellafen.apiimpl.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.vellafen.apiimpl.news.databinding.NewsErrorBinding;

import com.vellafen.apiimpl.news.R;

/** Binding of layout nd_activity (hand-kept in the data-binding compiler's form): the views the code uses. */
public abstract class NdActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * Nested binding of an included news_error layout, so its views are read through it, as in
   * errorLayout.retry.
   */
  @NonNull
  public final NewsErrorBinding errorLayout;

  protected NdActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton,
      ImageView closeButton,
      TextView titleView,
      ProgressBar progressBar,
      WebView webView,
      FrameLayout adContainer,
      NewsErrorBinding errorLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.titleView = titleView;
    this.progressBar = progressBar;
    this.webView = webView;
    this.adContainer = adContainer;
    this.errorLayout = errorLayout;
  }

  @NonNull
  public static NdActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new view stays
    // unattached.
    return ViewDataBinding.<NdActivityBinding>inflateInternal(inflater, R.layout.nd_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  public static NdActivityBinding bind(@NonNull View view) {
    // Wraps a view already inflated from nd_activity; the cast relies on the view coming from that
    // layout.
    return (NdActivityBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.nd_activity);
  }
}
