package com.vellafen.module.dazibao.ui.search;

import com.alibaba.android.arouter.facade.template.ISyringe;

/** The injector under the name ARouter looks up (target class name + "$$ARouter$$Autowired"): the hand-kept one. */
public class SearchResultFragment$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    new SearchResultFragmentARouterAutowired().inject(target);
  }
}
