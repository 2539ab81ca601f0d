/*
 * Base binding for the shape image layout. It holds title, subtitle, image, label and container as
 * final fields. Its static methods inflate LayoutIds.shapeImage via
 * ViewDataBinding.inflateInternal and cast the result to this type. ShapeImageBindingImpl supplies
 * the views in constructor order from its bindings array.
 */
package com.mc.cpyr.lib_camera.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.mc.cpyr.lib_camera.LayoutIds;

public abstract class ShapeImageBinding extends ViewDataBinding {

  @NonNull
  public final TextView title;
  @NonNull
  public final TextView subtitle;
  @NonNull
  public final ShapeableImageView image;
  @NonNull
  public final TextView label;
  @NonNull
  public final FrameLayout container;
  /**
   * Positional arguments: ShapeImageBindingImpl passes slots 6, 5, 4, 2, 3, 1 in this order. The
   * fourth parameter must accept a ShapeableImageView, because slot 2 is cast to that type.
   */
  protected ShapeImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title,TextView subtitle,ImageView iconView,ShapeableImageView image,
      TextView label,FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.subtitle = subtitle;
    this.image = image;
    this.label = label;
    this.container = container;
  }

  /**
   * Delegates with DataBindingUtil.getDefaultComponent() as the component.
   */
  @NonNull
  public static ShapeImageBinding inflateView(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ShapeImageBinding inflateViewWithComponent(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // The cast throws ClassCastException if the binding created for LayoutIds.shapeImage is not of
    // this type.
    return (ShapeImageBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.shapeImage, root, attachToRoot, component);
  }

}
