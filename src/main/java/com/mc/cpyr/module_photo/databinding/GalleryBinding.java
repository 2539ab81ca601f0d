/*
 * Wraps the views of layout photo_gallery: a tab row, a page pager and a back button. The
 * constructor resolves them by id against the root it is given. inflate creates that root,
 * attaches it to the parent only when asked, and passes no binding component. The data-binding
 * hooks are all no-ops, so the class serves purely as a holder of view lookups.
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

/** Binding of layout photo_gallery: the views its users look up. */
public class GalleryBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  @NonNull
  public final android.widget.ImageView backButton;

  public GalleryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.tabLayout = root.findViewById(R.id.tabLayout);
    this.viewPager = root.findViewById(R.id.viewPager);
    this.backButton = root.findViewById(R.id.backButton);
    setRootTag(root);
  }

  @NonNull
  public static GalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The last argument stays false so the parent only supplies layout params; the explicit
    // addView below does the attaching.
    View view = inflater.inflate(R.layout.photo_gallery, root, false);
    if (root != null && attachToRoot) {
      root.addView(view);
    }
    return new GalleryBinding(null, view);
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

  /**
   * Empty because there is no dirty state to mark, so invalidateAll schedules nothing.
   */
  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
