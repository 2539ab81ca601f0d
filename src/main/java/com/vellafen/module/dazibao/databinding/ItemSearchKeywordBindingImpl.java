/*
 * Implements the keyword item binding with one dirty-flag word guarded by the instance lock.
 * setKeyword and invalidateAll mark it and schedule a rebind rather than binding at once, so
 * several calls share one pass. executeBindings clears the word and copies the keyword's text into
 * the TextView. The TextView comes from slot 0 of the array mapBindings fills, and no views are
 * looked up by id.
 */
package com.vellafen.module.dazibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import com.vellafen.module.dazibao.ui.search.SearchKeyword;

import net.xandroidqv.ogctssonar.ao.R;

public class ItemSearchKeywordBindingImpl extends ItemSearchKeywordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
  }

  /**
   * Starts with all bits set; the constructor's invalidateAll replaces this with 0x2, and
   * hasPendingBindings reports true until executeBindings zeroes it.
   */
  private long mDirtyFlags = -1L;

  public ItemSearchKeywordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ItemSearchKeywordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[0]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setKeyword(@Nullable SearchKeyword keyword) {
    this.mKeyword = keyword;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.mDirtyFlags = 0L;
    }
    // A null keyword leaves the text view showing whatever it already had; nothing is cleared.
    if (mKeyword != null) {
      textView.setText(mKeyword.getKeyword());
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
    // The variable id is ignored and any SearchKeyword is accepted, while null or another type
    // returns false and changes nothing.
    if (variable instanceof SearchKeyword) {
      setKeyword((SearchKeyword) variable);
      return true;
    }
    return false;
  }
}
