/*
 * Exposes three text views of layout simple_article: a title, a slot id and an image URL. inflate
 * and bind pass R.layout.simple_article to ViewDataBinding, which constructs the concrete subclass
 * that fills these fields.
 */
package com.vellafen.apiimpl.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;

import com.vellafen.apiimpl.news.R;

/** Binding of layout simple_article (hand-kept in the data-binding compiler's form): the views the code uses. */
public abstract class SimpleArticleBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView slotIdText;

  @NonNull
  public final TextView imageUrlText;

  protected SimpleArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText,
      TextView slotIdText,
      TextView imageUrlText) {
    // All three parameters are TextView, so arguments passed in the wrong order would not fail any
    // cast in the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.slotIdText = slotIdText;
    this.imageUrlText = imageUrlText;
  }

  @NonNull
  public static SimpleArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SimpleArticleBinding>inflateInternal(inflater, R.layout.simple_article, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SimpleArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Null root and no attachment; the caller adds the returned root view.
    return inflate(inflater, null, false);
  }

  public static SimpleArticleBinding bind(@NonNull View view) {
    // The cast relies on the view coming from simple_article.
    return (SimpleArticleBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.simple_article);
  }
}
