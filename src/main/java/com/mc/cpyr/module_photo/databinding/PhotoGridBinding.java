/*
 * Gives typed access to the single RecyclerView of layout photo_list. The constructor finds it
 * under the root it is given. inflate creates the view and attaches it only on request. No
 * variables or observables are bound, so all the rebind methods are empty or return false.
 */
package com.mc.cpyr.module_photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mc.cpyr.module_photo.R;

/** Binding of layout photo_list: the views its users look up. */
public class PhotoGridBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public PhotoGridBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.recyclerView = root.findViewById(R.id.recyclerView);
    setRootTag(root);
  }

  @NonNull
  public static PhotoGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent is used for layout params only; attaching happens in the branch below, and only
    // when root is non-null and attachToRoot is true.
    View view = inflater.inflate(R.layout.photo_list, root, false);
    if (root != null && attachToRoot) {
      root.addView(view);
    }
    return new PhotoGridBinding(null, view);
  }

  /**
   * Refuses every variable id, since the layout declares none for this class.
   */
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
