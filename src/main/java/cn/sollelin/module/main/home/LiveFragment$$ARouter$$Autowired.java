/*
 * Copies the route argument into LiveFragment when ARouter.inject(this) runs. searchType is read
 * from the fragment's arguments bundle, and a missing key reads as 0, which means not search mode.
 */
package cn.sollelin.module.main.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LiveFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LiveFragment substitute = (LiveFragment)target;
    substitute.searchType = substitute.getArguments().getInt("searchType");
  }
}
