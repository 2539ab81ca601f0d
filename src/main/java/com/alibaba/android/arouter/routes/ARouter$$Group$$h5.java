/*
 * Registers H5PlayRouter at /h5/play as a PROVIDER. Navigating the path yields a service object
 * that ARouter creates once and caches.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tz.dln.h5play.H5PlayRouter;

import java.util.Map;

/** Routes of group "h5" (hand-kept in arouter-compiler's form). */
public class ARouter$$Group$$h5 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/h5/play", RouteMeta.build(RouteType.PROVIDER, H5PlayRouter.class, "/h5/play", "h5", null, -1, -2147483648));
  }
}
