/*
 * Registers the "wallpaper" group, two fragments and one activity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mc.cpyr.module_wallpaper.view.activity.WallpaperDetailActivity;
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperDetailFragment;
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperFragment;

import java.util.Map;

/** Routes of group "wallpaper" (hand-kept in arouter-compiler's form). */
public class ARouter$$Group$$wallpaper implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/wallpaper/main", RouteMeta.build(RouteType.FRAGMENT, WallpaperFragment.class, "/wallpaper/main", "wallpaper", null, -1, -2147483648));
    atlas.put("/wallpaper/detail/main", RouteMeta.build(RouteType.ACTIVITY, WallpaperDetailActivity.class, "/wallpaper/detail/main", "wallpaper", null, -1, -2147483648));
    // "/wallpaper/detail" and "/wallpaper/detail/main" are separate exact keys, one returning a
    // fragment and one starting an activity.
    atlas.put("/wallpaper/detail", RouteMeta.build(RouteType.FRAGMENT, WallpaperDetailFragment.class, "/wallpaper/detail", "wallpaper", null, -1, -2147483648));
  }
}
