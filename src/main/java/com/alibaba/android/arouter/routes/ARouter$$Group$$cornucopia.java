/*
 * Registers the single FRAGMENT route of group cornucopia. Navigating to the withdraw path returns
 * a new WithdrawCashDialog for the caller to show.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mc.cpyr.lib_common.dialog.vest.WithdrawCashDialog;

import java.util.Map;

/** Routes of group "cornucopia" (hand-kept in arouter-compiler's form). */
public class ARouter$$Group$$cornucopia implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The first path segment equals the group name passed here.
    atlas.put("/cornucopia/fmt/withdraw", RouteMeta.build(RouteType.FRAGMENT, WithdrawCashDialog.class, "/cornucopia/fmt/withdraw", "cornucopia", null, -1, -2147483648));
  }
}
