/*
 * Holds the toolbar, refresh button and web view of the fragment_search_result layout in final
 * fields that never change after construction. inflate builds the layout with its binding, while
 * bind wraps a view that is already inflated. Both go through ViewDataBinding with the default
 * component, whose concrete subclass supplies the views to the protected constructor.
 */
package com.vellafen.module.dazibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.webkit.WebView;
import android.widget.ImageView;
import androidx.appcompat.widget.Toolbar;

import net.xandroidqv.ogctssonar.ao.R;

/** Binding of layout fragment_search_result (hand-kept in the data-binding compiler's form): the views the code uses. */
public abstract class FragmentSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView btnRefresh;

  @NonNull
  public final WebView webView;

  /**
   * Subclasses must pass the views in this order; each one lands in the field at the same
   * position.
   */
  protected FragmentSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar,
      ImageView btnRefresh,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.btnRefresh = btnRefresh;
    this.webView = webView;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentSearchResultBinding>inflateInternal(inflater, R.layout.fragment_search_result, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSearchResultBinding bind(@NonNull View view) {
    return (FragmentSearchResultBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_search_result);
  }
}
