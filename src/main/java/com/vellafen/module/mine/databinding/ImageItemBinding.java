/*
 * Exposes the image item layout's container, image and name views, with the MineSummary they show.
 * Instances are built through ViewDataBinding, and for image_item the mine mapper supplies
 * ImageItemBindingImpl. setItem then schedules the summary's name to be written.
 */
package com.vellafen.module.mine.databinding;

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
import com.vellafen.module.mine.model.MineSummary;

import net.xandroidqv.ogctssonar.ao.R;

/** Binding of layout image_item (hand-kept in the data-binding compiler's form): the views the code uses. */
public abstract class ImageItemBinding extends ViewDataBinding {
  /**
   * The subclass fills this from mapBindings slot 0 rather than by looking up an id.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView itemName;

  /**
   * Null until setItem runs; getItem hands back that same reference.
   */
  @Nullable
  protected MineSummary mItem;

  public abstract void setItem(@Nullable MineSummary item);

  @Nullable
  public MineSummary getItem() {
    return mItem;
  }

  protected ImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container,
      ImageView image,
      TextView itemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.image = image;
    this.itemName = itemName;
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ImageItemBinding>inflateInternal(inflater, R.layout.image_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent or attachment, so layout parameters a parent would supply are not
   * applied.
   */
  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The cast relies on the mapper building an ImageItemBinding for image_item.
   */
  public static ImageItemBinding bind(@NonNull View view) {
    return (ImageItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.image_item);
  }
}
