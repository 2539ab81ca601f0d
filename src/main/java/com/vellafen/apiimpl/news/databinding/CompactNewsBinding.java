/*
 * Gives typed access to title, mediaContainer and logo of layout compact_news. inflate builds the
 * layout and bind wraps an existing one. In both cases a subclass finds the views and hands them
 * over once, and the final fields never change afterwards.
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

/** Binding of layout compact_news (hand-kept in the data-binding compiler's form): the views the code uses. */
public abstract class CompactNewsBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final ImageView logo;

  /**
   * Takes title before mediaContainer, unlike FullNewsBinding, which takes mediaContainer first;
   * keep the subclass calls in step.
   */
  protected CompactNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title,
      FrameLayout mediaContainer,
      ImageView logo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.mediaContainer = mediaContainer;
    this.logo = logo;
  }

  @NonNull
  public static CompactNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // inflateInternal inflates and creates the binding in one step; when attachToRoot is false,
    // root is used only for layout params.
    return ViewDataBinding.<CompactNewsBinding>inflateInternal(inflater, R.layout.compact_news, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CompactNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CompactNewsBinding bind(@NonNull View view) {
    return (CompactNewsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.compact_news);
  }
}
