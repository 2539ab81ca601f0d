/*
 * Maps each group name to the class that registers that group's routes, so ARouter can load a
 * group only when one of its paths is first used. Routes.register in this document registers this
 * root by class name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/** Route root of the app (hand-kept in arouter-compiler's form): one group class per first path segment. */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Each key must equal the group string used in that group's RouteMeta entries and the first
    // path segment; a path whose group has no key here cannot be resolved, and a repeated key
    // would replace the earlier class.
    routes.put("app", ARouter$$Group$$app.class);
    routes.put("calendar", ARouter$$Group$$calendar.class);
    routes.put("dazibao", ARouter$$Group$$dazibao.class);
    routes.put("h5", ARouter$$Group$$h5.class);
    routes.put("extsrv", ARouter$$Group$$extsrv.class);
    routes.put("cornucopia", ARouter$$Group$$cornucopia.class);
    routes.put("kls", ARouter$$Group$$kls.class);
    routes.put("libcommon", ARouter$$Group$$libcommon.class);
    routes.put("magic", ARouter$$Group$$magic.class);
    routes.put("open", ARouter$$Group$$open.class);
    routes.put("pipe", ARouter$$Group$$pipe.class);
    routes.put("pipeext", ARouter$$Group$$pipeext.class);
    routes.put("rp", ARouter$$Group$$rp.class);
    routes.put("wallpaper", ARouter$$Group$$wallpaper.class);
    routes.put("lottery", ARouter$$Group$$lottery.class);
    routes.put("scratchers", ARouter$$Group$$scratchers.class);
    routes.put("phrase", ARouter$$Group$$phrase.class);
    routes.put("change", ARouter$$Group$$change.class);
    routes.put("photo", ARouter$$Group$$photo.class);
  }
}
