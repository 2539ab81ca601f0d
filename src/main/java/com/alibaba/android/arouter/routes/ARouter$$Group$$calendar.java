/*
 * Registers the only route of group calendar. Its type is FRAGMENT, so navigating returns a new
 * CalendarFragment instance instead of starting a screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tool.calendar.ui.CalendarFragment;

import java.util.Map;

/** Routes of group "calendar" (hand-kept in arouter-compiler's form). */
public class ARouter$$Group$$calendar implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and the path argument must match for lookups by path to find this entry.
    atlas.put("/calendar/home/fragment", RouteMeta.build(RouteType.FRAGMENT, CalendarFragment.class, "/calendar/home/fragment", "calendar", null, -1, -2147483648));
  }
}
