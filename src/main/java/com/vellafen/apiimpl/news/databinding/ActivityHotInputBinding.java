/*
 * Gives typed access to closeView, inputEdit and searchView of layout activity_hot_input, whose
 * ids come from the R class of net.xandroidqv.ogctssonar.ao rather than from this package. Callers
 * get an instance through inflate or bind. A subclass finds the views and hands them to the
 * protected constructor, which fixes them in final fields.
 */
package com.vellafen.apiimpl.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import net.xandroidqv.ogctssonar.ao.R;

/** Binding of layout activity_hot_input (hand-kept in the data-binding compiler's form): the views the code uses. */
public abstract class ActivityHotInputBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeView;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final TextView searchView;

  protected ActivityHotInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeView,
      EditText inputEdit,
      TextView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeView = closeView;
    this.inputEdit = inputEdit;
    this.searchView = searchView;
  }

  @NonNull
  public static ActivityHotInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false the view stays unattached, and root only supplies layout params.
    return ViewDataBinding.<ActivityHotInputBinding>inflateInternal(inflater, R.layout.activity_hot_input, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHotInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout params of the XML root are dropped, and the caller must attach
    // the view.
    return inflate(inflater, null, false);
  }

  public static ActivityHotInputBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_hot_input.
    return (ActivityHotInputBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_hot_input);
  }
}
