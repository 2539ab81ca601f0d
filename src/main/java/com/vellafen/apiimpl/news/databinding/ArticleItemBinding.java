/*
 * Gives typed access to six views of layout article_item: four TextViews and two ImageViews.
 * Callers obtain it through inflate, which builds the layout, or through bind, which wraps a view
 * already inflated from it. Either way a subclass locates the views and passes them to the
 * protected constructor.
 */
package com.vellafen.apiimpl.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;

import com.vellafen.apiimpl.news.R;

/** Binding of layout article_item (hand-kept in the data-binding compiler's form): the views the code uses. */
public abstract class ArticleItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView slotIdText;

  @NonNull
  public final ImageView tagImage;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final ImageView subtitleImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView actionButton;

  /**
   * The subclass call must use this order; swapping two TextViews would compile yet bind the wrong
   * view.
   */
  protected ArticleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView slotIdText,
      ImageView tagImage,
      TextView extraText,
      ImageView subtitleImage,
      TextView labelText,
      TextView actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slotIdText = slotIdText;
    this.tagImage = tagImage;
    this.extraText = extraText;
    this.subtitleImage = subtitleImage;
    this.labelText = labelText;
    this.actionButton = actionButton;
  }

  @NonNull
  public static ArticleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent supplies whatever component was registered app-wide, or
    // null if none was.
    return ViewDataBinding.<ArticleItemBinding>inflateInternal(inflater, R.layout.article_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equals inflate(inflater, null, false): no parent and no attach.
    return inflate(inflater, null, false);
  }

  public static ArticleItemBinding bind(@NonNull View view) {
    // The view must be the root of an inflated article_item.
    return (ArticleItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.article_item);
  }
}
