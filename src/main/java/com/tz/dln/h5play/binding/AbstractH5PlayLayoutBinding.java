/*
 * Data-binding base for the layout whose id is LayoutIds.layoutId, exposing its one Button as
 * flContainer. Callers use the three-argument inflate, which fills in the default binding
 * component and delegates to the four-argument form. That form inflates the layout through
 * ViewDataBinding.inflateInternal and casts the result to this type.
 */
package com.tz.dln.h5play.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tz.dln.h5play.LayoutIds;

@SuppressWarnings("unchecked")
public abstract class AbstractH5PlayLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button flContainer;

  protected AbstractH5PlayLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    // Subclasses pass the Button already located in the inflated view tree, and it is held in a
    // final field.
    this.flContainer = flContainer;
  }

  @NonNull
  public static AbstractH5PlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AbstractH5PlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AbstractH5PlayLayoutBinding)ViewDataBinding.<AbstractH5PlayLayoutBinding>inflateInternal(inflater, LayoutIds.layoutId, root, attachToRoot, component);
  }
}
