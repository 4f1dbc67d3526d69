/*
 * Loads the world menu and its place lists from MainApi and opens a place's detail page.
 * getMenuList only hands menus to its listener. getVRList both notifies its listener and appends
 * to worldItems, which the item layout binds with this view model as an extra. worldMenu, set
 * through setWorldMenu, supplies the country passed on when an item opens, so it must be set
 * before a logged-in user taps an item.
 */
package cn.sollelin.module.main.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.AndroidViewModel;

import cn.sollelin.library.base.account.AccountManager;
import cn.sollelin.library.base.interfaces.ResponseListener;
import cn.sollelin.library.base.network.RetrofitManager;
import cn.sollelin.library.base.observer.ResponseObserver;
import cn.sollelin.library.base.utils.RxUtils;
import cn.sollelin.library.base.utils.StringUtils;
import cn.sollelin.module.main.BR;
import cn.sollelin.module.main.R;
import cn.sollelin.module.main.api.MainApi;
import cn.sollelin.module.main.entity.WorldListData;
import cn.sollelin.module.main.entity.WorldMenu;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class WorldViewModel extends AndroidViewModel {

    /**
     * Null until setWorldMenu runs; onClickItem reads its country only when the user is logged in.
     */
    public WorldMenu worldMenu;

    public ObservableArrayList<WorldListData> worldItems = new ObservableArrayList<>();
    /**
     * The viewModel extra lets each item layout call onClickItem.
     */
    public ItemBinding<WorldListData> worldItemBinding = ItemBinding.<WorldListData>of(BR.dataBean,R.layout.world_sub_fragment_item)
            .bindExtra(BR.viewModel,this);

    public WorldViewModel(@NonNull Application application) {
        super(application);
    }

    public void setWorldMenu(WorldMenu worldMenu) {
        this.worldMenu = worldMenu;
    }

    /**
     * Results are not stored here. The listener gets the menu list on success, or the code and
     * message on failure.
     */
    public void getMenuList(int level, int country, ResponseListener<List<WorldMenu>> listener){
        RetrofitManager.create(MainApi.class)
                .getWorldMenu(level,country)
                .compose(RxUtils.responseTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ResponseObserver<List<WorldMenu>>() {
                    @Override
                    public void onSuccess(List<WorldMenu> data) {
                        listener.loadSuccess(data);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        // Failures also reach the listener, so the caller can show its own error.
                        listener.loadFailed(code,msg);
                    }
                });
    }
    /**
     * Country 1 uses the country endpoint, which takes no parentId. Every other value uses the world
     * list with parentId. Both paths notify the listener before appending to worldItems, so the
     * listener can clear the old items first.
     */
    public void getVRList(int level, int country,int parentId, ResponseListener<List<WorldListData>> listener){
        if(country == 1){
            RetrofitManager.create(MainApi.class)
                    .getCountryList(level,country)
                    .compose(RxUtils.responseTransformer())
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(new ResponseObserver<List<WorldListData>>() {
                        @Override
                        public void onSuccess(List<WorldListData> data) {
                            listener.loadSuccess(data);
                            // Nothing in this class clears worldItems, so each load adds to the
                            // end unless the listener clears the list.
                            worldItems.addAll(data);
                        }

                        @Override
                        public void onError(String code, String msg) {
                            listener.loadFailed(code,msg);
                        }
                    });
        }else {
            // Any country other than 1, including 0 or a negative value, takes this path with
            // parentId.
            RetrofitManager.create(MainApi.class)
                    .getWorldList(level,country,parentId)
                    .compose(RxUtils.responseTransformer())
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(new ResponseObserver<List<WorldListData>>() {
                        @Override
                        public void onSuccess(List<WorldListData> data) {
                            listener.loadSuccess(data);
                            worldItems.addAll(data);
                        }

                        @Override
                        public void onError(String code, String msg) {
                            listener.loadFailed(code,msg);
                        }
                    });
        }

    }

    /**
     * Without a token the user is sent to login and the item is not opened. With a token, the
     * detail page receives the item as worldData and worldMenu's country.
     */
    public void onClickItem(WorldListData item) {
        String token = AccountManager.getToken();
        if(StringUtils.isEmpty(token)){
            ARouter.getInstance().build("/mine/mineFrag/login").navigation();
        }else {
            ARouter.getInstance().build("/world/worldFrag/sub/detail")
                    .withSerializable("worldData",item)
                    .withInt("country",worldMenu.getCountry())
                    .navigation();
        }
    }
}
