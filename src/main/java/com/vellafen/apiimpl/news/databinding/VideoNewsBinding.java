/*
 * Holds the four views of the video_news layout in final fields that are set once. There are two
 * ways to get one: inflate builds the layout along with its binding, and bind attaches to a view
 * that is already inflated. Both go through ViewDataBinding with the default binding component,
 * which supplies the concrete subclass. That subclass passes the views into the protected
 * constructor.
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

/** Binding of layout video_news (hand-kept in the data-binding compiler's form): the views the code uses. */
public abstract class VideoNewsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView actionButton;

  /**
   * Subclasses must pass the views in exactly this order, because each argument lands in the field
   * of the same position.
   */
  protected VideoNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static VideoNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<VideoNewsBinding>inflateInternal(inflater, R.layout.video_news, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the new root unattached, for callers that add it to a parent
    // themselves.
    return inflate(inflater, null, false);
  }

  public static VideoNewsBinding bind(@NonNull View view) {
    return (VideoNewsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.video_news);
  }
}
