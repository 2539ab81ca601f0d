/*
 * Gives typed access to the XSwipeRefreshLayout, the RecyclerView and the error area of layout
 * fragment_news_multi. The error area is held as its own NewsErrorBinding rather than as a view,
 * so callers reach its children through that nested binding. inflate builds the layout; bind wraps
 * a view already inflated from it.
 */
package com.vellafen.apiimpl.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.vellafen.apiimpl.news.databinding.NewsErrorBinding;

import com.vellafen.apiimpl.news.R;

/** Binding of layout fragment_news_multi (hand-kept in the data-binding compiler's form): the views the code uses. */
public abstract class FragmentNewsMultiBinding extends ViewDataBinding {
  @NonNull
  public final XSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NewsErrorBinding errorLayout;

  /**
   * errorLayout arrives already bound; this constructor does not bind it.
   */
  protected FragmentNewsMultiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XSwipeRefreshLayout swipeRefresh,
      RecyclerView recyclerView,
      NewsErrorBinding errorLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
    this.errorLayout = errorLayout;
  }

  @NonNull
  public static FragmentNewsMultiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The same layout id is also exposed as LayoutIds.fragment_news_multi.
    return ViewDataBinding.<FragmentNewsMultiBinding>inflateInternal(inflater, R.layout.fragment_news_multi, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewsMultiBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the XML root's layout params are dropped and the view starts detached.
    return inflate(inflater, null, false);
  }

  public static FragmentNewsMultiBinding bind(@NonNull View view) {
    return (FragmentNewsMultiBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_news_multi);
  }
}
