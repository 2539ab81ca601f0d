/*
 * Exposes the Lottie item layout's image, animation and title views, with the MineItemInfo they
 * show. inflate and bind create instances through ViewDataBinding, and for lottie_item the mine
 * mapper builds LottieItemBindingImpl. setItem then schedules the title to be written into
 * itemTitle.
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
import com.vellafen.module.mine.model.MineItemInfo;

import net.xandroidqv.ogctssonar.ao.R;

/** Binding of layout lottie_item (hand-kept in the data-binding compiler's form): the views the code uses. */
public abstract class LottieItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView itemTitle;

  /**
   * Null until setItem runs; getItem returns that same reference.
   */
  @Nullable
  protected MineItemInfo mItem;

  public abstract void setItem(@Nullable MineItemInfo item);

  @Nullable
  public MineItemInfo getItem() {
    return mItem;
  }

  /**
   * Views are stored in argument order; the subclass passes mapBindings slots 1 to 3.
   */
  protected LottieItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView,
      LottieAnimationView animationView,
      TextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.animationView = animationView;
    this.itemTitle = itemTitle;
  }

  @NonNull
  public static LottieItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<LottieItemBinding>inflateInternal(inflater, R.layout.lottie_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and no attach, so the root gets no layout parameters from a parent.
   */
  @NonNull
  public static LottieItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The cast relies on the mapper returning a LottieItemBinding for lottie_item.
   */
  public static LottieItemBinding bind(@NonNull View view) {
    return (LottieItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.lottie_item);
  }
}
