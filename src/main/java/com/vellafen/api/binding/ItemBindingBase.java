/*
 * Binding for the LayoutIds.item layout, exposing seven views as final fields: an icon, a
 * thumbnail, three text views, a content frame and the ConstraintLayout root. The inflate
 * overloads work as they do for the container binding, returning the binding registered for
 * LayoutIds.item. The constructor takes the views in an order that differs from the field order,
 * so a subclass must pass its mapped views by parameter name, not by declaration order.
 */
package com.vellafen.api.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellafen.api.LayoutIds;

@SuppressWarnings("unchecked")
public abstract class ItemBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView badge;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  /**
   * The parameter order is title, subtitle, icon, thumbnail, badge, content, root; swapping two
   * TextView or two ImageView arguments would still compile but would attach fields to the wrong
   * views.
   */
  protected ItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextView subtitle, ImageView icon, ImageView thumbnail, TextView badge,
      FrameLayout content, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.subtitle = subtitle;
    this.icon = icon;
    this.thumbnail = thumbnail;
    this.badge = badge;
    this.content = content;
    this.root = root;
  }

  @NonNull
  public static ItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if LayoutIds.item maps to an ItemBindingBase subclass.
    return (ItemBindingBase)ViewDataBinding.<ItemBindingBase>inflateInternal(inflater, LayoutIds.item, root, attachToRoot, component);
  }
}
