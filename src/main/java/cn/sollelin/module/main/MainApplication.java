/*
 * Runs once when the process starts: it gives the application to AppContext and ARouter first,
 * then runs MainModuleInit's onInitAhead and onInitLow in that order on the same object.
 */
package cn.sollelin.module.main;

import android.app.Application;

import cn.sollelin.library.base.interfaces.ModuleInitImpl;
import cn.sollelin.library.base.utils.AppContext;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The app's start: the context, the router, then each module's init in two phases.
 */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.init(this);
        ARouter.init(this);
        ModuleInitImpl mainModule = new MainModuleInit();
        mainModule.onInitAhead(this);
        mainModule.onInitLow(this);
    }
}
