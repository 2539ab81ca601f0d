/*
 * Registers the three routes of the "magic" group in the map it is given. Each entry maps a full
 * path to a RouteMeta that names the target class, whether it is a fragment or an activity, and
 * the group name, which equals the path's first segment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mc.cpyr.module_magic_camera.view.activity.MagicCameraResultActivity;
import com.mc.cpyr.module_magic_camera.view.fragment.MagicCameraFragment;
import com.mc.cpyr.module_magic_camera.view.fragment.MagicCameraResultFragment;

import java.util.Map;

/** Routes of group "magic" (hand-kept in arouter-compiler's form). */
public class ARouter$$Group$$magic implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Map.put replaces an earlier entry with the same key, so a repeated path would silently
    // shadow the first target.
    atlas.put("/magic/camera/home", RouteMeta.build(RouteType.FRAGMENT, MagicCameraFragment.class, "/magic/camera/home", "magic", null, -1, -2147483648));
    atlas.put("/magic/camera/result", RouteMeta.build(RouteType.FRAGMENT, MagicCameraResultFragment.class, "/magic/camera/result", "magic", null, -1, -2147483648));
    atlas.put("/magic/camera/result/main", RouteMeta.build(RouteType.ACTIVITY, MagicCameraResultActivity.class, "/magic/camera/result/main", "magic", null, -1, -2147483648));
  }
}
