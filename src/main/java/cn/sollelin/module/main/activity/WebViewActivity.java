/*
 * Shows one web page in a WebView built in code, set up from Intent extras that ARouter injects
 * into the protected fields during initParam. initUi builds and configures the WebView, wires the
 * title bar and puts the view into webViewLayout before it loads url, so both clients are attached
 * before the first request. For users whose AccountManager.getVip() is not 1, initView schedules a
 * VipDialog whose delay gets shorter as an entry count kept in AppContext grows. onActivityResult
 * closes the page after a successful payment. WebViewClientImpl sends non-HTTP schemes to other
 * apps, drives the progress bar and can inject jsStr, and subclasses hook in through
 * onPageFinished and onShouldOverrideUrlLoading.
 */
package cn.sollelin.module.main.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import cn.sollelin.library.base.BaseActivity;
import cn.sollelin.library.base.account.AccountManager;
import cn.sollelin.library.base.event.BaseSimpleEvent;
import cn.sollelin.library.base.utils.AppContext;
import cn.sollelin.library.base.utils.StringUtils;
import cn.sollelin.library.base.utils.ToastUtil;
import cn.sollelin.library.base.viewmodel.NoViewModel;
import cn.sollelin.library.base.widget.BaseWebView;
import cn.sollelin.module.main.BR;
import cn.sollelin.module.main.R;
import cn.sollelin.module.main.databinding.MainActWebviewBinding;
import cn.sollelin.module.main.dialog.VipDialog;
import cn.sollelin.module.main.pay.PayManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/main/webView")
public class WebViewActivity extends BaseActivity<MainActWebviewBinding, NoViewModel> {
    /**
     * Compared only against "1" and "0" in initView, to choose which entry counter and dialog
     * timer apply; any other value, including null, schedules no dialog.
     */
    protected String isStreet;
    protected String url;
    protected boolean isVR; //VR模式
    protected boolean isNeedLogin;//登录后才能访问
    protected boolean isClearCacheWithOnCreate;//打开时清除缓存
    protected boolean isClearHistoryWithOnCreate;//打开时清除历史
    protected String title;//标题
    /**
     * Defaults to true, and the injector keeps this default when the Intent has no isShowToolbar
     * extra.
     */
    protected boolean isShowToolbar = true;//显示标题栏
    protected boolean isAutoTitle;//标题随网页变化
    protected String jsStr;//加载资源时注入的JS代码
    protected byte[] ivVrImage;//VR图片
    protected String vrImageUrl;
    protected boolean isReload;//加载完重新加载页面

    /**
     * Created in initWebView rather than declared in the layout, and set to null in onDestroy
     * after destroy().
     */
    protected BaseWebView webView;
    private VipDialog vipDialog;
    private boolean isWeixinPay;

    @Override
    public void initParam() {
        // Fills url, title and the flags from the Intent extras; initUi reads them and throws when
        // url is empty, so this injection must already have run by then.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.main_act_webview;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        // An empty or missing url is fatal: the activity throws instead of showing a blank page.
        if (TextUtils.isEmpty(url))
            throw new NullPointerException("WebRequest can not null !");
        initWebView();
        initView();
        load();
    }

