/*
 * Holds the template grid's RecyclerView from magic_camera_fragment2, found by id when the binding
 * is built. inflate creates the layout unattached, attaches it to the parent only when
 * attachToRoot is true and a parent exists, and returns the wrapper. No variables are bound, so
 * the binding hooks are empty.
 */
package com.mc.cpyr.module_magic_camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.module_magic_camera.R;

/** Binding of magic_camera_fragment2, one template tab: its grid. */
public class MagicCameraFragment2Binding extends ViewDataBinding {
  @NonNull public final RecyclerView recyclerView;

  public MagicCameraFragment2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.recyclerView = root.findViewById(R.id.magic_templates);
    setRootTag(root);
  }

  @NonNull
  public static MagicCameraFragment2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.magic_camera_fragment2, root, false);
    if (root != null && attachToRoot) {
      root.addView(view);
    }
    return new MagicCameraFragment2Binding(null, view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // False tells callers that no variable id is accepted.
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    // Nothing is ever pending, so executePendingBindings has no work here.
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
