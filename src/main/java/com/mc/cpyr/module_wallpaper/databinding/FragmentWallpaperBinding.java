/*
 * Gives the wallpaper page typed references to its error panel, tab strip, pager, progress bar and
 * loading text. inflate builds the tree from wall_fragment_wallpaper. The constructor finds each
 * view by id under the root, then tags the root with this binding. The data binding overrides are
 * empty: no variables, no watched fields and never any pending bindings.
 */
package com.mc.cpyr.module_wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.mc.cpyr.module_wallpaper.R;

/** Binding of layout wall_fragment_wallpaper: the views its users look up. */
public class FragmentWallpaperBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView loadingText;

  /**
   * findViewById searches the whole tree under root, so these views may be nested at any depth.
   */
  public FragmentWallpaperBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.errorLayout = root.findViewById(R.id.errorLayout);
    this.tabLayout = root.findViewById(R.id.tabLayout);
    this.viewPager = root.findViewById(R.id.viewPager);
    this.progressBar = root.findViewById(R.id.progressBar);
    this.loadingText = root.findViewById(R.id.loadingText);
    setRootTag(root);
  }

  @NonNull
  public static FragmentWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent is passed only for layout params; attaching happens below, and only when a parent
    // exists and attachToRoot is true.
    View view = inflater.inflate(R.layout.wall_fragment_wallpaper, root, false);
    if (root != null && attachToRoot) {
      root.addView(view);
    }
    return new FragmentWallpaperBinding(null, view);
  }

  /**
   * Returns false for every id, since this binding has no variables.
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
   * Always false, because executeBindings has nothing to do.
   */
  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
