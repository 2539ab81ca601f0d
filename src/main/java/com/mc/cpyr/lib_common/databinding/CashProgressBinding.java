/*
 * Holds the views of layout cpyr_cash_progress, each found by id once in the constructor, plus one
 * plain CashProgressLayout reference set through setLayout. The binding keeps no variables or
 * observed fields: setVariable rejects every id and executeBindings does nothing, so callers fill
 * the views themselves.
 */
package com.mc.cpyr.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mc.cpyr.lib_common.R;
import com.mc.cpyr.lib_common.widgets.CashProgressLayout;

/** Binding of layout cpyr_cash_progress: the views its users look up. */
public class CashProgressBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar firstProgress;

  @NonNull
  public final ProgressBar secondProgress;

  @NonNull
  public final TextView progressLabel;

  @Nullable
  private CashProgressLayout mLayout;

  public CashProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.firstProgress = root.findViewById(R.id.firstProgress);
    this.secondProgress = root.findViewById(R.id.secondProgress);
    this.progressLabel = root.findViewById(R.id.progressLabel);
    // Tags the root with this binding so the data binding library can return it for that view
    // later.
    setRootTag(root);
  }

  @NonNull
  public static CashProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent gives the view its layout params. Attaching is done separately, and only
    // when attachToRoot is set and a parent exists.
    View view = inflater.inflate(R.layout.cpyr_cash_progress, root, false);
    if (root != null && attachToRoot) {
      root.addView(view);
    }
    return new CashProgressBinding(null, view);
  }

  public void setLayout(@Nullable CashProgressLayout layout) {
    // Only stores the reference; nothing is rebound.
    this.mLayout = layout;
  }

  @Nullable
  public CashProgressLayout getLayout() {
    return mLayout;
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
