/*
 * Reads the WorldMenu parcelable stored under "worldMenu" in the fragment's arguments into
 * WorldSubFragment.worldMenu when ARouter.inject(this) runs. With no such entry, the field becomes
 * null.
 */
package cn.sollelin.module.main.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WorldSubFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WorldSubFragment substitute = (WorldSubFragment)target;
    substitute.worldMenu = substitute.getArguments().getParcelable("worldMenu");
  }
}