    private void initWebView() {
        webView = new BaseWebView(this);
        webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAllowContentAccess(true);
        // setMixedContentMode exists only from API 21, so older versions skip it.
        if (Build.VERSION.SDK_INT >= 21)
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        settings.setAllowFileAccess(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setSupportZoom(true);
        // Pages ending in ErrCLogInfo.html are laid out at device width without a wide viewport;
        // every other page uses the wide viewport and is zoomed out to fit when it loads.
        if (url != null && url.endsWith("ErrCLogInfo.html")) {
            settings.setUseWideViewPort(false);
        } else {
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
        }
        settings.setAllowFileAccessFromFileURLs(true);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Clearing happens before any URL is loaded, so the first request of this activity already
        // sees the emptied cache and history.
        if (isClearCacheWithOnCreate)
            webView.clearCache(true);
        if (isClearHistoryWithOnCreate)
            webView.clearHistory();

        webView.setWebViewClient(new WebViewClientImpl());
        webView.setWebChromeClient(new WebChromeClientImpl());
    }

    // 初始化视图
    private void initView() {
        // The container is made visible first and may then be hidden by showToolbar, so
        // isShowToolbar alone decides its final state.
        mBinding.webViewTitleContainer.setVisibility(View.VISIBLE);
        mBinding.webViewTitle.setText(title);
        showToolbar(isShowToolbar);
        // The title bar's back button takes the same path as the hardware back key, stepping back
        // through page history before finishing.
        mBinding.webViewBack.setOnClickListener(view -> goBack());
        mBinding.webViewLayout.removeAllViews();
        mBinding.webViewLayout.addView(webView);
        // VR mode swaps in the VR back icon and the share button, hides webViewPlace and turns the
        // title white; other pages get a white title background instead.
        if (isVR) {
            initToolBar();
            if (!StringUtils.isEmpty(title)) {
                mBinding.webViewTitle.setText(title);
            }
        } else {
            mBinding.titleContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        }
        // VIP users (getVip() == 1) never get the dialog and never advance the entry counters.
        if (AccountManager.getVip() == 1) {
            return;
        }
        // 非会员进入次数越多，会员弹窗出现得越早
        int stopTime = 0;
        // The counter in AppContext is raised before the delay is chosen. The first entry waits
        // 15000 ms, the second 10000, the third 5000 and the fourth 1 ms. From the fifth entry on
        // no branch matches, so stopTime stays 0 and the dialog is posted with no delay.
        if ("1".equals(isStreet)) {   //  1   全景   0 VR
            AppContext.ENTRY_WEBVIEW_STREET_COUNT++;
            if (AppContext.ENTRY_WEBVIEW_STREET_COUNT == 1) {
                stopTime = 5 * 1000 * 3;
            } else if (AppContext.ENTRY_WEBVIEW_STREET_COUNT == 2) {
                stopTime = 10 * 1000;
            } else if (AppContext.ENTRY_WEBVIEW_STREET_COUNT == 3) {
                stopTime = 5 * 1000;
            } else if (AppContext.ENTRY_WEBVIEW_STREET_COUNT == 4) {
                stopTime = 1;
            }
            // The Runnable is kept in a field so onDestroy can remove it if the activity ends
            // before the delay runs out.
            runnable = () -> showVipDialog();
            mBinding.webViewLayout.postDelayed(runnable, stopTime);
        } else if ("0".equals(isStreet)) {
            AppContext.ENTRY_WEBVIEW_VR_COUNT++;
            if (AppContext.ENTRY_WEBVIEW_VR_COUNT == 1) {
                stopTime = 5 * 1000 * 3;
            } else if (AppContext.ENTRY_WEBVIEW_VR_COUNT == 2) {
                stopTime = 10 * 1000;
            } else if (AppContext.ENTRY_WEBVIEW_VR_COUNT == 3) {
                stopTime = 5 * 1000;
            } else if (AppContext.ENTRY_WEBVIEW_VR_COUNT == 4) {
                stopTime = 1;
            }

            runnable = () -> showVipDialog();
            mBinding.webViewLayout.postDelayed(runnable, stopTime);
        }
    }

    private void showVipDialog() {
        // The callback given to VipDialog finishes this activity whenever the dialog invokes it.
        vipDialog = new VipDialog(this, (v) -> {
            finish();
        });
        vipDialog.show();
    }

    /**
     * 处理支付页面返回的结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results for PayManager.REQUEST_CODE_PAYMENT that come back with RESULT_OK are
        // handled; any other result changes nothing here.
        if (requestCode == PayManager.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                // The outcome is read from the pay_result extra: "success" closes the page, and
                // any other value is shown together with its error and extra messages.
                String result = data.getExtras().getString("pay_result");

                if ("success".equals(result)) {
                    ToastUtil.Short("支付成功");
                    // The REFRESH_VIEW event is posted before finishing, so EventBus subscribers
                    // listening for it can update after the payment.
                    EventBus.getDefault().post(new BaseSimpleEvent<>("REFRESH_VIEW"));
                    if (vipDialog != null) vipDialog.dismiss();
                    finish();
                } else { //其他支付结果
                    String errMsg = data.getExtras().getString("error_msg"); // 错误信息
                    String extraMsg = data.getExtras().getString("extra_msg"); // 附加信息
                    showMsg(result, errMsg, extraMsg);
                }
            }
        }
    }


    private Runnable runnable;

    /**
     * Joins title with each non-empty message on its own line; for example ("fail", "timeout",
     * null) gives "fail\ntimeout".
     */
    public void showMsg(String title, String msg1, String msg2) {
        String str = title;
        if (null != msg1 && msg1.length() != 0) {
            str += "\n" + msg1;
        }
        if (null != msg2 && msg2.length() != 0) {
            str += "\n" + msg2;

        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(str);
        builder.setTitle("提示");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        AlertDialog ad = builder.create();
        ad.show();
        // AlertDialog creates its buttons only once it is shown, which is why the colour is set
        // after show().
        ad.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
    }

    //平移view
    private void translateView(int oldX, int newX) {
        // TranslateAnimation takes offsets relative to the view, so oldX and newX are pixel
        // deltas; fillAfter keeps the view at newX once the 500 ms run ends.
        Animation translateAnimation = new TranslateAnimation(oldX, newX, 0, 0);
        translateAnimation.setDuration(500);
        translateAnimation.setFillEnabled(true);
        translateAnimation.setFillAfter(true);
    }

    private void initToolBar() {
        mBinding.ivBack.setVisibility(View.GONE);
        mBinding.ivBackVr.setVisibility(View.VISIBLE);
        mBinding.webViewTitle.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.white));
        mBinding.webViewPlace.setVisibility(View.GONE);
        mBinding.vrShare.setVisibility(View.VISIBLE);
    }

