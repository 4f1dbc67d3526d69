/*
 * Wraps a standard video player view with a custom layout that adds a cover image, a loading
 * image, a mute toggle and a separate start icon, and keeps these extras in step with the player's
 * UI state changes. Callers configure it with setUp, which loads a cover or video frame into the
 * background and only then allows the start button to appear. A set of boolean flags, changed by
 * the public setters and by the image-load callback, is read by every changeUiTo override after
 * the superclass has set its own visibilities, so the flags win. Mute state and player options go
 * through the shared GSYVideoManager singleton, so they reach whatever video that manager is
 * driving.
 */
package cn.sollelin.library.base.video;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.sollelin.library.base.BaseBindingAdapter;
import cn.sollelin.library.base.R;
import cn.sollelin.library.base.event.BaseSimpleEvent;
import cn.sollelin.library.base.interfaces.DataResponseListener;
import cn.sollelin.library.base.utils.KLog;
import cn.sollelin.library.base.utils.StringUtils;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import moe.codeest.enviews.ENPlayView;

import org.greenrobot.eventbus.EventBus;

public class SimpleVideoPlayer extends StandardGSYVideoPlayer {

    protected ImageView ivBackgroundView, ivMuteSound, mIvStartBtn, ivLoading;
    protected TextView mTvCurrent, mTvTotal;
    private View.OnClickListener onClickListener;
    private View videoContainer;

    /**
     * Flags read by the changeUiTo overrides; isLoad turns true only when setUp's image callback
     * gets a drawable, and isRealTime holds the start button hidden until then.
     */
    private boolean isMute, isShowStartBtnPause = true, isForbidScroll, isForbid2Click, isRealTime = false;
    private boolean isShowStartBtn = true, isLoad, isShowAlways;
    /**
     * Reassigned in init because init runs from the superclass constructor, before the
     * two-argument and one-argument constructors set it again.
     */
    private Context mContext;
    private OrientationUtils orientationUtils;

    public SimpleVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SimpleVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public SimpleVideoPlayer(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mContext = context;
        Debuger.enable();
        videoContainer = findViewById(R.id.videoContainer);
        mTvCurrent = findViewById(R.id.current);
        mTvTotal = findViewById(R.id.total);
        ivBackgroundView = findViewById(R.id.iv_background);
        ivMuteSound = findViewById(R.id.iv_mute_sound);
        mIvStartBtn = findViewById(R.id.iv_start);
        ivLoading = findViewById(R.id.iv_background_loading);

        mIvStartBtn.setOnClickListener(v -> {
            clickStartIcon();
        });

        init();
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        onClickListener = l;
        videoContainer.setOnClickListener(l);

    }

