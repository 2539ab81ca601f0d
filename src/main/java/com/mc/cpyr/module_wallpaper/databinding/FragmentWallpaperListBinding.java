/*
 * Gives the wallpaper list page a typed reference to its RecyclerView, found once after inflation.
 * inflate builds the tree from wall_fragment_wallpaper_list, and the constructor looks up the list
 * and tags the root with this binding. The data binding overrides leave everything idle, with no
 * variables and no pending work.
 */
package com.mc.cpyr.module_wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.mc.cpyr.module_wallpaper.R;

/** Binding of layout wall_fragment_wallpaper_list: the views its users look up. */
public class FragmentWallpaperListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The list is found by id anywhere under root.
   */
  public FragmentWallpaperListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.recyclerView = root.findViewById(R.id.recyclerView);
    setRootTag(root);
  }

  @NonNull
  public static FragmentWallpaperListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with attachToRoot false so the parent gives layout params; the view is added below
    // only if root is non-null and attachToRoot is true.
    View view = inflater.inflate(R.layout.wall_fragment_wallpaper_list, root, false);
    if (root != null && attachToRoot) {
      root.addView(view);
    }
    return new FragmentWallpaperListBinding(null, view);
  }

  /**
   * Rejects every variable id by returning false.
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
