/*
 * Holds the four views of layout chbg_bg_dialog that callers use, each looked up by id once in the
 * constructor; inflate builds the tree and hands it to the constructor. The layout declares no
 * variables or observable fields, so the binding overrides are no-ops.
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

/** Binding of layout chbg_bg_dialog: the views its users look up. */
public class BgDialogBinding extends ViewDataBinding {
  @NonNull
  public final View closeButton;

  @NonNull
  public final View shareContent;

  @NonNull
  public final View shareSessionButton;

  @NonNull
  public final View shareTimelineButton;

  /**
   * inflate always passes null for bindingComponent. The 0 declares no observable fields, and
   * setRootTag links this binding to root.
   */
  public BgDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.closeButton = root.findViewById(R.id.closeButton);
    this.shareContent = root.findViewById(R.id.shareContent);
    this.shareSessionButton = root.findViewById(R.id.shareSessionButton);
    this.shareTimelineButton = root.findViewById(R.id.shareTimelineButton);
    setRootTag(root);
  }

  @NonNull
  public static BgDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent is used only for layout params during inflation. The view is attached afterwards
    // only when root is non-null and attachToRoot is true.
    View view = inflater.inflate(R.layout.chbg_bg_dialog, root, false);
    if (root != null && attachToRoot) {
      root.addView(view);
    }
    return new BgDialogBinding(null, view);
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
