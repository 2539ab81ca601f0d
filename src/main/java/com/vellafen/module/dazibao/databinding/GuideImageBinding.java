/*
 * Holds the single image view of the guide_image layout in a final field. inflate builds the
 * layout with its binding, and bind wraps an inflated view. Both use the default binding
 * component, whose concrete subclass passes the view into the protected constructor.
 */
package com.vellafen.module.dazibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;

import net.xandroidqv.ogctssonar.ao.R;

/** Binding of layout guide_image (hand-kept in the data-binding compiler's form): the views the code uses. */
public abstract class GuideImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  protected GuideImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  @NonNull
  public static GuideImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<GuideImageBinding>inflateInternal(inflater, R.layout.guide_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GuideImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and false leave the root unattached, for the caller to add.
    return inflate(inflater, null, false);
  }

  public static GuideImageBinding bind(@NonNull View view) {
    return (GuideImageBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.guide_image);
  }
}
