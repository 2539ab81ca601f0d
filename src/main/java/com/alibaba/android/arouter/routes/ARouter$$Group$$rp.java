/*
 * Registers the "rp" group, two activity routes, each mapped to its class and tagged with the
 * group name "rp".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.vellafen.storage.AndroidDataActivity;
import com.vellafen.storage.RPermissionActivity;

import java.util.Map;

/** Routes of group "rp" (hand-kept in arouter-compiler's form). */
public class ARouter$$Group$$rp implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/rp/androidData", RouteMeta.build(RouteType.ACTIVITY, AndroidDataActivity.class, "/rp/androidData", "rp", null, -1, -2147483648));
    atlas.put("/rp/main", RouteMeta.build(RouteType.ACTIVITY, RPermissionActivity.class, "/rp/main", "rp", null, -1, -2147483648));
  }
}
