/*
 * Wraps an inflated cpyr_camera_preview_progress_btn view and exposes its text, play image and
 * progress bar, each looked up by id once at construction. Nothing is data-bound, so callers
 * change text, image and progress through these fields directly.
 */
package com.mc.cpyr.lib_camera.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mc.cpyr.lib_camera.R;

/** Binding of layout cpyr_camera_preview_progress_btn: the views its users look up. */
public class PreviewProgressBtnBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnContent;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ProgressBar pb;

  /**
   * The lookups happen only here, so the fields keep the views found at construction; setRootTag
   * ties the binding to root.
   */
  public PreviewProgressBtnBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.btnContent = root.findViewById(R.id.btnContent);
    this.ivPlay = root.findViewById(R.id.ivPlay);
    this.pb = root.findViewById(R.id.pb);
    setRootTag(root);
  }

  @NonNull
  public static PreviewProgressBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflating against root with attach false gives the view root's layout params without adding
    // it; a null root returns a detached view whatever attachToRoot says.
    View view = inflater.inflate(R.layout.cpyr_camera_preview_progress_btn, root, false);
    if (root != null && attachToRoot) {
      root.addView(view);
    }
    return new PreviewProgressBtnBinding(null, view);
  }

  /**
   * Returns false for every variable id, since this layout declares none.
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

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
