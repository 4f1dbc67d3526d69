package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.Debuger;

/**
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer, without a renderer: it inflates
 * getLayoutId(), finds its controls by the library's id names (start, layout_bottom, progress,
 * fullscreen; surface_container if present) in that layout's package, keeps the play state and
 * runs the UI-state hooks. A url is "prepared" on the next main-loop turn; nothing is decoded.
 */
public abstract class StandardGSYVideoPlayer extends FrameLayout implements View.OnClickListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = -1;
    protected int mShrinkImageRes = -1;
    protected View mStartButton;
    protected ViewGroup mBottomContainer;
    protected SeekBar mProgressBar;
    protected ImageView mFullscreenButton;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mDismissControlTask = () -> {
        if (mCurrentState == CURRENT_STATE_PLAYING) hideAllWidget();
    };
    private String mUrl, mTitle;
    private GSYSampleCallBack mVideoAllCallBack;
    private GSYVideoProgressListener mGSYVideoProgressListener;

    /** fullFlag: there is no separate full-screen window here. */
    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    protected void init(Context context) {
        View.inflate(context, getLayoutId(), this);
        mStartButton = findViewById(id("start"));
        mBottomContainer = findViewById(id("layout_bottom"));
        mProgressBar = findViewById(id("progress"));
        mFullscreenButton = findViewById(id("fullscreen"));
        mStartButton.setOnClickListener(this);
        View surface = findViewById(id("surface_container"));
        if (surface != null) surface.setOnClickListener(this);
    }

    private int id(String name) {
        return getResources().getIdentifier(name, "id", getResources().getResourcePackageName(getLayoutId()));
    }

    /**
     * cacheWithPlay is ignored because nothing is fetched, whereas the library can cache the
     * stream while it plays.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mTitle = title;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    /** Without a url there is nothing to prepare. */
    public void startPlayLogic() {
        if (TextUtils.isEmpty(mUrl)) return;
        GSYVideoManager.instance().setListener(this);
        setStateAndUi(CURRENT_STATE_PREPAREING);
        mHandler.post(() -> {
            if (mCurrentState != CURRENT_STATE_PREPAREING) return;
            setStateAndUi(CURRENT_STATE_PLAYING);
            // Progress is reported once, all zeros, when playing begins, and never again; the
            // library reports it repeatedly with real positions while playing.
            if (mGSYVideoProgressListener != null) mGSYVideoProgressListener.onProgress(0, 0, 0, 0);
            if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        });
    }

    protected void clickStartIcon() {
        if (TextUtils.isEmpty(mUrl)) return;
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR) {
            startPlayLogic();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
        }
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) setStateAndUi(CURRENT_STATE_PAUSE);
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) setStateAndUi(CURRENT_STATE_PLAYING);
    }

    public void onVideoReset() {
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        Debuger.printfLog("setStateAndUi " + state);
        if (state == CURRENT_STATE_NORMAL) changeUiToNormal();
        else if (state == CURRENT_STATE_PREPAREING) changeUiToPreparingShow();
        else if (state == CURRENT_STATE_PLAYING) changeUiToPlayingShow();
        else if (state == CURRENT_STATE_PAUSE) changeUiToPauseShow();
        else if (state == CURRENT_STATE_ERROR) changeUiToError();
        updateStartImage();
        startDismissControlViewTimer();
    }

    @Override
    public void onClick(View v) {
        if (v == mStartButton) {
            clickStartIcon();
        } else if (mBottomContainer.getVisibility() == VISIBLE) {
            if (mCurrentState == CURRENT_STATE_PREPAREING) changeUiToPrepareingClear();
            else if (mCurrentState == CURRENT_STATE_PLAYING) changeUiToPlayingClear();
            else if (mCurrentState == CURRENT_STATE_PAUSE) changeUiToPauseClear();
        } else {
            if (mCurrentState == CURRENT_STATE_PREPAREING) changeUiToPreparingShow();
            else if (mCurrentState == CURRENT_STATE_PLAYING) changeUiToPlayingShow();
            else if (mCurrentState == CURRENT_STATE_PAUSE) changeUiToPauseShow();
            startDismissControlViewTimer();
        }
    }

    /** Shown controls hide after 2.5 s of playing. */
    private void startDismissControlViewTimer() {
        mHandler.removeCallbacks(mDismissControlTask);
        mHandler.postDelayed(mDismissControlTask, 2500);
    }

    private void showControls(int start, int bottom) {
        mStartButton.setVisibility(start);
        mBottomContainer.setVisibility(bottom);
    }

    protected void hideAllWidget() {
        showControls(INVISIBLE, INVISIBLE);
    }

    protected void changeUiToNormal() {
        showControls(VISIBLE, INVISIBLE);
    }

    protected void changeUiToPreparingShow() {
        showControls(INVISIBLE, VISIBLE);
    }

    protected void changeUiToPlayingShow() {
        showControls(VISIBLE, VISIBLE);
    }

    protected void changeUiToPauseShow() {
        showControls(VISIBLE, VISIBLE);
    }

    protected void changeUiToPlayingBufferingShow() {
        showControls(INVISIBLE, VISIBLE);
    }

    protected void changeUiToCompleteShow() {
        showControls(VISIBLE, VISIBLE);
    }

    protected void changeUiToError() {
        showControls(VISIBLE, INVISIBLE);
    }

    protected void changeUiToClear() {
        showControls(INVISIBLE, INVISIBLE);
    }

    protected void changeUiToPrepareingClear() {
        changeUiToClear();
    }

    protected void changeUiToPlayingClear() {
        changeUiToClear();
    }

    protected void changeUiToPauseClear() {
        changeUiToClear();
    }

    protected void changeUiToPlayingBufferingClear() {
        changeUiToClear();
    }

    protected void changeUiToCompleteClear() {
        showControls(VISIBLE, INVISIBLE);
    }

    /**
     * Left empty, so the start button's image never follows the state; StandardGSYVideoPlayer
     * swaps it between play and pause looks.
     */
    protected void updateStartImage() {
    }

    /** No touch gestures here, so a drag never reaches this. */
    protected void touchSurfaceMove(float deltaX, float deltaY, float y) {
    }

    public boolean onSurfaceDestroyed(Surface surface) {
        return true;
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public int getShrinkImageRes() {
        return mShrinkImageRes;
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mGSYVideoProgressListener = listener;
    }

    public void setBottomShowProgressBarDrawable(Drawable drawable, Drawable thumb) {
        mProgressBar.setProgressDrawable(drawable);
        mProgressBar.setThumb(thumb);
    }

    // Gestures, their dialogs, the thin bottom bar, the full-screen window and its keys are not
    // rebuilt: these settings are accepted and change nothing.
    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    public void setHideKey(boolean hideKey) {
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
    }

    public void setDialogProgressColor(int highLightColor, int normalColor) {
    }

    public void setDialogProgressBar(Drawable drawable) {
    }

    public void setDialogVolumeProgressBar(Drawable drawable) {
    }

    public void setBottomProgressBarDrawable(Drawable drawable) {
    }
}
