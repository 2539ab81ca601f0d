/*
 * Collects the lottery wheel's views by looking up, under one root, every id used by both wheel
 * layouts, so ids the root lacks leave their fields null. The page-only panel views are grouped
 * into Panel, which is always created from that same root. A view model can be attached with bind
 * and read back through getViewModel. Nothing ever rebinds, and setVariable and the other
 * data-binding hooks do no work, so the model is only a holder for callers.
 */
package com.mc.cpyr.module_lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletView;
import com.mc.cpyr.module_lottery.R;
import com.mc.cpyr.module_lottery.mvvm.view.widgets.ResidueDegreeView;
import com.mc.cpyr.module_lottery.mvvm.viewmodel.LotteryViewModel;

/**
 * Binding of the wheel's layouts: lottery_fragment (the page: walletView, panel, wheelImage, container) and
 * lottery_view (LotteryView: ivWheel, ivStart, viewResult, rvStages, autoLotteryView). Views a layout lacks are null.
 */
public class LotteryBinding extends ViewDataBinding {
  public final ViewGroup container;
  public final CommonUserWalletView walletView;
  public final ImageView wheelImage;
  /**
   * Never null, because it is built in the constructor, but each of its views is present only if
   * its id exists under root.
   */
  @NonNull public final Panel panel;

  public final ImageView ivWheel;
  public final View ivStart;
  public final View viewResult;
  public final RecyclerView rvStages;
  public final ResidueDegreeView autoLotteryView;

  /**
   * Set only by bind and read only by getViewModel; no view here reads it.
   */
  @Nullable private LotteryViewModel mViewModel;

  /** The wheel panel's views of lottery_fragment. */
  public static class Panel {
    public final ResidueDegreeView residueView;
    public final TextView resultView;
    public final TextView spinButton;
    public final ImageView pointerImage;
    public final FrameLayout adContainer;
    public final RecyclerView recyclerView;

    /**
     * Searches the same root as the outer binding, so it sees the whole tree, not a sub-panel.
     */
    Panel(View root) {
      residueView = root.findViewById(R.id.lottery_residue);
      resultView = root.findViewById(R.id.lottery_result_view);
      spinButton = root.findViewById(R.id.lottery_spin);
      pointerImage = root.findViewById(R.id.lottery_pointer);
      adContainer = root.findViewById(R.id.lottery_ad_container);
      recyclerView = root.findViewById(R.id.lottery_stages);
    }
  }

  public LotteryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.container = root.findViewById(R.id.lottery_container);
    this.walletView = root.findViewById(R.id.lottery_wallet);
    this.wheelImage = root.findViewById(R.id.lottery_wheel_image);
    this.panel = new Panel(root);
    this.ivWheel = root.findViewById(R.id.lottery_iv_wheel);
    this.ivStart = root.findViewById(R.id.lottery_iv_start);
    this.viewResult = root.findViewById(R.id.lottery_view_result);
    this.rvStages = root.findViewById(R.id.lottery_rv_stages);
    this.autoLotteryView = root.findViewById(R.id.lottery_auto_view);
    setRootTag(root);
  }

  @NonNull
  public static LotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Always inflates lottery_fragment, so a root built from the other layout has to come in
    // through the public constructor. Inflating with attach false returns the new view, which is
    // added to root by hand only when asked.
    View view = inflater.inflate(R.layout.lottery_fragment, root, false);
    if (root != null && attachToRoot) {
      root.addView(view);
    }
    return new LotteryBinding(null, view);
  }

  /**
   * Only stores the model. No rebind is requested, so the views pick up nothing from it here.
   */
  public void bind(@Nullable LotteryViewModel viewModel) {
    this.mViewModel = viewModel;
  }

  @Nullable
  public LotteryViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Refuses every id, so bind is the only way to set the view model.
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
