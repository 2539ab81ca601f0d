/*
 * Registers DownloaderService as a PROVIDER route. ARouter returns such a route as a service
 * object, created once and reused, rather than a screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tz.gg.zz.adsmodule.download.DownloaderService;

import java.util.Map;

/** Routes of group "extsrv" (hand-kept in arouter-compiler's form). */
public class ARouter$$Group$$extsrv implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/extsrv/downloader", RouteMeta.build(RouteType.PROVIDER, DownloaderService.class, "/extsrv/downloader", "extsrv", null, -1, -2147483648));
  }
}
