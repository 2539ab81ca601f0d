/*
 * Inflates the compact ad layout and holds its description, action button, media container, title
 * and icon views, each found by id in the constructor. Like the closable layout it offers
 * inflateView and declares no variables. It never has pending bindings, so the overrides below
 * return empty answers.
 */
package com.mc.cpyr.lib_camera.layout;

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
import com.mc.cpyr.lib_camera.R;

/** Binding of layout cpyr_camera_ad_layout_compact: the views its users look up. */
public class CameraAdLayoutCompact extends ViewDataBinding {
  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  public CameraAdLayoutCompact(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.descText = root.findViewById(R.id.descText);
    this.actionButton = root.findViewById(R.id.actionButton);
    this.mediaContainer = root.findViewById(R.id.mediaContainer);
    this.titleText = root.findViewById(R.id.titleText);
    this.iconImage = root.findViewById(R.id.iconImage);
    setRootTag(root);
  }

  @NonNull
  public static CameraAdLayoutCompact inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent only supplies layout params here. The view is added to the parent afterwards, and
    // only when a parent was given and attachToRoot is true.
    View view = inflater.inflate(R.layout.cpyr_camera_ad_layout_compact, root, false);
    if (root != null && attachToRoot) {
      root.addView(view);
    }
    return new CameraAdLayoutCompact(null, view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable ids are known, so every set is refused with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Nothing is bound from data, so a rebind leaves the views as callers set them.
   */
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
