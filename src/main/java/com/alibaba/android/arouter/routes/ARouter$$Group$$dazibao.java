/*
 * Registers the two routes of group dazibao: an activity for searching, and a result fragment that
 * takes one parameter.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.vellafen.module.dazibao.ui.search.SearchActivity;
import com.vellafen.module.dazibao.ui.search.SearchResultFragment;

import java.util.Map;

/** Routes of group "dazibao" (hand-kept in arouter-compiler's form). */
public class ARouter$$Group$$dazibao implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/dazibao/page/searching", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/dazibao/page/searching", "dazibao", null, -1, -2147483648));
    // The anonymous map declares searchKey with ARouter's type code 8, its code for String.
    // Autowiring then reads that key from the bundle as a string.
    atlas.put("/dazibao/search/result", RouteMeta.build(RouteType.FRAGMENT, SearchResultFragment.class, "/dazibao/search/result", "dazibao", new java.util.HashMap<String, Integer>(){{put("searchKey", 8); }}, -1, -2147483648));
  }
}
