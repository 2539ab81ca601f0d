/*
 * Gives the applied-wallpaper dialog a typed reference to its Lottie animation view, found once
 * after inflation. inflate builds the tree from wall_dialog_applied, and the constructor finds the
 * view and tags the root with this binding. Data binding stays idle: no variables and no pending
 * bindings.
 */
package com.mc.cpyr.module_wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.mc.cpyr.module_wallpaper.R;

/** Binding of layout wall_dialog_applied: the views its users look up. */
public class WallpaperBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  /**
   * The animation view is looked up by id anywhere in the root's tree.
   */
  public WallpaperBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.animationView = root.findViewById(R.id.animationView);
    setRootTag(root);
  }

  @NonNull
  public static WallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout params only; the view is attached below when root is non-null and
    // attachToRoot is true.
    View view = inflater.inflate(R.layout.wall_dialog_applied, root, false);
    if (root != null && attachToRoot) {
      root.addView(view);
    }
    return new WallpaperBinding(null, view);
  }

  /**
   * Returns false for any id, since there are no variables.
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
