/*
 * Gives typed access to mediaContainer, title, logo and actionButton of layout full_news: the
 * three fields of CompactNewsBinding plus actionButton. Callers obtain it through inflate or bind.
 * A subclass finds the four views and passes them to the protected constructor, whose final fields
 * then stay fixed.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.vellafen.apiimpl.news.R;

/** Binding of layout full_news (hand-kept in the data-binding compiler's form): the views the code uses. */
public abstract class FullNewsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView actionButton;

  /**
   * The order differs from CompactNewsBinding: mediaContainer, title, logo, actionButton.
   */
  protected FullNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mediaContainer,
      TextView title,
      ImageView logo,
      TextView actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mediaContainer = mediaContainer;
    this.title = title;
    this.logo = logo;
    this.actionButton = actionButton;
  }

  @NonNull
  public static FullNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflation and binding happen together; with attachToRoot true the view is also added to
    // root.
    return ViewDataBinding.<FullNewsBinding>inflateInternal(inflater, R.layout.full_news, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FullNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FullNewsBinding bind(@NonNull View view) {
    // The view must be the root of an inflated full_news.
    return (FullNewsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.full_news);
  }
}