    @Override
    public void onClick(View v) {
        // The superclass handles its own controls first; the stored listener is then called only
        // for RelativeLayout views, so taps on buttons inside the player don't reach it.
        super.onClick(v);
        if (onClickListener != null) {
            if (v instanceof RelativeLayout) {
                onClickListener.onClick(v);
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.video_player_simple_container;
    }


    @Override
    protected void hideAllWidget() {
        // With && binding tighter than ||, the start button is hidden when it is switched off, or
        // when realTime is set and no cover has loaded yet: realTime true and isLoad false hide it
        // even with isShowStartBtn true.
        super.hideAllWidget();
        if (!isMute) ivMuteSound.setVisibility(INVISIBLE);
        if (!isShowStartBtn || isRealTime && !isLoad) {
            mStartButton.setVisibility(INVISIBLE);
        }
        // Runs after super hides everything, so with isShowAlways set the bottom bar stays gone,
        // as hideControllerBar left it.
        if (isShowAlways) mBottomContainer.setVisibility(GONE);
    }


    @Override
    protected void changeUiToPlayingClear() {
        // Each clear-state override below applies the same two rules after the superclass: the
        // mute icon hides unless muted, and the start button follows the
        // isShowStartBtn/isRealTime/isLoad rule.
        super.changeUiToPlayingClear();
        if (!isMute) ivMuteSound.setVisibility(INVISIBLE);
        if (!isShowStartBtn || isRealTime && !isLoad) {
            mStartButton.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void changeUiToPauseClear() {
        super.changeUiToPauseClear();
        if (!isMute) ivMuteSound.setVisibility(INVISIBLE);
        if (!isShowStartBtn || isRealTime && !isLoad) {
            mStartButton.setVisibility(INVISIBLE);
        }

    }

    @Override
    protected void changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear();
        if (!isMute) ivMuteSound.setVisibility(INVISIBLE);
        if (!isShowStartBtn || isRealTime && !isLoad) {
            mStartButton.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void changeUiToCompleteClear() {
        super.changeUiToCompleteClear();
        if (!isMute) ivMuteSound.setVisibility(INVISIBLE);
        if (!isShowStartBtn || isRealTime && !isLoad) {
            mStartButton.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void changeUiToNormal() {
        // The mute icon is left as the superclass set it here; only the start-button rule is
        // applied.
        super.changeUiToNormal();
        if (!isShowStartBtn || isRealTime && !isLoad) {
            mStartButton.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        // The mute icon is hidden only while no cover has loaded and sound is on.
        if (!isLoad && !isMute) {
            ivMuteSound.setVisibility(INVISIBLE);
        }
        if (!isShowStartBtn || isRealTime && !isLoad) {
            mStartButton.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();

        // Playback has started, so the loading image is no longer needed.
        ivLoading.setVisibility(GONE);

        // When muted, the mute icon is left as the superclass set it; otherwise it is shown while
        // the controls are visible.
        if (!isMute) ivMuteSound.setVisibility(VISIBLE);
        if (!isShowStartBtn) {
            mStartButton.setVisibility(INVISIBLE);
        }

        // With isShowStartBtnPause false, the start button never shows during playback, even when
        // isShowStartBtn is true.
        if (!isShowStartBtnPause) {
            mStartButton.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        // Hidden whether or not sound is muted, unlike the other states.
        ivMuteSound.setVisibility(INVISIBLE);
        if (!isShowStartBtn || isRealTime && !isLoad) {
            mStartButton.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        if (!isMute) ivMuteSound.setVisibility(INVISIBLE);
        if (!isShowStartBtn || isRealTime && !isLoad) {
            mStartButton.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        if (!isMute) ivMuteSound.setVisibility(INVISIBLE);
        if (!isShowStartBtn || isRealTime && !isLoad) {
            mStartButton.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void changeUiToError() {
        super.changeUiToError();
        if (!isMute) ivMuteSound.setVisibility(INVISIBLE);
        if (!isShowStartBtn || isRealTime && !isLoad) {
            mStartButton.setVisibility(INVISIBLE);
        }
    }


    @Override
    protected void changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear();
        if (!isMute) ivMuteSound.setVisibility(INVISIBLE);
    }

    @Override
    protected void changeUiToClear() {
        super.changeUiToClear();
        if (!isMute) ivMuteSound.setVisibility(INVISIBLE);

    }


    /**
     * Exposes the superclass bottom bar and progress bar so callers can restyle or hide them
     * directly.
     */
    public View getBottomContainer() {
        return mBottomContainer;
    }

    public SeekBar getBottomSeekBarProgress() {
        return mProgressBar;
    }

    public void setShowStartBtn(boolean isShowStartBtn) {
        this.isShowStartBtn = isShowStartBtn;
    }

    public void setShowStartBtnPause(boolean isShowStartBtnPause) {
        this.isShowStartBtnPause = isShowStartBtnPause;
    }

    /**
     * Only disables the button; its visibility still follows the flags.
     */
    public void setStartBtnClickDisable() {
        mStartButton.setEnabled(false);
    }

    public ImageView getIvBackground() {
        return ivBackgroundView;
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        if (state == CURRENT_STATE_NORMAL) {
            ivBackgroundView.setVisibility(VISIBLE);
        } else {
            ivBackgroundView.setVisibility(GONE);
        }
    }

    /**
     * The start button is hidden until the image callback decides: a null drawable keeps it gone
     * for good by clearing isShowStartBtn, a non-null one sets isLoad, hides the loading image and
     * shows the button.
     */
    public void setUp(boolean realTime, int width, int height, String coverImageUrl, String url, boolean cacheWithPlay, String title) {

        isRealTime = realTime;
        mStartButton.setVisibility(GONE);
        if (!isMute) ivMuteSound.setVisibility(INVISIBLE);

        // the start button only shows once a cover image has been loaded
        if (StringUtils.isEmpty(coverImageUrl)) {
            BaseBindingAdapter.loadVideoFrame(width, height, ivBackgroundView, url, drawable -> {
                if (drawable == null) {
                    isShowStartBtn = false;
                    mStartButton.setVisibility(GONE);
                } else {
                    isLoad = true;
                    ivLoading.setVisibility(GONE);
                    isShowStartBtn = true;
                    mStartButton.setVisibility(VISIBLE);
                }
            });
        } else {
            BaseBindingAdapter.loadCoverImage(width, height, ivBackgroundView, coverImageUrl, drawable -> {
                if (drawable == null) {
                    isShowStartBtn = false;
                    mStartButton.setVisibility(GONE);
                } else {
                    isLoad = true;
                    ivLoading.setVisibility(GONE);
                    isShowStartBtn = true;
                    mStartButton.setVisibility(VISIBLE);
                }
            });
        }

        // The superclass setUp is called after the image load has been requested; the start-button
        // state is decided only in the callback.
        setUp(url, cacheWithPlay, title);
    }

    @Override
    protected void updateStartImage() {

        // Drives both the animated play view, if the layout uses one, and the custom start icon
        // from the same current state.
        if (mStartButton instanceof ENPlayView) {
            ENPlayView enPlayView = (ENPlayView) mStartButton;
            enPlayView.setDuration(300);
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                enPlayView.play();
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                enPlayView.pause();
            } else {
                enPlayView.pause();
            }
        }

        if (mIvStartBtn != null) {
            // The icon shows pause while playing, an error image on error, and start in every
            // other state.
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                mIvStartBtn.setImageResource(R.drawable.video_player_click_pause_selector);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                mIvStartBtn.setImageResource(R.drawable.video_click_error_selector);
            } else {
                mIvStartBtn.setImageResource(R.drawable.video_player_click_start_selector);
            }
        }

    }


    @Override
    protected void clickStartIcon() {
        super.clickStartIcon();
    }

    /**
     * Uses the same toggle as tapping the start icon, so whether this starts, resumes or pauses
     * depends on the current state; mute is set again afterwards because playback may start with
     * sound.
     */
    public void playVideo() {
        try {
            clickStartIcon();
            if (isMute) {
                GSYVideoManager.instance().setNeedMute(true);
            }
        } catch (Exception e) {
            // Failures are only logged, so callers get no signal that the toggle did not happen.
            KLog.v(e.getMessage());
        }
    }

    /**
     * Also toggles, so calling it while already paused may start playback.
     */
    public void pauseVideo() {
        try {
            clickStartIcon();
        } catch (Exception e) {
            KLog.v(e.getMessage());
        }
    }

    /**
     * isShowAlways is set here, so the bottom bar stays hidden after hideAllWidget and onPrepared.
     */
    public void hideControllerBar() {
        isShowStartBtn = false;
        isShowAlways = true;
        mStartButton.setVisibility(GONE);
        mBottomContainer.setVisibility(GONE);
        mFullscreenButton.setVisibility(GONE);
        mIvStartBtn.setVisibility(GONE);
        ivMuteSound.setVisibility(GONE);
        mTvCurrent.setVisibility(GONE);
        mTvTotal.setVisibility(GONE);
    }

    public void setMute(boolean mute) {
        isMute = mute;
        // The icon's selected state means sound on, so it is the opposite of mute.
        ivMuteSound.setSelected(!mute);
        GSYVideoManager.instance().setNeedMute(isMute);
    }

    @Override
    protected void touchSurfaceMove(float deltaX, float deltaY, float y) {
        // Drag gestures on the surface (seek, volume, brightness) are ignored while scrolling is
        // forbidden.
        if (!isForbidScroll) {
            super.touchSurfaceMove(deltaX, deltaY, y);
        }
    }

    public void setForbidScroll(boolean forbidScroll) {
        isForbidScroll = forbidScroll;
        // Also turns the superclass touch handling off, so forbidding and allowing must go through
        // this setter to stay in step.
        setIsTouchWiget(!isForbidScroll);
    }

    public void setForbid2Click(boolean forbid2Click) {
        isForbid2Click = forbid2Click;
    }

    public void forbidSeekBarScroll() {
        // Makes the bottom seek bar ignore taps and drags; nothing here turns it back on.
        mProgressBar.setClickable(false);
        mProgressBar.setEnabled(false);
        mProgressBar.setSelected(false);
        mProgressBar.setFocusable(false);
    }

    @Override
    public boolean onSurfaceDestroyed(Surface surface) {
        return super.onSurfaceDestroyed(surface);
    }


    /**
     * Pause failures are swallowed so the superclass detach always runs. The rotation sensor that
     * setOrientate started is let go with the view.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (orientationUtils != null) orientationUtils.releaseListener();
        try {
            GSYVideoManager.instance().pause();
        } catch (Exception e) {

        }
        super.onDetachedFromWindow();
    }

    private void init() {
        // Runs once per view from init(Context), with the custom views already found; sound starts
        // on, matching the selected mute icon.
        setHideKey(false);
        ivMuteSound.setSelected(true);
        GSYVideoManager.instance().setNeedMute(false);
        setShowFullAnimation(true);
        setIsTouchWiget(true);
        startPlayLogic();

        setDialogProgressColor(ContextCompat.getColor(mContext, R.color.white), ContextCompat.getColor(mContext, R.color.line));

        setDialogProgressBar(getResources().getDrawable(R.drawable.video_player_custom_progress));
        setBottomProgressBarDrawable(null);
        setBottomShowProgressBarDrawable(getResources().getDrawable(R.drawable.video_player_custom_progress),
                getResources().getDrawable(R.drawable.video_player_custom_seekbar_thumb));
        setDialogVolumeProgressBar(getResources().getDrawable(R.drawable.video_player_custom_volce_progress_bg));

        // Replaces the manager's option list with this single option; the manager is shared, so
        // other players using it get the same list.
        List<VideoOptionModel> list = new ArrayList<>();
        VideoOptionModel videoOptionModel = new VideoOptionModel(4, "enable-accurate-seek", 1);
        list.add(videoOptionModel);
        GSYVideoManager.instance().setOptionModelList(list);

        setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                KLog.v("SimpleVideoPlayer onProgress:" + progress);
                // A non-zero progress hides the cover; from 95 up it is shown again, e.g. progress
                // 96 leaves the cover visible over the last frames.
                if (progress != 0) ivBackgroundView.setVisibility(View.GONE);

                // show the cover again near the end of the video
                if (progress >= 95) {
                    ivBackgroundView.setVisibility(View.VISIBLE);
                }
            }
        });

        ivMuteSound.setOnClickListener(view -> {
            // Selected means sound is on, so mute is set to the current selected value and then
            // the icon flips: selected true mutes and becomes unselected. isMute is not changed
            // here, so setMute and playVideo still use the last value given to setMute.
            GSYVideoManager.instance().setNeedMute(ivMuteSound.isSelected());
            ivMuteSound.setSelected(!ivMuteSound.isSelected());
        });

        setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                // Mute is set again once the source is prepared so the stored flag holds for the
                // new playback; the bottom bar comes back unless hideControllerBar was called.
                GSYVideoManager.instance().setNeedMute(isMute);
                if (!isShowAlways) mBottomContainer.setVisibility(VISIBLE);
                if (!isShowStartBtnPause) {
                    mStartButton.setVisibility(INVISIBLE);
                }
            }
        });

    }


    @Override
    public int getShrinkImageRes() {
        // -1 means no shrink image was set, so the built-in shrink icon is used.
        if (mShrinkImageRes == -1) {
            return R.mipmap.icon_video_shrink;
        } else {
            return mShrinkImageRes;
        }
    }

    public void setOrientate(Activity activity, DataResponseListener<Integer> listener) {
        // Replaces the fullscreen button's click handler: each click rotates through
        // OrientationUtils, posts an ON_FULL_SCREEN event carrying getIsLand() as a string, then
        // passes the same value to the listener if one was given.
        orientationUtils = new OrientationUtils(activity, this);
        getFullscreenButton().setOnClickListener(v -> {
            orientationUtils.resolveByClick();
            BaseSimpleEvent baseSimpleEvent = new BaseSimpleEvent("ON_FULL_SCREEN");
            baseSimpleEvent.setEventData("" + orientationUtils.getIsLand());
            EventBus.getDefault().post(baseSimpleEvent);
            if (listener != null) {
                listener.onResponse(orientationUtils.getIsLand());
            }
        });

        orientationUtils.getScreenType();
    }

}
