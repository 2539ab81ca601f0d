/*
 * Holds direct references to the views of layout activity_change_bg_edit, so callers reach views
 * as fields instead of searching the tree. inflate creates the view tree, and the constructor then
 * fills every field with findViewById once. The nested EditBar, ResultBar and BackgroundPanel
 * holders search the same root as the outer fields rather than a separate subtree. The layout has
 * no data variables or observable fields, so the ViewDataBinding overrides below all do nothing.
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
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.mc.cpyr.molule_change_background.sticker.StickerView;

/** Binding of layout activity_change_bg_edit: the views its users look up, the included bars' views in their own holders. */
public class ActivityChangeBgEditBinding extends ViewDataBinding {
  @NonNull
  public final View backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final View editTopLayout;

  @NonNull
  public final View editBottomLayout;

  @NonNull
  public final View resultLayout;

  @NonNull
  public final EditBar editBar;

  @NonNull
  public final ResultBar resultBar;

  @NonNull
  public final BackgroundPanel backgroundPanel;

  /**
   * The trailing 0 tells ViewDataBinding there are no observable fields. setRootTag then ties this
   * binding to root, so it can be fetched back from the view.
   */
  public ActivityChangeBgEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.backButton = root.findViewById(R.id.backButton);
    this.titleText = root.findViewById(R.id.titleText);
    this.backgroundImage = root.findViewById(R.id.backgroundImage);
    this.stickerView = root.findViewById(R.id.stickerView);
    this.editTopLayout = root.findViewById(R.id.editTopLayout);
    this.editBottomLayout = root.findViewById(R.id.editBottomLayout);
    this.resultLayout = root.findViewById(R.id.resultLayout);
    // Each holder runs its own findViewById calls on the whole root, and findViewById returns the
    // first match in the tree, so an id reused elsewhere in the layout would be found there
    // instead.
    this.editBar = new EditBar(root);
    this.resultBar = new ResultBar(root);
    this.backgroundPanel = new BackgroundPanel(root);
    setRootTag(root);
  }

  @NonNull
  public static ActivityChangeBgEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with attachToRoot false, so root only supplies layout params, then adds the view by
    // hand when asked. A null root always gives back an unattached view.
    View view = inflater.inflate(R.layout.activity_change_bg_edit, root, false);
    if (root != null && attachToRoot) {
      root.addView(view);
    }
    return new ActivityChangeBgEditBinding(null, view);
  }

  /** The views of the editBar part. */
  public static class EditBar {
    @NonNull
    public final View cancelText;
    @NonNull
    public final View galleryButton;
    @NonNull
    public final View saveButton;

    EditBar(@NonNull View root) {
      this.cancelText = root.findViewById(R.id.cancelText);
      this.galleryButton = root.findViewById(R.id.galleryButton);
      this.saveButton = root.findViewById(R.id.saveButton);
    }
  }

  /** The views of the resultBar part. */
  public static class ResultBar {
    @NonNull
    public final ViewGroup adContainer;
    @NonNull
    public final View continueEditButton;
    @NonNull
    public final View shareButton;

    ResultBar(@NonNull View root) {
      this.adContainer = root.findViewById(R.id.adContainer);
      this.continueEditButton = root.findViewById(R.id.continueEditButton);
      this.shareButton = root.findViewById(R.id.shareButton);
    }
  }

  /** The views of the backgroundPanel part. */
  public static class BackgroundPanel {
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final RecyclerView backgroundList;

    BackgroundPanel(@NonNull View root) {
      this.tabLayout = root.findViewById(R.id.tabLayout);
      this.backgroundList = root.findViewById(R.id.backgroundList);
    }
  }

  /**
   * There are no layout variables, so every id is refused with false.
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
