/*
 * Wraps layout photo_picture: a zoomable photo view, a type label and two buttons. The constructor
 * finds the views under the given root. inflate builds the tree and attaches it only on request.
 * setHandler is the one live link: it stores the handler and routes clicks on the close and
 * confirm buttons to it. The data-binding hooks otherwise do nothing.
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

/** Binding of layout photo_picture: the views its users look up. */
public class ResultPictureBinding extends ViewDataBinding {
  @NonNull
  public final com.github.chrisbanes.photoview.PhotoView photoView;

  @NonNull
  public final android.widget.TextView typeText;

  @NonNull
  public final android.widget.ImageView closeButton;

  @NonNull
  public final android.widget.TextView confirmButton;

  public ResultPictureBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.photoView = root.findViewById(R.id.photoView);
    this.typeText = root.findViewById(R.id.typeText);
    this.closeButton = root.findViewById(R.id.closeButton);
    this.confirmButton = root.findViewById(R.id.confirmButton);
    setRootTag(root);
  }

  @NonNull
  public static ResultPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates without attaching so the parent supplies layout params; the branch below adds the
    // view only if a parent exists and attaching was asked for.
    View view = inflater.inflate(R.layout.photo_picture, root, false);
    if (root != null && attachToRoot) {
      root.addView(view);
    }
    return new ResultPictureBinding(null, view);
  }

  /**
   * Kept only as a record of the last handler; the click listeners capture the handler argument
   * itself, so writing this field directly changes no click behaviour.
   */
  @Nullable
  protected com.mc.cpyr.module_photo.ResultPictureActivity.ResultClickHandler mHandler;

  /** The layout's click handlers: close and confirm. */
  public void setHandler(@Nullable com.mc.cpyr.module_photo.ResultPictureActivity.ResultClickHandler handler) {
    this.mHandler = handler;
    // Each call replaces the previous listeners; passing null removes both, so taps on close and
    // confirm then reach no handler.
    closeButton.setOnClickListener(handler == null ? null : v -> handler.onCloseClick());
    confirmButton.setOnClickListener(handler == null ? null : v -> handler.onConfirmClick());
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
   * False because nothing is ever marked dirty; setHandler wires listeners immediately instead of
   * through a rebind.
   */
  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
