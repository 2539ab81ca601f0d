/*
 * Concrete binding for fragment_calendar. A static table gives seven view ids the slots 1 to 7.
 * Slot 0 holds the tagged root, a PullCoverLayout. With no variables, a rebind only clears the
 * dirty flag that the constructor's invalidateAll raised.
 */
package com.test.calendar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.test.calendar.R;
import com.tool.calendar.widget.PullCoverLayout;

public class CalendarBindingImpl extends CalendarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 7 line up with the bindings indexes cast in the private constructor, so a change
    // to either side must be made in both.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back_button, 1);
    sViewsWithIds.put(R.id.new_top_layout, 2);
    sViewsWithIds.put(R.id.recycle_view, 3);
    sViewsWithIds.put(R.id.refreshing, 4);
    sViewsWithIds.put(R.id.settings_button, 5);
    sViewsWithIds.put(R.id.title_iv, 6);
    sViewsWithIds.put(R.id.toolbar, 7);
  }

  /**
   * -1 has every bit set, so a rebind is pending from construction on; invalidateAll writes 1 and
   * executeBindings writes 0.
   */
  private long mDirtyFlags = -1L;

  public CalendarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A size of 8 is the root slot plus the seven id slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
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
      if(this.mDirtyFlags != 0L) return true; 
    } 
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  private CalendarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The root in slot 0 becomes pullCoverLayout, the third view argument; slots 1 and 2 come
    // before it in the argument list. A view of a different class in any slot throws
    // ClassCastException here.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (FrameLayout) bindings[2], (PullCoverLayout) bindings[0], (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[4], (ImageView) bindings[5], (TextView) bindings[6], (LinearLayout) bindings[7]);
    // Clears the root's layout tag once it has been mapped; setRootTag then attaches this binding
    // to the root.
    this.pullCoverLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
