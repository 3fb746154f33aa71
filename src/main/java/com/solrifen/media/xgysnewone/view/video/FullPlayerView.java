/*
 * Extends the standard GSY player with a centre-cropped cover set as its thumb, switches for its
 * bottom and top bars, and a listener for a video that plays to its end. Both constructors build
 * the cover, so playerImage exists before loadCoverImage is used.
 */
package com.solrifen.media.xgysnewone.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Player of the detail and preview screens: a cover image (the player's thumb) until playback
 * starts, a bottom bar that can be hidden, and a completion listener.
 */
public class FullPlayerView extends StandardGSYVideoPlayer {

    public interface OnCompletionListener {
        void onCompletion();
    }

    public ImageView playerImage;
    private OnCompletionListener onCompletionListener;
    private boolean hideTopLayoutWhenSmall;

    public FullPlayerView(Context context) {
        super(context);
        initCover(context);
    }

    public FullPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCover(context);
    }

    private void initCover(Context context) {
        playerImage = new ImageView(context);
        playerImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        setThumbImageView(playerImage);
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    public void setBottomShow(boolean show) {
        // GONE removes the bar from the layout rather than just hiding it.
        mBottomContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Hides the title bar while the player is not fullscreen. */
    public void setHideTopLayoutWhenSmall(Boolean hide) {
        // A null argument counts as false.
        hideTopLayoutWhenSmall = Boolean.TRUE.equals(hide);
        // Visibility is decided once, from the fullscreen state at the time of the call.
        mTopContainer.setVisibility(hideTopLayoutWhenSmall && !isIfCurrentIsFullscreen() ? View.GONE : View.VISIBLE);
    }

    public void loadCoverImage(String url) {
        Glide.with(getContext()).load(url).centerCrop().into(playerImage);
    }

    @Override
    protected void onCompletion() {
        super.onCompletion();
        // The listener is notified only when the state shows playback ran to its end.
        if (getCurrentState() == CURRENT_STATE_AUTO_COMPLETE && onCompletionListener != null) {
            onCompletionListener.onCompletion();
        }
    }
}
