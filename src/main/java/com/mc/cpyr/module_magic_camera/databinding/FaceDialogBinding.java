/*
 * Finds the cover image, title, description and the close and confirm buttons of magic_face_dialog
 * by id, once, in the constructor, and keeps them for the dialog to fill and wire up. inflate
 * makes the view without attaching it, adds it to the parent only when both a parent and
 * attachToRoot are given, and wraps it. With no variables, the data-binding hooks do nothing and
 * never report pending work.
 */
package com.mc.cpyr.module_magic_camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.module_magic_camera.R;

/** Binding of magic_face_dialog, the other-effect offer. */
public class FaceDialogBinding extends ViewDataBinding {
  @NonNull public final ImageView ivCover;
  @NonNull public final TextView tvTitle;
  @NonNull public final TextView tvDesc;
  @NonNull public final ImageView btnClose;
  @NonNull public final TextView btnConfirm;

  public FaceDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.ivCover = root.findViewById(R.id.magic_face_cover);
    this.tvTitle = root.findViewById(R.id.magic_face_title);
    this.tvDesc = root.findViewById(R.id.magic_face_desc);
    this.btnClose = root.findViewById(R.id.magic_face_btn_close);
    this.btnConfirm = root.findViewById(R.id.magic_face_btn_confirm);
    setRootTag(root);
  }

  @NonNull
  public static FaceDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root with false lets the parent's layout params apply while addView below decides
    // the attaching. Inflating with true would return the parent instead.
    View view = inflater.inflate(R.layout.magic_face_dialog, root, false);
    if (root != null && attachToRoot) {
      root.addView(view);
    }
    return new FaceDialogBinding(null, view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
