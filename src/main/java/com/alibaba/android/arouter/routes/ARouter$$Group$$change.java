/*
 * Registers the six routes of group change. The four FRAGMENT routes return new instances for the
 * caller to place, and the two ACTIVITY routes are started by the navigation itself.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mc.cpyr.molule_change_background.view.activity.ChangeBgEditActivity;
import com.mc.cpyr.molule_change_background.view.activity.ChangeBgModelShowActivity;
import com.mc.cpyr.molule_change_background.view.dialog.GalleryDialogFragment;
import com.mc.cpyr.molule_change_background.view.fragment.BgMainFragment;
import com.mc.cpyr.molule_change_background.view.fragment.ModelShowFragment;
import com.mc.cpyr.molule_change_background.view.fragment.ThumbnailFragment;

import java.util.Map;

/** Routes of group "change" (hand-kept in arouter-compiler's form). */
public class ARouter$$Group$$change implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every path starts with the segment change, which matches the group name given in each entry.
    atlas.put("/change/background/bg", RouteMeta.build(RouteType.FRAGMENT, BgMainFragment.class, "/change/background/bg", "change", null, -1, -2147483648));
    // The model/main path leads to an activity, while the similar model/show path leads to a
    // fragment.
    atlas.put("/change/background/model/main", RouteMeta.build(RouteType.ACTIVITY, ChangeBgModelShowActivity.class, "/change/background/model/main", "change", null, -1, -2147483648));
    atlas.put("/change/background/model/show", RouteMeta.build(RouteType.FRAGMENT, ModelShowFragment.class, "/change/background/model/show", "change", null, -1, -2147483648));
    // GalleryDialogFragment is typed FRAGMENT, so navigation returns the instance and the caller
    // decides how to show it.
    atlas.put("/change/background/gallery", RouteMeta.build(RouteType.FRAGMENT, GalleryDialogFragment.class, "/change/background/gallery", "change", null, -1, -2147483648));
    // The edit path is the second activity route. The remaining entries are fragments.
    atlas.put("/change/background/edit", RouteMeta.build(RouteType.ACTIVITY, ChangeBgEditActivity.class, "/change/background/edit", "change", null, -1, -2147483648));
    // Keys must stay unique, since a second put with the same path replaces the first entry.
    atlas.put("/change/background/thumbnail", RouteMeta.build(RouteType.FRAGMENT, ThumbnailFragment.class, "/change/background/thumbnail", "change", null, -1, -2147483648));
  }
}
