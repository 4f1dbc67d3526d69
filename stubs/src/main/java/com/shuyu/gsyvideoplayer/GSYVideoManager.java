package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

/**
 * Stand-in for GSYVideoPlayer's shared GSYVideoManager. It decodes nothing: it holds the player
 * view now playing, the mute flag and the options, and start/pause/stop move that view's state.
 * It is its own "player".
 */
public class GSYVideoManager {

    private static GSYVideoManager videoManager;

    private StandardGSYVideoPlayer listener;
    /**
     * Mute and options are only stored, with no player to apply them to; the library passes them
     * to the media player it creates.
     */
    private boolean needMute;
    private List<VideoOptionModel> optionModelList;

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) videoManager = new GSYVideoManager();
        return videoManager;
    }

    public void setListener(StandardGSYVideoPlayer listener) {
        this.listener = listener;
    }

    public GSYVideoManager getPlayer() {
        return this;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    public boolean isNeedMute() {
        return needMute;
    }

    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
        this.optionModelList = optionModelList;
    }

    public boolean isPlaying() {
        return listener != null && listener.getCurrentState() == StandardGSYVideoPlayer.CURRENT_STATE_PLAYING;
    }

    public void start() {
        if (listener != null) listener.onVideoResume();
    }

    public void pause() {
        if (listener != null) listener.onVideoPause();
    }

    public void stop() {
        if (listener != null) listener.onVideoReset();
        listener = null;
    }
}
