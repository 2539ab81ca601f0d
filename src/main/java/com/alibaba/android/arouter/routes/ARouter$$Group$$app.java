/*
 * Maps the two paths of ARouter group app to the splash and main activities, filling the atlas
 * that route lookup reads.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tz.dln.hft.ui.MainActivity;
import com.tz.dln.hft.ui.splash.SplashActivity;

import java.util.Map;

/** Routes of group "app" (hand-kept in arouter-compiler's form). */
public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // In RouteMeta.build the last two arguments are priority and extra. Here they are -1 and
    // Integer.MIN_VALUE, and there is no parameter map.
    atlas.put("/app/activity/splash", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/app/activity/splash", "app", null, -1, -2147483648));
    atlas.put("/app/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/main", "app", null, -1, -2147483648));
  }
}
