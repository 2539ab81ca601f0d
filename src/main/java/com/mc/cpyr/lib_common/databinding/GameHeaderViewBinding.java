/*
 * Binding for layout cpyr_game_header_view. The constructor looks up its seven views by id, among
 * them go2CornucopiaButton, the money, title and subtitle texts and the withdraw view, then tags
 * the root with this binding. It has no variables or observed fields, so every binding hook is
 * inert and callers fill the views directly.
 */
package com.mc.cpyr.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mc.cpyr.lib_common.R;

/** Binding of layout cpyr_game_header_view: the views its users look up. */
public class GameHeaderViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView go2CornucopiaButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView withdrawView;

  public GameHeaderViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.go2CornucopiaButton = root.findViewById(R.id.go2CornucopiaButton);
    this.iconView = root.findViewById(R.id.iconView);
    this.imageContainer = root.findViewById(R.id.imageContainer);
    this.moneyText = root.findViewById(R.id.moneyText);
    this.titleText = root.findViewById(R.id.titleText);
    this.subtitleText = root.findViewById(R.id.subtitleText);
    this.withdrawView = root.findViewById(R.id.withdrawView);
    // Lets the data binding library find this binding from the root view.
    setRootTag(root);
  }

  @NonNull
  public static GameHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflating against the parent without attaching gives the root its layout params. The view is
    // then added only when a parent exists and attachToRoot is true.
    View view = inflater.inflate(R.layout.cpyr_game_header_view, root, false);
    if (root != null && attachToRoot) {
      root.addView(view);
    }
    return new GameHeaderViewBinding(null, view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are declared, so every id is refused.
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
