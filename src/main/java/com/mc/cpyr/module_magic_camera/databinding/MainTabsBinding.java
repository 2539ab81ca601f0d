/*
 * Gathers the magic-camera home's views by id when the binding is built. The app bar, header, back
 * button, spinner, title, pager and tabs are found directly, and the toolbar and card views
 * through two nested holders that search the same root. inflate makes the layout unattached, adds
 * it to the parent only on request, and wraps it. The binding takes no variables, so its
 * data-binding hooks do nothing and callers read the fields and drive the views themselves.
 */
package com.mc.cpyr.module_magic_camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.module_magic_camera.R;

/** Binding of magic_main_tabs, the magic-camera home: app bar with toolbar, effect tiles and card; template tabs and pages. */
public class MainTabsBinding extends ViewDataBinding {
  @NonNull public final AppBarLayout appBarLayout;
  @NonNull public final LinearLayout linearLayout;
  @NonNull public final ImageView backButton;
  @NonNull public final SpinKitView spinKitView;
  @NonNull public final TextView titleView;
  @NonNull public final ViewPager2 viewPager;
  @NonNull public final TabLayout tabLayout;
  @NonNull public final ToolbarViews toolbarBinding;
  @NonNull public final CardViews cardBinding;

  /** The header's toolbar and effect tiles. */
  public static class ToolbarViews {
    public final Toolbar toolbar;
    public final TextView actionText;
    public final ImageView closeIcon;
    public final TextView subtitleView;
    public final RecyclerView recyclerView;
    public final ImageView playButton;

    /**
     * Looks the ids up from the whole home root, so the first view in the tree with each id is the
     * one kept.
     */
    ToolbarViews(View root) {
      toolbar = root.findViewById(R.id.magic_toolbar);
      actionText = root.findViewById(R.id.magic_action_text);
      closeIcon = root.findViewById(R.id.magic_close_icon);
      subtitleView = root.findViewById(R.id.magic_subtitle);
      // The effect tiles' list lives in the toolbar holder, not on the binding itself.
      recyclerView = root.findViewById(R.id.magic_face_types);
      playButton = root.findViewById(R.id.magic_play_button);
    }
  }

  /** The header's game card. */
  public static class CardViews {
    public final ImageView cardImage;

    /**
     * Gets the same root as ToolbarViews, so it too searches the whole layout.
     */
    CardViews(View root) {
      cardImage = root.findViewById(R.id.magic_card_image);
    }
  }

  public MainTabsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.appBarLayout = root.findViewById(R.id.magic_app_bar);
    this.linearLayout = root.findViewById(R.id.magic_header);
    this.backButton = root.findViewById(R.id.magic_back_button);
    this.spinKitView = root.findViewById(R.id.magic_spin_kit);
    this.titleView = root.findViewById(R.id.magic_title_view);
    this.viewPager = root.findViewById(R.id.magic_view_pager);
    this.tabLayout = root.findViewById(R.id.magic_tab_layout);
    // The holders are built after the direct fields but from the same root, so the order among
    // these lookups does not matter.
    this.toolbarBinding = new ToolbarViews(root);
    this.cardBinding = new CardViews(root);
    setRootTag(root);
  }

  @NonNull
  public static MainTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // False keeps the parent's layout params while addView below does the attaching, so the
    // returned binding always wraps the inflated view.
    View view = inflater.inflate(R.layout.magic_main_tabs, root, false);
    if (root != null && attachToRoot) {
      root.addView(view);
    }
    return new MainTabsBinding(null, view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    // Always false: with no variables, nothing can become pending.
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
