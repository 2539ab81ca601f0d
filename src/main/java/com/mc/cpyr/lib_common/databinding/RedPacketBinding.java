/*
 * Gives typed access to the red-packet dialog's six views, all looked up once by id under the
 * given root. inflate creates the tree and hands it to the constructor, which fills the fields and
 * then tags the root with this binding. No variable, observer or rebind is involved, so the
 * remaining data-binding overrides only report that there is nothing to do.
 */
package com.mc.cpyr.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mc.cpyr.lib_common.R;
import com.mc.cpyr.lib_common.widgets.CashProgressLayout;

/** Binding of layout cpyr_dialog_red_packet: the views its users look up. */
public class RedPacketBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final CashProgressLayout progressView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCount;

  public RedPacketBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.btnClose = root.findViewById(R.id.btnClose);
    this.btnConfirm = root.findViewById(R.id.btnConfirm);
    this.progressView = root.findViewById(R.id.progressView);
    this.tvAmount = root.findViewById(R.id.tvAmount);
    this.tvBalance = root.findViewById(R.id.tvBalance);
    this.tvCount = root.findViewById(R.id.tvCount);
    // Runs after the lookups and stores this binding on root, so the binding can later be
    // recovered from the view.
    setRootTag(root);
  }

  @NonNull
  public static RedPacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflating with attach false still uses root for layout params but returns the new view. It
    // joins root only when root is non-null and attachToRoot is true, so a null root yields a
    // detached view.
    View view = inflater.inflate(R.layout.cpyr_dialog_red_packet, root, false);
    if (root != null && attachToRoot) {
      root.addView(view);
    }
    return new RedPacketBinding(null, view);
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
