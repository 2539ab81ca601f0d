/*
 * Holds the category title TextView and the RecyclerView of layout chbg_fragment_thumbnail, each
 * located by id once in the constructor on the tree inflate creates. The layout declares no
 * variables or observable fields, so setVariable refuses every id and the other binding hooks do
 * nothing.
 */
package com.mc.cpyr.molule_change_background.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mc.cpyr.molule_change_background.R;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of layout chbg_fragment_thumbnail: the views its users look up. */
public class FragmentThumbnailBinding extends ViewDataBinding {
  @NonNull
  public final TextView categoryTitleView;

  @NonNull
  public final RecyclerView backgroundRecyclerView;

  /**
   * The 0 passed up means no observable fields are tracked. setRootTag lets the binding be
   * retrieved from root later.
   */
  public FragmentThumbnailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.categoryTitleView = root.findViewById(R.id.categoryTitleView);
    this.backgroundRecyclerView = root.findViewById(R.id.backgroundRecyclerView);
    setRootTag(root);
  }

  @NonNull
  public static FragmentThumbnailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflation never attaches directly; the explicit addView runs only for a non-null root with
    // attachToRoot set.
    View view = inflater.inflate(R.layout.chbg_fragment_thumbnail, root, false);
    if (root != null && attachToRoot) {
      root.addView(view);
    }
    return new FragmentThumbnailBinding(null, view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
