/*
 * Exposes the icon item layout's image, Lottie animation and name views, along with the MineEntry
 * they show. inflate and bind build instances through ViewDataBinding, and for icon_item the mine
 * mapper supplies IconItemBindingImpl. setItem then schedules the entry's name to be copied into
 * itemName.
 */
package com.vellafen.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;
import com.vellafen.module.mine.model.MineEntry;

import net.xandroidqv.ogctssonar.ao.R;

/** Binding of layout icon_item (hand-kept in the data-binding compiler's form): the views the code uses. */
public abstract class IconItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView itemName;

  /**
   * Null until setItem runs; getItem returns the same reference, not a copy.
   */
  @Nullable
  protected MineEntry mItem;

  public abstract void setItem(@Nullable MineEntry item);

  @Nullable
  public MineEntry getItem() {
    return mItem;
  }

  /**
   * Stores the three views in argument order; the subclass passes them from mapBindings slots 1 to
   * 3.
   */
  protected IconItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView,
      LottieAnimationView animationView,
      TextView itemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.animationView = animationView;
    this.itemName = itemName;
  }

  @NonNull
  public static IconItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<IconItemBinding>inflateInternal(inflater, R.layout.icon_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes no parent and does not attach, so the root gets no layout parameters from a parent.
   */
  @NonNull
  public static IconItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IconItemBinding bind(@NonNull View view) {
    return (IconItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.icon_item);
  }
}
