package com.solrifen.media.xgysnewone.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Player of one page of the vertical short-video feed: a fit-center cover (the player's thumb)
 * until playback starts; a tap on the video goes to the callback set with setCallBack.
 */
public class ListPlayerView extends HomePlayerView {

    public interface Callback {
        void onPlayerClick(ListPlayerView player);
    }

    /** Set by the feed when the page is shown. */
    public boolean isHorizontal;
    private ImageView coverImage;
    private Callback callBack;

    public ListPlayerView(Context context) {
        super(context);
        initCover(context);
    }

    public ListPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCover(context);
    }

    private void initCover(Context context) {
        coverImage = new ImageView(context);
        coverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setThumbImageView(coverImage);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onPlayerClick(ListPlayerView.this);
                }
            }
        });
    }

    public void setCallBack(Callback callBack) {
        this.callBack = callBack;
    }

    public void loadCoverImageFitCenter(String url) {
        Glide.with(getContext()).load(url).fitCenter().into(coverImage);
    }

    /** Resumes a paused video in place. */
    public void pauseToResume() {
        if (getCurrentState() == CURRENT_STATE_PAUSE) {
            onVideoResume();
        }
    }
}
