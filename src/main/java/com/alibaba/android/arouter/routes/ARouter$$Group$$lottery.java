/*
 * Registers the two routes of group lottery: a dial path to a fragment and a main path to an
 * activity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment;
import com.mc.cpyr.module_lottery.mvvm.view.activity.LotteryActivity;

import java.util.Map;

/** Routes of group "lottery" (hand-kept in arouter-compiler's form). */
public class ARouter$$Group$$lottery implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The dial fragment is returned as an instance to embed.
    atlas.put("/lottery/dial", RouteMeta.build(RouteType.FRAGMENT, LotteryFragment.class, "/lottery/dial", "lottery", null, -1, -2147483648));
    // The main route starts LotteryActivity directly.
    atlas.put("/lottery/main", RouteMeta.build(RouteType.ACTIVITY, LotteryActivity.class, "/lottery/main", "lottery", null, -1, -2147483648));
  }
}
