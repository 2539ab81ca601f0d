/*
 * Gives typed access to six views of layout image_grid: two TextViews, the LinearLayout
 * imageContainer and the three ImageViews firstImage, secondImage and thirdImage. inflate creates
 * the layout and bind wraps one already inflated. Both go through ViewDataBinding with the
 * app-wide default component, and a subclass supplies the views.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellafen.apiimpl.news.R;

/** Binding of layout image_grid (hand-kept in the data-binding compiler's form): the views the code uses. */
public abstract class ImageGridBinding extends ViewDataBinding {
  @NonNull
  public final TextView slotIdText;

  @NonNull
  public final LinearLayout imageContainer;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final TextView imageUrlText;

  /**
   * The three ImageViews share a type, so a wrong order in the subclass call compiles and silently
   * swaps the images.
   */
  protected ImageGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView slotIdText,
      LinearLayout imageContainer,
      ImageView firstImage,
      ImageView secondImage,
      ImageView thirdImage,
      TextView imageUrlText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slotIdText = slotIdText;
    this.imageContainer = imageContainer;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.imageUrlText = imageUrlText;
  }

  @NonNull
  public static ImageGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the view to root; false uses root only for layout params.
    return ViewDataBinding.<ImageGridBinding>inflateInternal(inflater, R.layout.image_grid, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageGridBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller adds the view later.
    return inflate(inflater, null, false);
  }

  public static ImageGridBinding bind(@NonNull View view) {
    return (ImageGridBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.image_grid);
  }
}
