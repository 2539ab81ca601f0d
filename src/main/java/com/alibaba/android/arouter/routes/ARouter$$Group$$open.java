/*
 * Registers the four activity routes of the "open" group. ARouter calls loadInto when a path in
 * this group is first requested, and each path key maps to its RouteMeta.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.vellafen.openlib.ui.SecondSplashPage;
import com.vellafen.openlib.ui.container.ContainerActivity;
import com.vellafen.openlib.ui.container.ContainerFullScreenActivity;
import com.vellafen.openlib.ui.container.ContainerTitleActivity;

import java.util.Map;

/** Routes of group "open" (hand-kept in arouter-compiler's form). */
public class ARouter$$Group$$open implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every entry in this group is typed ACTIVITY, so ARouter navigation starts the target with an
    // intent rather than returning an instance; the trailing null, -1, -2147483648 are the same in
    // every entry of these tables.
    atlas.put("/open/activity/container", RouteMeta.build(RouteType.ACTIVITY, ContainerActivity.class, "/open/activity/container", "open", null, -1, -2147483648));
    atlas.put("/open/activity/container_full", RouteMeta.build(RouteType.ACTIVITY, ContainerFullScreenActivity.class, "/open/activity/container_full", "open", null, -1, -2147483648));
    atlas.put("/open/activity/container_title", RouteMeta.build(RouteType.ACTIVITY, ContainerTitleActivity.class, "/open/activity/container_title", "open", null, -1, -2147483648));
    atlas.put("/open/fragment/splash", RouteMeta.build(RouteType.ACTIVITY, SecondSplashPage.class, "/open/fragment/splash", "open", null, -1, -2147483648));
  }
}
