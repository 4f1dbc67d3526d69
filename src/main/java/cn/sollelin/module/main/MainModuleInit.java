/*
 * Startup hooks for the main module: onInitAhead only logs a line, onInitLow does nothing, and
 * both return false.
 */
package cn.sollelin.module.main;

import android.app.Application;

import cn.sollelin.library.base.interfaces.ModuleInitImpl;
import cn.sollelin.library.base.utils.KLog;

/**
 * @ClassName: MainModuleInit
 * @Description: 业务模块初始化
 */
public class MainModuleInit implements ModuleInitImpl {

    @Override
    public boolean onInitAhead(Application application) {
        KLog.e("主业务模块初始化 -- onInitAhead");
        return false;
    }

    @Override
    public boolean onInitLow(Application application) {
        return false;
    }

}
