/*
 * Holds the views of layout photo_loading: a title, a picture, a scan line, a progress label and
 * bar, a close button and a container. The constructor looks each one up under the given root and
 * stores it in a final field. inflate creates the tree and only attaches it when a parent exists
 * and attaching was requested. The binding has no variables or observed fields: setVariable
 * refuses everything, and executeBindings, invalidateAll and hasPendingBindings do no work.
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

/** Binding of layout photo_loading: the views its users look up. */
public class PhotoDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.ImageView photoImage;

  /**
   * Typed as a plain View, so callers can only use View methods on it without a cast.
   */
  @NonNull
  public final android.view.View scanLine;

  @NonNull
  public final android.widget.TextView progressText;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.ImageView closeButton;

  @NonNull
  public final android.widget.FrameLayout adContainer;

  public PhotoDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.titleText = root.findViewById(R.id.titleText);
    this.photoImage = root.findViewById(R.id.photoImage);
    this.scanLine = root.findViewById(R.id.scanLine);
    this.progressText = root.findViewById(R.id.progressText);
    this.progressBar = root.findViewById(R.id.progressBar);
    this.closeButton = root.findViewById(R.id.closeButton);
    this.adContainer = root.findViewById(R.id.adContainer);
    setRootTag(root);
  }

  @NonNull
  public static PhotoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent is passed only to shape layout params; attachment is left to the check below so
    // the same view is returned either way.
    View view = inflater.inflate(R.layout.photo_loading, root, false);
    if (root != null && attachToRoot) {
      root.addView(view);
    }
    return new PhotoDialogBinding(null, view);
  }

  /**
   * False for every id: the layout declares no variables for this binding to accept.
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
