/*
 * Registers the "scratchers" group, mapping each path to its class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mc.cpyr.module_scratchers.view.ScratchersActivity;
import com.mc.cpyr.module_scratchers.view.fragment.ScratchersFragment;

import java.util.Map;

/** Routes of group "scratchers" (hand-kept in arouter-compiler's form). */
public class ARouter$$Group$$scratchers implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The same feature appears twice: "home" yields a fragment instance to embed, while "main"
    // starts an activity.
    atlas.put("/scratchers/pages/home", RouteMeta.build(RouteType.FRAGMENT, ScratchersFragment.class, "/scratchers/pages/home", "scratchers", null, -1, -2147483648));
    atlas.put("/scratchers/pages/main", RouteMeta.build(RouteType.ACTIVITY, ScratchersActivity.class, "/scratchers/pages/main", "scratchers", null, -1, -2147483648));
  }
}
