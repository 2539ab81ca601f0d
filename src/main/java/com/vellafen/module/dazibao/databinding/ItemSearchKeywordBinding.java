/*
 * Exposes the keyword item layout's TextView and the SearchKeyword it shows, and creates instances
 * through ViewDataBinding so the registered mapper supplies the concrete class. Callers inflate or
 * bind, then call setKeyword, which the subclass turns into a scheduled text update.
 */
package com.vellafen.module.dazibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import com.vellafen.module.dazibao.ui.search.SearchKeyword;

import net.xandroidqv.ogctssonar.ao.R;

/** Binding of layout item_search_keyword (hand-kept in the data-binding compiler's form): the views the code uses. */
public abstract class ItemSearchKeywordBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  /**
   * Holds whatever setKeyword last received and stays null until then, so getKeyword returns null
   * on a fresh binding.
   */
  @Nullable
  protected SearchKeyword mKeyword;

  public abstract void setKeyword(@Nullable SearchKeyword keyword);

  @Nullable
  public SearchKeyword getKeyword() {
    return mKeyword;
  }

  protected ItemSearchKeywordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  @NonNull
  public static ItemSearchKeywordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemSearchKeywordBinding>inflateInternal(inflater, R.layout.item_search_keyword, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so layout parameters a parent would supply are
   * not applied to the root.
   */
  @NonNull
  public static ItemSearchKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSearchKeywordBinding bind(@NonNull View view) {
    return (ItemSearchKeywordBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_search_keyword);
  }
}
