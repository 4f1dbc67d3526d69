/*
 * Plays one live stream and shows its room name, description and position next to a map web page
 * for the room's longitude and latitude. initParam runs ARouter injection to fill liveData, and
 * initData and init read it afterwards. init sets up the WebView and the GSY player. For non-VIP
 * accounts it also schedules a VIP dialog three seconds later. A payment result reported in
 * onActivityResult can close the page. onPause, onResume and onDestroy pause, restart and stop the
 * player in step with the activity.
 */
package cn.sollelin.module.main.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import cn.sollelin.library.base.BaseActivity;
import cn.sollelin.library.base.account.AccountManager;
import cn.sollelin.library.base.event.BaseSimpleEvent;
import cn.sollelin.library.base.utils.ScreenUtils;
import cn.sollelin.library.base.utils.ToastUtil;
import cn.sollelin.library.base.utils.Utils;
import cn.sollelin.module.main.BR;
import cn.sollelin.module.main.R;
import cn.sollelin.module.main.databinding.LiveDetailActivityBinding;
import cn.sollelin.module.main.dialog.VipDialog;
import cn.sollelin.module.main.entity.LiveItemData;
import cn.sollelin.module.main.pay.PayManager;
import cn.sollelin.module.main.viewmodel.LiveViewModel;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/live/liveFrag/detail")
public class LiveDetailActivity extends BaseActivity<LiveDetailActivityBinding, LiveViewModel> {

    /**
     * Assigned directly by the generated injector from the "liveData" extra, which is why it is
     * public. Every later read assumes injection has already run.
     */
    public LiveItemData liveData;

