/*
 * Exposes the search screen's back and clear buttons, text input, search button and hot-word list,
 * plus the SearchViewModel they are bound to. Instances come from inflate or bind, which go
 * through ViewDataBinding and the registered mapper. Callers then hand over a model with
 * setViewModel, which the subclass turns into a scheduled rebind of the input.
 */
package com.vellafen.module.dazibao.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import com.vellafen.module.dazibao.ui.search.SearchViewModel;

import net.xandroidqv.ogctssonar.ao.R;

/** Binding of layout search (hand-kept in the data-binding compiler's form): the views the code uses. */
public abstract class SearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final RecyclerView hotwordsList;

  /**
   * Stays null until setViewModel is called, and while it is null the input's watcher forwards
   * typed text nowhere.
   */
  @Nullable
  protected SearchViewModel mViewModel;

  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Stores the five views in the order the subclass passes them, so swapping two arguments of the
   * same type, such as the two ImageViews, would bind the wrong view without any error.
   */
  protected SearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton,
      EditText searchInput,
      ImageView clearButton,
      TextView searchButton,
      RecyclerView hotwordsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.searchInput = searchInput;
    this.clearButton = clearButton;
    this.searchButton = searchButton;
    this.hotwordsList = hotwordsList;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SearchBinding>inflateInternal(inflater, R.layout.search, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The cast assumes the mapper returns a SearchBinding for the search layout id.
   */
  public static SearchBinding bind(@NonNull View view) {
    return (SearchBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.search);
  }
}
