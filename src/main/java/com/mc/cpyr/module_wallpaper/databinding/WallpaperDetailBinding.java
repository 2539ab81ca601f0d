/*
 * Gives the wallpaper detail page typed references to its title, info group, progress button,
 * list, and back and info buttons. inflate builds the tree from wall_detail. The constructor finds
 * each view by id under the root and then tags the root with this binding. The data binding
 * overrides do nothing, so no variables are taken and nothing is ever pending.
 */
package com.mc.cpyr.module_wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.mc.cpyr.lib_camera.widget.PreviewProgressBtn;
import com.mc.cpyr.module_wallpaper.R;

/** Binding of layout wall_detail: the views its users look up. */
public class WallpaperDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout infoGroup;

  @NonNull
  public final PreviewProgressBtn progressButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView infoButton;

  /**
   * Each lookup searches the whole tree under root, so the views may sit at any depth.
   */
  public WallpaperDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.titleText = root.findViewById(R.id.titleText);
    this.infoGroup = root.findViewById(R.id.infoGroup);
    this.progressButton = root.findViewById(R.id.progressButton);
    this.recyclerView = root.findViewById(R.id.recyclerView);
    this.backButton = root.findViewById(R.id.backButton);
    this.infoButton = root.findViewById(R.id.infoButton);
    setRootTag(root);
  }

  @NonNull
  public static WallpaperDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with attachToRoot false so the parent's layout params still apply; the view is
    // added below only when a parent is given and attachToRoot is true.
    View view = inflater.inflate(R.layout.wall_detail, root, false);
    if (root != null && attachToRoot) {
      root.addView(view);
    }
    return new WallpaperDetailBinding(null, view);
  }

  /**
   * Every variable id is rejected with false, as this binding declares none.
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

  /**
   * Always false, since executeBindings has nothing to apply.
   */
  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
