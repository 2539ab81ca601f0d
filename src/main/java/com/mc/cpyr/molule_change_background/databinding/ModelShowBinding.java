/*
 * Holds the views of layout chbg_model_show that callers use: a back view, title and hint
 * TextViews, a ViewPager2, an apply button and an icon. They are found by id once in the
 * constructor, on the tree that inflate creates. No variables or observable fields exist, so the
 * binding overrides do nothing.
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
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;

/** Binding of layout chbg_model_show: the views its users look up. */
public class ModelShowBinding extends ViewDataBinding {
  @NonNull
  public final View back;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vpGallery;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final View btnApply;

  @NonNull
  public final View ivIcon;

  /**
   * bindingComponent is null when the binding is built through inflate. The 0 declares no
   * observable fields, and setRootTag ties this binding to root.
   */
  public ModelShowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.back = root.findViewById(R.id.back);
    this.tvTitle = root.findViewById(R.id.tvTitle);
    this.vpGallery = root.findViewById(R.id.vpGallery);
    this.tvHint = root.findViewById(R.id.tvHint);
    this.btnApply = root.findViewById(R.id.btnApply);
    this.ivIcon = root.findViewById(R.id.ivIcon);
    setRootTag(root);
  }

  @NonNull
  public static ModelShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params only. It receives the view only when it is non-null and
    // attachToRoot is true.
    View view = inflater.inflate(R.layout.chbg_model_show, root, false);
    if (root != null && attachToRoot) {
      root.addView(view);
    }
    return new ModelShowBinding(null, view);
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
