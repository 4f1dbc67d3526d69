/*
 * Shows a globe page in a WebView and links it to native features. The page calls back through a
 * JavaScript bridge named earth to open VR items, check or buy VIP and ask for the device
 * location. Native code moves the globe by loading javascript: URLs that call the page's
 * flyToPosition with a JSON string. Positions come from the view model's listener, from a location
 * fix and from the search screen's result. A stored token from AccountManager gates the search, VR
 * and VIP paths.
 */
package cn.sollelin.module.main.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.sollelin.library.base.BaseFragment;
import cn.sollelin.library.base.account.AccountManager;
import cn.sollelin.library.base.interfaces.OnLocationListener;
import cn.sollelin.library.base.interfaces.ResponseListener;
import cn.sollelin.library.base.utils.KLog;
import cn.sollelin.library.base.utils.LocationUtils;
import cn.sollelin.library.base.utils.StringUtils;
import cn.sollelin.library.base.utils.ToastUtil;
import cn.sollelin.module.main.BR;
import cn.sollelin.module.main.R;
import cn.sollelin.module.main.databinding.EarthFragmentBinding;
import cn.sollelin.module.main.entity.EarthListData;
import cn.sollelin.module.main.entity.HomeItemData;
import cn.sollelin.module.main.entity.SearchAddress;
import cn.sollelin.module.main.viewmodel.EarthViewModel;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.location.BDLocation;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.List;

@Route(path = "/earth/earthFrag")
public class EarthFragment extends BaseFragment<EarthFragmentBinding, EarthViewModel> {
    /**
     * Stays true until the first page load finishes; onPageFinished then reloads once and clears
     * it.
     */
    protected boolean isReload = true;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.earth_fragment;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
        // The WebView and the view model's listener are set up before the earth list is requested.
        initView();
        getEarthData();
    }

    private void initView() {

        WebSettings settings = mBinding.webView.getSettings();
        // JavaScript must be on for both the page and the earth bridge. Mixed content is refused
        // on API 21 and above, where that setting exists.
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setNeedInitialFocus(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        mBinding.webView.setVerticalScrollBarEnabled(false);
        // Exposes this fragment's @JavascriptInterface methods to the page under the name earth.
        mBinding.webView.addJavascriptInterface(this, "earth");
        mBinding.webView.loadUrl("https://earth.example/static/h5/earth/index.html");
        mBinding.webView.setWebViewClient(new WebViewClientImpl());

        mBinding.tvSearch.setOnClickListener(v -> {
            // Without a token the login screen opens. Otherwise the search screen opens with
            // searchType 1 for a result, using request code 1010, which onActivityResult reads.
            if (StringUtils.isEmpty(AccountManager.getToken())) {
                ARouter.getInstance().build("/mine/mineFrag/login").navigation();
            } else {
                ARouter.getInstance().build("/mine/mineFrag/search")
                        .withInt("searchType",1)
                        .navigation(getActivity(),1010);
            }
        });

        // Each item the view model delivers gets hasPano set before it is serialised, and the JSON
        // is passed as a quoted string to the page's flyToPosition.
        mViewModel.listener = data -> {
            data.setHasPano(true);
            String jsonStr = new Gson().toJson(data);
            mBinding.webView.loadUrl("javascript:flyToPosition('" + jsonStr + "');");
        };
    }

    private void toLocation() {
        LocationUtils.withFragment(this)
                .setListener(new OnLocationListener() {
                    @Override
                    public void onSuccess(BDLocation bdLocation) {
                        // Only lo and la are filled, each as the string form of the double from
                        // the fix.
                        SearchAddress searchAddress = new SearchAddress();
                        searchAddress.setLo("" + bdLocation.getLongitude());
                        searchAddress.setLa("" + bdLocation.getLatitude());
                        String jsonStr = new Gson().toJson(searchAddress);
                        mBinding.webView.loadUrl("javascript:flyToPosition('" + jsonStr + "');");
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        KLog.v("bdLocation message:" + errorMsg);
                    }
                })
                .startLocation();
    }

    @JavascriptInterface
    public void gotoVR(String itemDataStr) {
        if (StringUtils.isEmpty(AccountManager.getToken())) {
            ARouter.getInstance().build("/mine/mineFrag/login").navigation();
            return;
        }
        HomeItemData dataBean = new Gson().fromJson(itemDataStr, HomeItemData.class);
        mViewModel.onClickItem(dataBean);
    }

    @JavascriptInterface
    public boolean getVip() {
        if (StringUtils.isEmpty(AccountManager.getToken())) {
            return false;
        }
        return AccountManager.getVip() == 1;
    }

    @JavascriptInterface
    public void gotoVip() {
        if (StringUtils.isEmpty(AccountManager.getToken())) {
            ARouter.getInstance().build("/mine/mineFrag/login").navigation();
            return;
        }
        ARouter.getInstance().build("/mine/mineFrag/vip").navigation();
    }


    @JavascriptInterface
    public void goToLocation() {
        // The location request is posted to the UI thread because bridge calls arrive on another
        // thread and toLocation works with the fragment and the WebView.
        getActivity().runOnUiThread(() -> {
            toLocation();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Location settings return no RESULT_OK, so their result is handed on whatever the code.
        if (requestCode == LocationUtils.OPEN_POSITIONING_REQUEST_CODE) {
            LocationUtils.getInstance().onActivityResult(requestCode, resultCode, data);
        }
        // Request code 1010 belongs to the search screen. Its searchAddress extra is serialised to
        // JSON and sent to flyToPosition, the same way as a location fix.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1010:
                    String jsonStr = new Gson().toJson(data.getSerializableExtra("searchAddress"));
                    mBinding.webView.loadUrl("javascript:flyToPosition('" + jsonStr + "');");
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets LocationUtils go, so a reopened page locates through its own fragment.
        LocationUtils.onDestroy();
    }

    /**
     * Client that shows load errors as toasts, reloads the page once after the first load finishes
     * and keeps all navigation inside the WebView.
     */
    private final class WebViewClientImpl extends WebViewClient {
        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // the default implementation cancels the load
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // The error description is shown as a toast after the default handling.
            ToastUtil.Short(description);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (isReload) {
                // The first finished load triggers one reload. The flag is cleared at once, so the
                // reload's own finish does not repeat it.
                mBinding.webView.reload();
                isReload = false;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only the globe's own pages load here, as the "earth" bridge is open to them.
            if (url.startsWith("https://earth.example/")) {
                view.loadUrl(url);
            }
            // Returning true means the WebView never navigates on its own: allowed URLs are loaded
            // explicitly and all others are dropped.
            return true;
        }
    }

    private void getEarthData() {
        mViewModel.getEarthList(new ResponseListener<List<EarthListData>>() {
            @Override
            public void loadSuccess(List<EarthListData> entityLists) {

            }

            @Override
            public void addDisposable(Disposable disposable) {

            }

            @Override
            public void loadFailed(String code, String error) {

            }
        });
    }
}
