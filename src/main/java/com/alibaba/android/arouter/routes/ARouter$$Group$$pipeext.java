/*
 * Registers the single route of the "pipeext" group, a provider.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tz.gg.zz.nfs.adstatus.WebInterruptServer;

import java.util.Map;

/** Routes of group "pipeext" (hand-kept in arouter-compiler's form). */
public class ARouter$$Group$$pipeext implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A PROVIDER route is instantiated once by ARouter and handed out as a service, not shown as a
    // page.
    atlas.put("/pipeext/web/interrupt", RouteMeta.build(RouteType.PROVIDER, WebInterruptServer.class, "/pipeext/web/interrupt", "pipeext", null, -1, -2147483648));
  }
}
