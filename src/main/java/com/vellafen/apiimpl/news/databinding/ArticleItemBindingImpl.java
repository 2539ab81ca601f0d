/*
 * Locates the six article_item views by id, casts them into the parent's fields, tags the root and
 * schedules a first rebind. That rebind only resets the dirty flags, since this class binds no
 * variables.
 */
package com.vellafen.apiimpl.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;

import com.vellafen.apiimpl.news.R;

public class ArticleItemBindingImpl extends ArticleItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Ids map to array slots 1 to 6 in the order the parent constructor takes them;
    // subtitle_image, for example, goes to slot 4 and becomes subtitleImage.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.slot_id_text, 1);
    sViewsWithIds.put(R.id.tag_image, 2);
    sViewsWithIds.put(R.id.extra_text, 3);
    sViewsWithIds.put(R.id.subtitle_image, 4);
    sViewsWithIds.put(R.id.label_text, 5);
    sViewsWithIds.put(R.id.action_button, 6);
  }

  private long mDirtyFlags = -1L;

  public ArticleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: index 0 plus the six views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ArticleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (ImageView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
    // Tagging the root before invalidateAll lets a later bind on the same view find this binding.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.mDirtyFlags = 0L;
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
      this.mDirtyFlags = 1L;
    }
    // Schedules executeBindings through the library rather than running it now.
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so every change notice is ignored.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
}
