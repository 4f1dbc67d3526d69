/*
 * Copies the worldData, country and searchType extras from the launching Intent into a
 * WorldSubActivity when ARouter's inject is called on it. worldData is cast from a Serializable
 * extra and is null when the extra is missing, while the two ints keep their current field values
 * as defaults.
 */
package cn.sollelin.module.main.activity;

import cn.sollelin.module.main.entity.WorldListData;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WorldSubActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WorldSubActivity substitute = (WorldSubActivity)target;
    substitute.worldData = (WorldListData) substitute.getIntent().getSerializableExtra("worldData");
    substitute.country = substitute.getIntent().getIntExtra("country", substitute.country);
    substitute.searchType = substitute.getIntent().getIntExtra("searchType", substitute.searchType);
  }
}
