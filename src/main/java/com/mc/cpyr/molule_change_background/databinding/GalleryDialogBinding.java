/*
 * Holds the views of layout chbg_gallery_dialog that callers use: an ad container, a back button,
 * the album selector pieces and a RecyclerView. Each is found by id once in the constructor, on
 * the tree that inflate builds. There are no variables or observable fields, so the
 * ViewDataBinding overrides are no-ops.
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
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of layout chbg_gallery_dialog: the views its users look up. */
public class GalleryDialogBinding extends ViewDataBinding {
  /**
   * Unlike the plain View fields, this is typed as ViewGroup, so callers can add child views into
   * it without a cast.
   */
  @NonNull
  public final ViewGroup adContainer;

  @NonNull
  public final View backButton;

  @NonNull
  public final View albumSelector;

  @NonNull
  public final View titleBar;

  @NonNull
  public final View arrowIcon;

  @NonNull
  public final TextView albumTitle;

  @NonNull
  public final RecyclerView recyclerView;

  public GalleryDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.adContainer = root.findViewById(R.id.adContainer);
    this.backButton = root.findViewById(R.id.backButton);
    this.albumSelector = root.findViewById(R.id.albumSelector);
    this.titleBar = root.findViewById(R.id.titleBar);
    this.arrowIcon = root.findViewById(R.id.arrowIcon);
    this.albumTitle = root.findViewById(R.id.albumTitle);
    this.recyclerView = root.findViewById(R.id.recyclerView);
    setRootTag(root);
  }

  @NonNull
  public static GalleryDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflated with attachToRoot false, then attached by hand only when root is non-null and
    // attachToRoot is true.
    View view = inflater.inflate(R.layout.chbg_gallery_dialog, root, false);
    if (root != null && attachToRoot) {
      root.addView(view);
    }
    return new GalleryDialogBinding(null, view);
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