    protected void load() {
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    public void showToolbar(boolean show) {
        if (show) {
            mBinding.webViewTitleContainer.setVisibility(View.VISIBLE);
        } else {
            mBinding.webViewTitleContainer.setVisibility(View.GONE);
        }
    }

    private void updateUrlContent() {
        // jsStr becomes the body of a page function updateJs, defined through one javascript: URL
        // and called through a second; the order matters because updateJs must exist before it is
        // called.
        String jsUpdateContent = String.format("javascript:function updateJs() {%s}", this.jsStr);
        webView.loadUrl(jsUpdateContent);
        webView.loadUrl("javascript:updateJs();");
    }

    /**
     * Hook for subclasses, called from WebViewClientImpl.onPageFinished after the title, the
     * reload and the progress bar are handled; it does nothing here.
     */
    protected void onPageFinished(WebView view, String url) {
    }

    /**
     * Returning true here stops WebViewClientImpl from applying its own scheme handling to url;
     * this default always returns false.
     */
    protected boolean onShouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    private final class WebChromeClientImpl extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // newProgress runs from 0 to 100; onPageStarted resets the bar to 0 and onPageFinished
            // hides it.
            mBinding.progressBar.setProgress(newProgress);

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Only when isAutoTitle is set does the page title replace the title passed in the
            // Intent.
            if (isAutoTitle) {
                mBinding.webViewTitle.setText(view.getTitle());
            }
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // No dialog is shown, so the script is answered at once and goes on.
            result.confirm();
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            // Nobody was asked, so the page gets "cancel".
            result.cancel();
            return true;
        }
    }

    private final class WebViewClientImpl extends WebViewClient {


        @Override
        public void onLoadResource(WebView view, String url) {

            // Runs for every resource the page loads, not once per page, so the script is defined
            // and called again on each load while jsStr is non-empty.
            if (!StringUtils.isEmpty(jsStr)) {
                updateUrlContent();
            }
            super.onLoadResource(view, url);
        }


        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();// 证书无效时不继续加载
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // The WebView's error description is shown as a toast, and the WebView itself handles
            // the failed page.
            ToastUtil.Short(description);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (isAutoTitle) {
                mBinding.webViewTitle.setText(view.getTitle());
            }
            // isReload is cleared right after the reload, so the onPageFinished that follows the
            // reload does not reload again.
            if (isReload) {
                webView.reload();
                isReload = false;
            }
            mBinding.progressBar.setVisibility(View.GONE);
            WebViewActivity.this.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            mBinding.progressBar.setVisibility(View.VISIBLE);
            mBinding.progressBar.setProgress(0);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // When a subclass returns true it takes full charge of url, and nothing below runs.
            if (onShouldOverrideUrlLoading(view, url))
                return true;

            // mailto:, geo: and tel: links go to an outside app through ACTION_VIEW. When no app
            // can handle them a toast is shown, and the WebView still does not navigate.
            if (url != null && (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:"))) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtil.Short("未找到可打开该链接的应用");
                }
                return true;
            } else if (url.startsWith("ujuz:")) {
                return true;
            } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                return true;
            } else if (url.contains("wx.tenpay.com")) {
                // tenpay URLs are reloaded in the same WebView with a fixed Referer header added
                // to the request.
                Map extraHeaders = new HashMap();
                extraHeaders.put("Referer", "http://mall.example");
                view.loadUrl(url, extraHeaders);
                return true;
            } else if (url.contains("weixin://wap/pay")) {
                if (!isWeixinPay) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        isWeixinPay = true;
                    } catch (Exception e) {
                        ToastUtil.Short("未检测到微信客户端");
                    }
                } else {
                    goBack();
                    isWeixinPay = false;
                }
                return true;
            } else if (url.endsWith(".apk")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                Uri downUri = Uri.parse(url);
                intent.setData(downUri);
                startActivity(intent);
                return true;
            }

            // http and https URLs are loaded in this same WebView; every other URL also returns
            // true, so no link is left to the default WebView handling.
            if (url.startsWith("http") || url.startsWith("https")) {
                view.loadUrl(url);
                return true;
            }
            return true;
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    private void goBack() {
        // Once a VIP dialog has been created, going back finishes the activity and drops the
        // dialog reference; the page-history step below still runs afterwards.
        if (vipDialog != null) {
            vipDialog = null;
            finish();
        }
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            // Finishes with RESULT_OK only when the WebView has no earlier page to return to.
            setResult(Activity.RESULT_OK); // 回退到原始页面
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pending VIP-dialog runnable is removed so it cannot fire after the activity is
        // destroyed.
        if (runnable != null)
            mBinding.webViewLayout.removeCallbacks(runnable);
        if (webView == null) return;
        goBack();
        try {
            // The WebView is destroyed and set to null; an exception from destroy is only printed,
            // and the container is still emptied afterwards.
            webView.destroy();
            webView = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        mBinding.webViewLayout.removeAllViews();
    }

}
