/*
 * Exposes the tab bar, pager, loading indicator, empty message and error layout of layout
 * news_list. inflate and bind pass R.layout.news_list to ViewDataBinding, which builds the
 * concrete subclass that fills the fields once. The error layout is held as a NewsErrorBinding, so
 * its retry view is reached as errorLayout.retry.
 */
package com.vellafen.apiimpl.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.vellafen.apiimpl.news.databinding.NewsErrorBinding;

import com.vellafen.apiimpl.news.R;

/** Binding of layout news_list (hand-kept in the data-binding compiler's form): the views the code uses. */
public abstract class NewsListBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView emptyView;

  /**
   * Nested binding; its container, error view and retry fields come from the included news_error
   * layout.
   */
  @NonNull
  public final NewsErrorBinding errorLayout;

  protected NewsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout,
      ViewPager viewPager,
      ProgressBar loading,
      TextView emptyView,
      NewsErrorBinding errorLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.loading = loading;
    this.emptyView = emptyView;
    this.errorLayout = errorLayout;
  }

  @NonNull
  public static NewsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent; with attachToRoot false, root only supplies layout
    // parameters.
    return ViewDataBinding.<NewsListBinding>inflateInternal(inflater, R.layout.news_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NewsListBinding bind(@NonNull View view) {
    // The cast relies on the view coming from news_list.
    return (NewsListBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.news_list);
  }
}
