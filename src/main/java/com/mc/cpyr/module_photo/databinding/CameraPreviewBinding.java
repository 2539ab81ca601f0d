/*
 * Gives typed access to the views of layout photo_camera. The constructor finds each view once by
 * id and keeps it in a final field. The static inflate builds the view tree and wraps it. Nothing
 * is bound through data binding: no variables are accepted, no fields are observed, and a rebind
 * does nothing.
 */
package com.mc.cpyr.module_photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mc.cpyr.module_photo.R;

/** Binding of layout photo_camera: the views its users look up. */
public class CameraPreviewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout previewContainer;

  @NonNull
  public final android.widget.TextView faceTypeLabel;

  @NonNull
  public final android.widget.ImageView backButton;

  @NonNull
  public final android.widget.ImageView torchButton;

  @NonNull
  public final android.widget.ImageView switchButton;

  @NonNull
  public final android.widget.ImageView galleryButton;

  @NonNull
  public final android.widget.ImageView captureButton;

  @NonNull
  public final android.widget.ImageView settingsButton;

  @NonNull
  public final android.widget.SeekBar seekBar;

  /**
   * Each lookup searches the given root's subtree, so root must be the inflated photo_camera view
   * for the ids to resolve.
   */
  public CameraPreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.previewContainer = root.findViewById(R.id.previewContainer);
    this.faceTypeLabel = root.findViewById(R.id.faceTypeLabel);
    this.backButton = root.findViewById(R.id.backButton);
    this.torchButton = root.findViewById(R.id.torchButton);
    this.switchButton = root.findViewById(R.id.switchButton);
    this.galleryButton = root.findViewById(R.id.galleryButton);
    this.captureButton = root.findViewById(R.id.captureButton);
    this.settingsButton = root.findViewById(R.id.settingsButton);
    this.seekBar = root.findViewById(R.id.seekBar);
    setRootTag(root);
  }

  @NonNull
  public static CameraPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent is passed with attach set to false, so LayoutInflater uses it to build layout
    // params without adding the view; adding happens only below.
    View view = inflater.inflate(R.layout.photo_camera, root, false);
    // Example: inflate(inflater, parent, true) adds the view to parent; inflate(inflater, null,
    // true) and inflate(inflater, parent, false) return it unattached.
    if (root != null && attachToRoot) {
      root.addView(view);
    }
    return new CameraPreviewBinding(null, view);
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

  /**
   * Always false, matching the empty executeBindings, so the library never finds work to run.
   */
  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
