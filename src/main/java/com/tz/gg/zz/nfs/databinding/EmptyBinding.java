/*
 * Binds the zz_lock_empty layout's seven views and shows a ClockViewModel's time and date text.
 * setViewModel stores the model, marks bit 0 dirty and requests a rebind. executeBindings then
 * re-registers the model's two LiveData values as local fields 0 and 1 and copies their current
 * values into timeText and dateText. When either LiveData changes, onFieldChange marks its own
 * bit, so the next pass reads the values again. The other five views are only exposed as fields.
 */
package com.tz.gg.zz.nfs.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.romainpiel.shimmer.ShimmerTextView;
import com.tz.gg.kits.clock.ClockViewModel;

import net.xandroidqv.ogctssonar.ao.R;

/** Binding of zz_lock_empty (hand-kept in the data-binding compiler's form). */
public class EmptyBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.timeText, 1);
    sViewsWithIds.put(R.id.dateText, 2);
    sViewsWithIds.put(R.id.lottieView, 3);
    sViewsWithIds.put(R.id.progressText, 4);
    sViewsWithIds.put(R.id.adContainer, 5);
    sViewsWithIds.put(R.id.popupAnchor, 6);
    // Seven ids fill slots 1 to 7 of an eight-slot array, and slot 0 is the root.
    sViewsWithIds.put(R.id.titleText, 7);
  }

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView popupAnchor;

  @NonNull
  public final ShimmerTextView titleText;

  /**
   * Null until setViewModel or setVariable supplies a model. A null model leaves both texts as
   * they are and drops both LiveData registrations.
   */
  @Nullable
  protected ClockViewModel mViewModel;

  private long mDirtyFlags = -1L;

  public EmptyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private EmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields cover registration indices 0 and 1 in executeBindings. A third observed
    // value would need this count raised.
    super(bindingComponent, root, 2);
    this.timeText = (TextView) bindings[1];
    this.dateText = (TextView) bindings[2];
    this.lottieView = (LottieAnimationView) bindings[3];
    this.progressText = (TextView) bindings[4];
    this.adContainer = (FrameLayout) bindings[5];
    this.popupAnchor = (ImageView) bindings[6];
    this.titleText = (ShimmerTextView) bindings[7];
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static EmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<EmptyBinding>inflateInternal(inflater, R.layout.zz_lock_empty, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public void setViewModel(@Nullable ClockViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // OR keeps bits already set by onFieldChange. The model is stored before the flag is set, so
      // the scheduled pass sees it.
      mDirtyFlags |= 1L;
    }
    requestRebind();
  }

  @Nullable
  public ClockViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected void executeBindings() {
    // The model is read into a local before the flags are cleared, so the whole pass works on one
    // model reference.
    ClockViewModel viewModel = mViewModel;
    synchronized(this) {
      this.mDirtyFlags = 0L;
    }
    // local fields 0 and 1: the view model's time and date texts, observed while bound
    updateLiveDataRegistration(0, viewModel != null ? viewModel.getTimeText() : null);
    updateLiveDataRegistration(1, viewModel != null ? viewModel.getDateText() : null);
    // A null model only skips the text updates. The registrations above were already cleared by
    // passing null.
    if (viewModel != null) {
      // LiveData.getValue returns null before any value is set.
      timeText.setText(viewModel.getTimeText().getValue());
      dateText.setText(viewModel.getDateText().getValue());
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return this.mDirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized(this) {
      // Local field 0 sets bit 2 and field 1 sets bit 4, leaving bit 0 for the view model.
      // Returning true tells ViewDataBinding to schedule a rebind.
      mDirtyFlags |= 2L << localFieldId;
    }
    return true;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Values that are not a ClockViewModel, including null, are ignored while true is still
    // returned. Clearing the model goes through setViewModel(null).
    if (variable instanceof ClockViewModel) {
      setViewModel((ClockViewModel) variable);
    }
    return true;
  }
}