    /**
     * The delayed VIP-dialog task posted on the WebView. It is kept so onDestroy can remove it,
     * and it stays null for VIP accounts.
     */
    private Runnable runnable;
    /**
     * Links device rotation to the player's fullscreen button. It is created in init and released
     * in onDestroy.
     */
    private OrientationUtils orientationUtils;
    /**
     * Held so that a successful payment can dismiss the dialog before the page finishes.
     */
    private VipDialog vipDialog;

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.live_detail_activity;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        // Sets a transparent status bar with dark text and a white navigation bar with dark icons
        // before the content is filled.
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true).
                navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
        // Must come before initData, because that method and init dereference liveData right away.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the underlying player whenever the page leaves the foreground. onResume restarts
        // it.
        mBinding.playerView.getGSYVideoManager().getPlayer().pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback starts again only if it is not already running. Any exception from the player
        // chain is swallowed, so resuming never crashes the page.
        try{
            if(!mBinding.playerView.getGSYVideoManager().getPlayer().isPlaying()){
                mBinding.playerView.getGSYVideoManager().getPlayer().start();
            }
        }catch (Exception e) {

        }
    }

    @Override
    public void initData() {
        // Runs first so the WebView settings and the player setup are in place before the map page
        // loads below.
        init();

        mBinding.ivBack.setOnClickListener(view -> {
            finish();
        });

        mBinding.tvTitle.setText(liveData.getRoomName());
        mBinding.tvLocation.setOnClickListener(view -> {
            // Reloads the same map page that initData loads at its end, built from the room's lo
            // and la values.
            mBinding.webView.loadUrl("https://map-viewer.example/static/h5/earth/index_location.html?height=200&lo="+liveData.getLo()+"&la="+liveData.getLa());
        });
        mBinding.tvTitle2.setText("#" + liveData.getRoomName());
        mBinding.tvContent.setText(liveData.getRoomDesc());
        mBinding.tvLocation.setText(liveData.getRoomPosition());
        mBinding.webView.loadUrl("https://map-viewer.example/static/h5/earth/index_location.html?height=200&lo="+liveData.getLo()+"&la="+liveData.getLa());

    }

    private void init() {
        // JavaScript, file access and automatic image loading are enabled before any loadUrl call,
        // so the map page loads with these settings.
        WebSettings settings = mBinding.webView.getSettings();
        // 如果访问的页面中有Javascript，则webView必须设置支持Javascript。
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setNeedInitialFocus(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 支持自动加载图片
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        // setMixedContentMode exists only from API 21. NEVER_ALLOW blocks HTTP subresources on an
        // HTTPS page.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        mBinding.webView.setVerticalScrollBarEnabled(false);
        // Rounds the WebView corners by 15dp converted to pixels for this screen's density.
        mBinding.webView.setRadius(Utils.dp2Px(this,15));

        // The stream is set up only when a play URL is present. startPlayLogic below runs either
        // way.
        if(!TextUtils.isEmpty(liveData.getPlayUrl())){
            mBinding.playerView.setUp(liveData.getPlayUrl(),false,"");
        }

        orientationUtils = new OrientationUtils(this, mBinding.playerView);
        //设置旋转
        mBinding.playerView.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
                // After resolveByClick toggles the orientation, getIsLand() == 1 is treated as
                // landscape. The title bar is then hidden and the player gets the full screen
                // height.
                setFullScreenView(orientationUtils.getIsLand() == 1);
            }
        });
        orientationUtils.getScreenType();

        mBinding.playerView.setShowFullAnimation(true);

        //是否可以滑动调整
        mBinding.playerView.setIsTouchWiget(true);
        // Playback starts here, at the end of the player setup, before the progress bar styling
        // calls below.
        mBinding.playerView.startPlayLogic();

        //进度条底部的进度显示颜色
        mBinding.playerView.setDialogProgressColor(ContextCompat.getColor(this, R.color.theme), ContextCompat.getColor(this, R.color.white));

        mBinding.playerView.setDialogProgressBar(getResources().getDrawable(R.drawable.video_player_custom_progress));
        //未播放时底部进度条样式
        mBinding.playerView.setBottomProgressBarDrawable(null);
        //播放时底部进度条样式
        mBinding.playerView.setBottomShowProgressBarDrawable(getResources().getDrawable(R.drawable.video_player_custom_progress), getResources().getDrawable(R.drawable.video_player_custom_seekbar_thumb));
        //音量的底部进度条的样式
        mBinding.playerView.setDialogVolumeProgressBar(getResources().getDrawable(R.drawable.video_player_custom_volce_progress_bg));

        /**
         * 设置精准seek
         */
        VideoOptionModel videoOptionModel =
                new VideoOptionModel(4, "enable-accurate-seek", 1);
        List<VideoOptionModel> list = new ArrayList<>();
        list.add(videoOptionModel);
        // The option list is set on the singleton GSYVideoManager rather than on this view, so the
        // accurate-seek option applies to players that use that manager.
        GSYVideoManager.instance().setOptionModelList(list);

        // Any VIP value other than 1 counts as non-VIP, and the dialog appears 3000 ms later. It
        // is posted on the WebView so that removeCallbacks on the same view in onDestroy can
        // cancel it.
        if (AccountManager.getVip() != 1) {
            runnable = () -> showVipDialog();
            mBinding.webView.postDelayed(runnable, 3000);
        }
    }


    /**
     * 设置全屏样式
     * @param fullscreen 是否全屏
     */
    private void setFullScreenView(boolean fullscreen) {
        // The title container is hidden in fullscreen and shown again on exit.
        mBinding.titleContainer.setVisibility(fullscreen ? View.GONE : View.VISIBLE);
        if (fullscreen) {
            ViewGroup.LayoutParams layoutParams = mBinding.playerView.getLayoutParams();
            // In fullscreen the player fills the screen height. Otherwise it goes back to a fixed
            // 200dp converted to pixels.
            layoutParams.height = ScreenUtils.getScreenHeight();
            mBinding.playerView.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = mBinding.playerView.getLayoutParams();
            layoutParams.height = Utils.dp2Px(this,200);
            mBinding.playerView.setLayoutParams(layoutParams);
        }

    }

    /**
     * 显示升级VIP对话框
     */
    private void showVipDialog() {
        // The listener given to VipDialog closes this page whenever the dialog invokes it.
        vipDialog = new VipDialog(this, view -> {
            finish();
        });
        vipDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK payment result is handled. On "success" a REFRESH_VIEW event tells
        // subscribers to reload and the page closes with its VIP dialog. Any other result shows the
        // error details and keeps the page open.
        if (requestCode == PayManager.REQUEST_CODE_PAYMENT) {
            if (RESULT_OK == resultCode) {
                String result = data.getExtras().getString("pay_result");
                if ("success".equals(result)) {
                    ToastUtil.Short("支付成功");
                    EventBus.getDefault().post(new BaseSimpleEvent<>("REFRESH_VIEW"));
                    if (vipDialog != null) vipDialog.dismiss();
                    finish();
                } else {
                    showMsg(result, data.getExtras().getString("error_msg"), data.getExtras()
                            .getString("extra_msg"));
                }
            }
        }
    }

    /**
     * Joins the title with each message that is non-null and non-empty, each on its own line. For
     * example, title "fail", msg1 "timeout" and msg2 null give "fail\ntimeout".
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
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
        // The button color is set after show(), because AlertDialog.getButton returns the button
        // only once the dialog has been created.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pending VIP dialog is cancelled first so it cannot fire after destroy, and the
        // rotation sensor is let go. Exceptions while stopping the player are ignored.
        try{
            if(runnable != null){
                mBinding.webView.removeCallbacks(runnable);
            }
            orientationUtils.releaseListener();
            mBinding.playerView.getGSYVideoManager().getPlayer().stop();
            mBinding.playerView.getGSYVideoManager().stop();
        }catch (Exception e) {

        }

    }
}
