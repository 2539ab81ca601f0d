/*
 * Holds the single RecyclerView of layout chbg_fragment_photo_grid, found by id once in the
 * constructor after inflate builds the tree. With no variables or observable fields, the
 * ViewDataBinding overrides are no-ops.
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
import androidx.recyclerview.widget.RecyclerView;

/** Binding of layout chbg_fragment_photo_grid: the views its users look up. */
public class FragmentPhotoGridBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView photoRecyclerView;

  public FragmentPhotoGridBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.photoRecyclerView = root.findViewById(R.id.photoRecyclerView);
    setRootTag(root);
  }

  @NonNull
  public static FragmentPhotoGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root lends layout params to the inflation. The view is added to it only when attachToRoot is
    // true and root is non-null.
    View view = inflater.inflate(R.layout.chbg_fragment_photo_grid, root, false);
    if (root != null && attachToRoot) {
      root.addView(view);
    }
    return new FragmentPhotoGridBinding(null, view);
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
