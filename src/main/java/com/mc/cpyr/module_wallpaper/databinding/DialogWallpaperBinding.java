/*
 * Binds the wallpaper dialog by finding its close button and three set buttons by id once, in the
 * constructor, and keeping them in fields. inflate always inflates detached, then adds the view to
 * the parent itself only when a parent is given and attachToRoot is true. There are no variables
 * or observed fields, so the binding methods are empty or return false.
 */
package com.mc.cpyr.module_wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mc.cpyr.module_wallpaper.R;

/** Binding of layout wall_dialog_wallpaper: the views its users look up. */
public class DialogWallpaperBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView setLockButton;

  @NonNull
  public final TextView setHomeButton;

  @NonNull
  public final TextView setBothButton;

  public DialogWallpaperBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero observable fields: the views are looked up directly with findViewById instead of
    // through a slot table.
    super(bindingComponent, root, 0);
    this.closeButton = root.findViewById(R.id.closeButton);
    this.setLockButton = root.findViewById(R.id.setLockButton);
    this.setHomeButton = root.findViewById(R.id.setHomeButton);
    this.setBothButton = root.findViewById(R.id.setBothButton);
    setRootTag(root);
  }

  @NonNull
  public static DialogWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflating with attachToRoot false lets root supply layout params while the view stays
    // detached until the check below.
    View view = inflater.inflate(R.layout.wall_dialog_wallpaper, root, false);
    if (root != null && attachToRoot) {
      root.addView(view);
    }
    // The binding gets a null component, and its constructor sets the root tag that ties the view
    // to it.
    return new DialogWallpaperBinding(null, view);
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
