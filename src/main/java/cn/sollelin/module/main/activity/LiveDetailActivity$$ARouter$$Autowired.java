/*
 * Fills LiveDetailActivity's public liveData field from the launching Intent when ARouter
 * injection runs with that activity as the target. The activity must be started with a
 * serializable "liveData" extra.
 */
package cn.sollelin.module.main.activity;

import cn.sollelin.module.main.entity.LiveItemData;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LiveDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LiveDetailActivity substitute = (LiveDetailActivity)target;
    // The cast throws ClassCastException if the extra is a different Serializable type. A missing
    // extra leaves the field null.
    substitute.liveData = (LiveItemData)substitute.getIntent().getSerializableExtra("liveData");
  }
}
