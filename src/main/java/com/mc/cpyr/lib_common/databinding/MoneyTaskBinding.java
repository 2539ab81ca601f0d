/*
 * Wraps the money-task dialog's views in final fields, each found once by id, with no variables
 * and no rebinding. inflate builds the view tree, and the constructor looks up the five views and
 * tags the root so the binding can be fetched from that view again. Every data-binding hook is
 * inert: nothing is pending, nothing rebinds, and no variable is accepted.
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

/** Binding of layout cpyr_dialog_money_task: the views its users look up. */
public class MoneyTaskBinding extends ViewDataBinding {
  @NonNull
  public final TextView adButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final CashProgressLayout progressView;

  public MoneyTaskBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.adButton = root.findViewById(R.id.adButton);
    this.closeButton = root.findViewById(R.id.closeButton);
    this.moneyText = root.findViewById(R.id.moneyText);
    this.progressText = root.findViewById(R.id.progressText);
    this.progressView = root.findViewById(R.id.progressView);
    setRootTag(root);
  }

  @NonNull
  public static MoneyTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root with false lends root's layout params but returns the inflated view itself, not
    // the parent. The view is attached by hand below, only when root is given and attachToRoot is
    // true.
    View view = inflater.inflate(R.layout.cpyr_dialog_money_task, root, false);
    if (root != null && attachToRoot) {
      root.addView(view);
    }
    return new MoneyTaskBinding(null, view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Refuses every id, since there are no variables to hold.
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
