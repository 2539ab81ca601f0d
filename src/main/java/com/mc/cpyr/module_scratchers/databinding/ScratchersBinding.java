/*
 * Gives the scratchers page typed references to its views, found once after inflation. inflate
 * builds the view tree from scratchers_fragment. The constructor finds the toolbar in that tree
 * and passes the same root to Content, which finds the card views. The data binding overrides do
 * nothing: they accept no variables, never report pending bindings and watch no fields.
 */
package com.mc.cpyr.module_scratchers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar;
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView;
import com.mc.cpyr.lib_coremodel.awardmap.LotteryViewModel;
import net.xandroidqv.ogctssonar.ao.R;

/** Binding of layout scratchers_fragment: the page (rootLayout, headerToolbar) and its card area (content). */
public class ScratchersBinding extends ViewDataBinding {
  @NonNull public final ViewGroup rootLayout;
  @NonNull public final CommonHeaderToolbar headerToolbar;
  @NonNull public final Content content;

  /** The card area: marquee, auto switch, the scratch animation and its button. */
  public static class Content {
    @NonNull public final MarqueeView marquee;
    @NonNull public final CompoundButton autoScratchSwitch;
    @NonNull public final LottieAnimationView scratchAnimation;
    @NonNull public final TextView scratchButton;
    @NonNull public final ViewGroup scratchLayout;
    @NonNull public final View revealView;
    @Nullable private LotteryViewModel mViewModel;

    Content(View root) {
      marquee = root.findViewById(R.id.scratchers_marquee);
      autoScratchSwitch = root.findViewById(R.id.scratchers_auto_switch);
      scratchAnimation = root.findViewById(R.id.scratchers_animation);
      scratchButton = root.findViewById(R.id.scratchers_button);
      scratchLayout = root.findViewById(R.id.scratchers_layout);
      revealView = root.findViewById(R.id.scratchers_reveal);
    }

    /**
     * The view model is only stored here; no view in this binding is updated from it.
     */
    public void setViewModel(@Nullable LotteryViewModel viewModel) {
      this.mViewModel = viewModel;
    }

    @Nullable
    public LotteryViewModel getViewModel() {
      return mViewModel;
    }
  }

  public ScratchersBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The cast requires the layout's root element to be a ViewGroup; any other root type throws
    // ClassCastException here.
    this.rootLayout = (ViewGroup) root;
    this.headerToolbar = root.findViewById(R.id.scratchers_toolbar);
    // Content searches the same root, so its card views may sit anywhere in the page tree.
    this.content = new Content(root);
    setRootTag(root);
  }

  @NonNull
  public static ScratchersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflating with attachToRoot false lets the parent supply layout params without attaching the
    // view; the view is added below only when root is non-null and attachToRoot is true.
    View view = inflater.inflate(R.layout.scratchers_fragment, root, false);
    if (root != null && attachToRoot) {
      root.addView(view);
    }
    return new ScratchersBinding(null, view);
  }

  /**
   * Returns false for any id, since the binding declares no variables and keeps nothing passed in.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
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
