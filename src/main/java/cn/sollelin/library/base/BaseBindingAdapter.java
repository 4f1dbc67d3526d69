/*
 * Loads images into ImageViews with Glide, both as data binding attributes and as direct calls.
 * Avatars are cropped to a circle with a grey oval for errors. Video frames and cover images are
 * decoded at a requested size and report the loaded drawable, or null on failure, to a callback.
 */
package cn.sollelin.library.base;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import cn.sollelin.library.base.interfaces.DataResponseListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

/**
 * 图片加载 (Glide)
 */
public class BaseBindingAdapter {

    @BindingAdapter("earthIcon")
    public static void loadEarthIcon(ImageView imageView, String url) {
        // No placeholder or error drawable is set, so a failed load leaves the view without an
        // image from this request.
        Glide.with(imageView).load(url).into(imageView);
    }

    /**
     * A null url, or a failed load, shows the default avatar (a grey circle).
     */
    @BindingAdapter("avatarIcon")
    public static void loadAvatarIcon(ImageView imageView, String url) {
        // A new drawable is built on every bind, so no avatar shares drawable state with another.
        GradientDrawable defaultAvatar = new GradientDrawable();
        defaultAvatar.setShape(GradientDrawable.OVAL);
        defaultAvatar.setColor(Color.LTGRAY);
        Glide.with(imageView).load(url).circleCrop().error(defaultAvatar).into(imageView);
    }

    /**
     * 视频封面: the first frame of the video at url.
     */
    public static void loadVideoFrame(int width, int height, ImageView imageView, String url,
                                      DataResponseListener<Drawable> listener) {
        // frameOf takes a time in microseconds, so 0 asks for the first frame; override makes
        // Glide decode at width by height instead of the view's size.
        load(imageView, url, RequestOptions.frameOf(0).override(width, height), listener);
    }

    /**
     * 封面图: the given cover image.
     */
    public static void loadCoverImage(int width, int height, ImageView imageView, String imageUrl,
                                      DataResponseListener<Drawable> listener) {
        load(imageView, imageUrl, new RequestOptions().override(width, height), listener);
    }

    private static void load(ImageView imageView, String url, RequestOptions options,
                             DataResponseListener<Drawable> listener) {
        // Shared by both loaders; the listener must not be null, because both callbacks call it
        // without a check.
        Glide.with(imageView).load(url).apply(options).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false lets Glide go on with its own failure handling for the target
                // after the listener has been told.
                listener.onResponse(null);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Returning false lets Glide still set the drawable into the view; the listener
                // only observes it.
                listener.onResponse(resource);
                return false;
            }
        }).into(imageView);
    }
}
