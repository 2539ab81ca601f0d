/*
 * Holds the five views of the font_size layout in final fields fixed at construction: three level
 * labels, a seek bar and a confirm button. inflate builds the layout with its binding, and bind
 * wraps a view that is already inflated. Both use the default binding component, and the concrete
 * subclass they produce passes the views into the protected constructor.
 */
package com.vellafen.module.dazibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.SeekBar;
import android.widget.TextView;

import net.xandroidqv.ogctssonar.ao.R;

/** Binding of layout font_size (hand-kept in the data-binding compiler's form): the views the code uses. */
public abstract class FontSizeBinding extends ViewDataBinding {
  @NonNull
  public final TextView levelSmall;

  @NonNull
  public final TextView levelMedium;

  @NonNull
  public final TextView levelLarge;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView confirmButton;

  /**
   * Subclasses must pass the views in exactly this order. The three level TextViews share a type,
   * so swapping two of them would compile and silently mislabel them.
   */
  protected FontSizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView levelSmall,
      TextView levelMedium,
      TextView levelLarge,
      SeekBar seekBar,
      TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.levelSmall = levelSmall;
    this.levelMedium = levelMedium;
    this.levelLarge = levelLarge;
    this.seekBar = seekBar;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public static FontSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FontSizeBinding>inflateInternal(inflater, R.layout.font_size, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FontSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FontSizeBinding bind(@NonNull View view) {
    return (FontSizeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.font_size);
  }
}
