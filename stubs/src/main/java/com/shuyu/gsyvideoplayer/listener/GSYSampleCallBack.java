package com.shuyu.gsyvideoplayer.listener;

/**
 * Stand-in for GSYVideoPlayer's GSYSampleCallBack: player callbacks with empty defaults.
 */
public class GSYSampleCallBack {

    public void onPrepared(String url, Object... objects) {
    }
}
