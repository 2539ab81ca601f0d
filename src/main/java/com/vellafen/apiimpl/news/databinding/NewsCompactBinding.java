/*
 * Exposes the title, summary and cover image views of layout news_compact. inflate and bind pass
 * R.layout.news_compact to ViewDataBinding, which builds the concrete subclass. The field order
 * differs from news_card, with summaryText before coverImage.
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

/** Binding of layout news_compact (hand-kept in the data-binding compiler's form): the views the code uses. */
public abstract class NewsCompactBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final ImageView coverImage;

  protected NewsCompactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText,
      TextView summaryText,
      ImageView coverImage) {
    // Parameters arrive in slot order from the subclass, so a change here needs the matching
    // change to its casts.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.summaryText = summaryText;
    this.coverImage = coverImage;
  }

  @NonNull
  public static NewsCompactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates with the default DataBindingComponent; attachToRoot decides whether the view joins
    // root.
    return ViewDataBinding.<NewsCompactBinding>inflateInternal(inflater, R.layout.news_compact, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsCompactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NewsCompactBinding bind(@NonNull View view) {
    // Wraps an existing news_compact view; the cast relies on the view coming from that layout.
    return (NewsCompactBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.news_compact);
  }
}
