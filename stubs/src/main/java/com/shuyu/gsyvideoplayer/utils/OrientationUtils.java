package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Stand-in for GSYVideoPlayer's OrientationUtils: a tap toggles the activity between landscape and
 * portrait and swaps the full-screen button's icon; from creation until releaseListener() the
 * device's rotation sensor turns it the same way when the device is turned.
 */
public class OrientationUtils {

    private final Activity activity;
    private final StandardGSYVideoPlayer videoPlayer;
    private final Drawable enlargeImage;
    private int isLand;
    private final OrientationEventListener orientationEventListener;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer videoPlayer) {
        this.activity = activity;
        this.videoPlayer = videoPlayer;
        enlargeImage = videoPlayer.getFullscreenButton().getDrawable();
        orientationEventListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int rotation) {
                // Both side ranges count as landscape and request SCREEN_ORIENTATION_LANDSCAPE, so
                // isLand is only 0 or 1; GSYVideoPlayer's OrientationUtils also tracks reverse
                // landscape, as 2.
                boolean land = (rotation > 60 && rotation < 120) || (rotation > 240 && rotation < 300);
                boolean portrait = rotation != ORIENTATION_UNKNOWN && (rotation < 30 || rotation > 330);
                if ((land && isLand == 0) || (portrait && isLand == 1)) resolveByClick();
            }
        };
        orientationEventListener.enable();
    }

    public void releaseListener() {
        orientationEventListener.disable();
    }

    public void resolveByClick() {
        isLand = isLand == 1 ? 0 : 1;
        activity.setRequestedOrientation(isLand == 1 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (isLand == 1 && videoPlayer.getShrinkImageRes() != -1) {
            videoPlayer.getFullscreenButton().setImageResource(videoPlayer.getShrinkImageRes());
        } else {
            videoPlayer.getFullscreenButton().setImageDrawable(enlargeImage);
        }
    }

    /** 1 landscape, 0 portrait. */
    public int getIsLand() {
        return isLand;
    }

    public int getScreenType() {
        return activity.getRequestedOrientation();
    }
}
