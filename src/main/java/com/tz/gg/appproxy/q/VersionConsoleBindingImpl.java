/*
 * A second ConsoleBinding implementation that behaves like ConsoleBindingImpl: setters record a
 * value and a dirty bit under the object lock, and executeBindings applies only what changed. The
 * header view shows the text variable when it is non-null and the header variable otherwise. Its
 * click listener is the view model's onConsoleClick, or none when the view model is null.
 */
package com.tz.gg.appproxy.q;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tz.gg.appproxy.databinding.ConsoleBinding;

public class VersionConsoleBindingImpl extends ConsoleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public VersionConsoleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings is told to expect three views: index 0 is the root, 1 the header TextView and 2
    // the RecyclerView, matching the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private VersionConsoleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (RecyclerView) bindings[2]);
    ((View) bindings[0]).setTag(null);
    this.headerView.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    // Marks the bindings dirty so the first pass fills the header and sets the listener even if no
    // setter is ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 0x18L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(this.mDirtyFlags != 0L) return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void setHeader(@Nullable String header) {
    this.mHeader = header;
    synchronized(this) {
      this.mDirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  @Override
  public void setText(@Nullable String text) {
    this.mText = text;
    synchronized(this) {
      this.mDirtyFlags |= 0x4L;
    }
    requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.tz.gg.appproxy.console.ConsoleViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      this.mDirtyFlags |= 0x10L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    if ((dirtyFlags & 0xeL) != 0) {
      // Example: setText(null) after setHeader("A") still shows "A", and a later setText("B")
      // shows "B" whatever the header holds.
      this.headerView.setText(this.mText != null ? this.mText : this.mHeader);
    }
    if ((dirtyFlags & 0x10L) != 0) {
      final com.tz.gg.appproxy.console.ConsoleViewModel viewModel = this.mViewModel;
      this.headerView.setOnClickListener(viewModel == null ? null : viewModel::onConsoleClick);
    }
  }
}
