/*
 * Exposes the title, cover image and summary views of layout news_card as final fields. Both
 * inflate overloads and bind pass R.layout.news_card to ViewDataBinding, which constructs the
 * concrete subclass that sets the fields.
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

/** Binding of layout news_card (hand-kept in the data-binding compiler's form): the views the code uses. */
public abstract class NewsCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView summaryText;

  protected NewsCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText,
      ImageView coverImage,
      TextView summaryText) {
    // The fields are final, so the set of views is fixed once the superclass is initialised.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.coverImage = coverImage;
    this.summaryText = summaryText;
  }

  @NonNull
  public static NewsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<NewsCardBinding>inflateInternal(inflater, R.layout.news_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // The result's root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  public static NewsCardBinding bind(@NonNull View view) {
    // Relies on the view having been inflated from news_card.
    return (NewsCardBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.news_card);
  }
}
