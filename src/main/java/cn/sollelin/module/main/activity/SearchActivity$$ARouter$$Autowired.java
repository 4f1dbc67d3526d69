/*
 * Copies the launching intent's "searchType" int extra into a SearchActivity's searchType field
 * when ARouter injects it, and keeps the field's current value when the extra is absent.
 */
package cn.sollelin.module.main.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchActivity substitute = (SearchActivity)target;
    substitute.searchType = substitute.getIntent().getIntExtra("searchType", substitute.searchType);
  }
}
