/*
 * Connects the search input both ways with the view model's searchKeyword: executeBindings pushes
 * the model's text into the EditText, and a TextWatcher writes every edit back. Dirty bits guarded
 * by the instance lock drive this. Bit 0x1 means a new model was set, bit 0x2 means everything is
 * invalid, and only a pass with 0x2 attaches the watcher. The five views come from mapBindings
 * slots 1 to 5, keyed by the ids registered in the static block.
 */
package com.vellafen.module.dazibao.databinding;

import android.util.SparseIntArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.vellafen.module.dazibao.ui.search.SearchViewModel;

import net.xandroidqv.ogctssonar.ao.R;

public class SearchBindingImpl extends SearchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each id maps to a slot in the array mapBindings returns, and the constructor's casts read
    // the same slot numbers, so both lists must change together.
    sViewsWithIds.put(R.id.back_button, 1);
    sViewsWithIds.put(R.id.search_input, 2);
    sViewsWithIds.put(R.id.clear_button, 3);
    sViewsWithIds.put(R.id.search_button, 4);
    sViewsWithIds.put(R.id.hotwords_list, 5);
  }

  private long mDirtyFlags = -1L;

  public SearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (EditText) bindings[2], (ImageView) bindings[3], (TextView) bindings[4], (RecyclerView) bindings[5]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable SearchViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  // The input's two-way binding to viewModel.searchKeyword: typed text goes to the model.
  private final TextWatcher searchInputAttrChanged = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
      // Edits made before a model is set are dropped, not queued.
      if (mViewModel != null) {
        mViewModel.getSearchKeyword().setValue(searchInput.getText().toString());
      }
    }
  };

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    CharSequence keyword = mViewModel != null ? mViewModel.getSearchKeyword().getValue() : null;
    // Either bit triggers the push, but it is skipped when the model holds null or the input
    // already shows the same characters. Otherwise setText would replace the text being edited and
    // fire the watcher, which writes the same value back. Example: with model "abc" and input
    // "abc" nothing happens, while model "abd" calls setText.
    if ((dirtyFlags & 0x3L) != 0 && keyword != null && !keyword.toString().contentEquals(searchInput.getText())) {
      searchInput.setText(keyword);
    }
    // On the constructor's first pass the text is set before the watcher is attached, so that
    // initial fill is not written back to the model.
    if ((dirtyFlags & 0x2L) != 0) {
      searchInput.addTextChangedListener(searchInputAttrChanged);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return this.mDirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (variable instanceof SearchViewModel) {
      setViewModel((SearchViewModel) variable);
      return true;
    }
    return false;
  }
}
