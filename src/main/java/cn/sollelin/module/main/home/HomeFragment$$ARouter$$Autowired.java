/*
 * Fills HomeFragment's searchType from the int argument named searchType when ARouter injection
 * runs on a HomeFragment.
 */
package cn.sollelin.module.main.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HomeFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeFragment homeFragment = (HomeFragment) target;
    // The fragment must have an arguments bundle. A missing key reads as 0, which HomeFragment
    // treats as the normal feed.
    homeFragment.searchType = homeFragment.getArguments().getInt("searchType");
  }
}
