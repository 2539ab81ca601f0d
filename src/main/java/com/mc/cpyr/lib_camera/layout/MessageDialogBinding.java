/*
 * Wraps an inflated cpyr_camera_message_dialog view and exposes a title, a message and two button
 * text views, each found by id once at construction. With no variables or observed fields the bind
 * overrides are empty, so the views are driven directly through these fields.
 */
package com.mc.cpyr.lib_camera.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mc.cpyr.lib_camera.R;

/** Binding of layout cpyr_camera_message_dialog: the views its users look up. */
public class MessageDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnCancel;

  /**
   * Zero observed fields go to the base class; setRootTag links the binding to root so it can be
   * retrieved from that view.
   */
  public MessageDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.tvTitle = root.findViewById(R.id.tvTitle);
    this.tvMessage = root.findViewById(R.id.tvMessage);
    this.btnConfirm = root.findViewById(R.id.btnConfirm);
    this.btnCancel = root.findViewById(R.id.btnCancel);
    setRootTag(root);
  }

  @NonNull
  public static MessageDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Root only supplies layout params here; the view is added to root below only for a non-null
    // root with attachToRoot set.
    View view = inflater.inflate(R.layout.cpyr_camera_message_dialog, root, false);
    if (root != null && attachToRoot) {
      root.addView(view);
    }
    return new MessageDialogBinding(null, view);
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
   * Always false, since invalidateAll keeps no dirty state to report.
   */
  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
