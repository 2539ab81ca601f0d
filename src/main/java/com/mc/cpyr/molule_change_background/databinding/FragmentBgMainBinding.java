/*
 * Holds the views of layout chbg_fragment_bg_main that callers need: a banner area, a TabLayout
 * and a ViewPager2. It also keeps the button of an included part in its own IncludeButton holder.
 * All are found with findViewById once, when the constructor runs on the tree that inflate builds.
 * No variables or observable fields exist, so the binding overrides do nothing.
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
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager2.widget.ViewPager2;

/** Binding of layout chbg_fragment_bg_main: the views its users look up, the included bars' views in their own holders. */
public class FragmentBgMainBinding extends ViewDataBinding {
  @NonNull
  public final View bannerLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final IncludeButton includeButton;

  public FragmentBgMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.bannerLayout = root.findViewById(R.id.bannerLayout);
    this.tabLayout = root.findViewById(R.id.tabLayout);
    this.viewPager = root.findViewById(R.id.viewPager);
    // IncludeButton searches the whole root, not just the included part, so R.id.button must be
    // unique in this layout for it to pick the intended view.
    this.includeButton = new IncludeButton(root);
    setRootTag(root);
  }

  @NonNull
  public static FragmentBgMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates unattached, then adds the view to root only when root is non-null and attachToRoot
    // is true.
    View view = inflater.inflate(R.layout.chbg_fragment_bg_main, root, false);
    if (root != null && attachToRoot) {
      root.addView(view);
    }
    return new FragmentBgMainBinding(null, view);
  }

  /** The views of the includeButton part. */
  public static class IncludeButton {
    @NonNull
    public final View button;

    IncludeButton(@NonNull View root) {
      this.button = root.findViewById(R.id.button);
    }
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
