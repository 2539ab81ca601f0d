/*
 * Abstract binding for a console layout: it exposes the header TextView and the RecyclerView as
 * final fields and keeps three nullable variables, a header, a text and a ConsoleViewModel. The
 * setters are abstract, so a subclass stores each value and schedules how it reaches the views,
 * while the getters only return what was stored. Both inflate methods go through
 * ViewDataBinding.inflateInternal and cast the result, so the object returned is whichever binding
 * class is registered for that layout.
 */
package com.tz.gg.appproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tz.gg.appproxy.LayoutIds;

@SuppressWarnings("unchecked")
public abstract class ConsoleBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerView;

  @NonNull
  public final RecyclerView recyclerView;

  @Nullable
  protected String mHeader;

  /**
   * The implementations in this document show mText in the header view when it is non-null and
   * fall back to mHeader otherwise.
   */
  @Nullable
  protected String mText;

  @Nullable
  protected com.tz.gg.appproxy.console.ConsoleViewModel mViewModel;

  protected ConsoleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.recyclerView = recyclerView;
  }

  public abstract void setHeader(@Nullable String header);

  @Nullable
  public String getHeader() {
    return mHeader;
  }

  public abstract void setText(@Nullable String text);

  public abstract void setViewModel(@Nullable com.tz.gg.appproxy.console.ConsoleViewModel viewModel);

  @Nullable
  public com.tz.gg.appproxy.console.ConsoleViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static ConsoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConsoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ConsoleBinding)ViewDataBinding.<ConsoleBinding>inflateInternal(inflater, LayoutIds.LAYOUT_1, root, attachToRoot, component);
  }
}
