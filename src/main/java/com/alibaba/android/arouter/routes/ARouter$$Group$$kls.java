/*
 * Registers LockKlService at /kls/kl as a PROVIDER. Lookups get a single cached service instance,
 * not a page.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tz.gg.lock.LockKlService;

import java.util.Map;

/** Routes of group "kls" (hand-kept in arouter-compiler's form). */
public class ARouter$$Group$$kls implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/kls/kl", RouteMeta.build(RouteType.PROVIDER, LockKlService.class, "/kls/kl", "kls", null, -1, -2147483648));
  }
}
