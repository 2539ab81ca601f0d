/*
 * Base binding for R.layout.fragment_calendar. It exposes the layout's eight views as final
 * fields, set once by the constructor from a subclass. The static inflate methods go through
 * ViewDataBinding.inflateInternal, which goes via DataBindingUtil. That utility asks the
 * registered mapper, which here creates a CalendarBindingImpl.
 */
package com.test.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.test.calendar.R;
import com.tool.calendar.widget.PullCoverLayout;

@SuppressWarnings("unchecked")
public abstract class CalendarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout newTopLayout;

  @NonNull
  public final PullCoverLayout pullCoverLayout;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SwipeRefreshLayout refreshing;

  @NonNull
  public final ImageView settingsButton;

  @NonNull
  public final TextView titleIv;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * The subclass passes the views in the order declared here, which is not the order of its mapped
   * slots.
   */
  protected CalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton,
      FrameLayout newTopLayout,
      PullCoverLayout pullCoverLayout,
      RecyclerView recycleView,
      SwipeRefreshLayout refreshing,
      ImageView settingsButton,
      TextView titleIv,
      LinearLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.newTopLayout = newTopLayout;
    this.pullCoverLayout = pullCoverLayout;
    this.recycleView = recycleView;
    this.refreshing = refreshing;
    this.settingsButton = settingsButton;
    this.titleIv = titleIv;
    this.toolbar = toolbar;
  }

  @NonNull
  public static CalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; with attachToRoot true the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the mapper for this layout returns a CalendarBindingImpl.
    return (CalendarBinding)ViewDataBinding.<CalendarBinding>inflateInternal(inflater, R.layout.fragment_calendar, root, attachToRoot, component);
  }
}
