/*
 * Declares the typed view fields of the camera item layout and the static methods that inflate it.
 * Inflation goes through ViewDataBinding.inflateInternal with LayoutIds.cameraItem, and the
 * returned binding is cast to this type. CameraItemBindingImpl finds the six views in the inflated
 * tree and passes them to the constructor, which stores each one in a final field.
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

import com.mc.cpyr.lib_camera.LayoutIds;

public abstract class CameraItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView title;
  @NonNull
  public final TextView subtitle;
  @NonNull
  public final ImageView icon;
  @NonNull
  public final ImageView thumbnail;
  @NonNull
  public final TextView label;
  @NonNull
  public final FrameLayout container;
  /**
   * Views are matched by position: CameraItemBindingImpl passes its slots 6, 5, 2, 3, 4, 1 in this
   * order. Reordering these parameters needs the same change there, or the wrong view lands in a
   * field or a cast fails. The references are stored as given, with no null check.
   */
  protected CameraItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title,TextView subtitle,ImageView icon,ImageView thumbnail,TextView label,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.subtitle = subtitle;
    this.icon = icon;
    this.thumbnail = thumbnail;
    this.label = label;
    this.container = container;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent(), so the component set for the whole app is applied.
   */
  @NonNull
  public static CameraItemBinding inflateView(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static CameraItemBinding inflateViewWithComponent(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // The cast throws ClassCastException if the binding produced for LayoutIds.cameraItem is of
    // some other type.
    return (CameraItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.cameraItem, root, attachToRoot, component);
  }

}
