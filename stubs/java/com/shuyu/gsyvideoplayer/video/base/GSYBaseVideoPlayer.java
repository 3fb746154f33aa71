// Stand-in for GSYVideoPlayer (java module; not served by any registry): only the members this app calls.
// The player is a device and is not rebuilt: no decoder, no surface.
// This layer adds the window fullscreen: a second player of the same class laid over the
// activity's content takes over the playback and hands it back on exit.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public abstract class GSYBaseVideoPlayer extends GSYVideoControlView {
    /** Tag on the fullscreen player inside the activity's content view. */
    public static final String FULLSCREEN_TAG = "gsy_fullscreen_player";

    protected boolean mIfCurrentIsFullscreen;
    protected GSYBaseVideoPlayer mSmallPlayer;
    protected GSYBaseVideoPlayer mFullPlayer;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mFullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIfCurrentIsFullscreen) {
                    clearFullscreenLayout();
                } else {
                    startWindowFullscreen(getContext(), true, true);
                }
            }
        });
        mBackButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIfCurrentIsFullscreen) {
                    clearFullscreenLayout();
                }
            }
        });
    }

    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    /** The player that shows the playback now: the fullscreen one while it is open. */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        return mFullPlayer != null ? mFullPlayer : this;
    }

    /** Copies what is playing, and where, into another player. */
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mOriginUrl = from.mOriginUrl;
        to.mUrl = from.mUrl;
        to.mTitle = from.mTitle;
        to.mCache = from.mCache;
        to.mCachePath = from.mCachePath;
        to.mMapHeadData = from.mMapHeadData;
        to.mLooping = from.mLooping;
        to.mHadPlay = from.mHadPlay;
        to.mPlayTag = from.mPlayTag;
        to.mPlayPosition = from.mPlayPosition;
        to.mDuration = from.mDuration;
        to.mSeekOnStart = from.mSeekOnStart;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mGSYVideoProgressListener = from.mGSYVideoProgressListener;
        to.mNeedLockFull = from.mNeedLockFull;
        to.mShowPauseCover = from.mShowPauseCover;
        to.mTitleTextView.setText(from.mTitle);
        to.mPositionBase = from.getCurrentPositionWhenPlaying();
        to.mClockStart = SystemClock.uptimeMillis();
    }

    /** Moves the playback to this player and resumes the clock in the state it had. */
    private void takeOver(GSYBaseVideoPlayer from) {
        int state = from.mCurrentState;
        cloneParams(from, this);
        from.handOff();
        GSYVideoManager.instance().setListener(this);
        setStateAndUi(state);
        if (state == CURRENT_STATE_PLAYING) {
            resumeTicker();
        } else if (state == CURRENT_STATE_PREPAREING) {
            onPrepared();
        }
    }

    /** Stops this player's clock without any callback, as its playback moved elsewhere. */
    private void handOff() {
        suspendForHandOff();
    }

    private void resumeTicker() {
        mCurrentState = CURRENT_STATE_PAUSE;
        onVideoResume(false);
    }

    /**
     * actionBar and statusBar are ignored in this stub; the library hides those bars when it opens
     * the fullscreen player.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = getActivity(context);
        if (activity == null || mIfCurrentIsFullscreen) {
            return null;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class).newInstance(activity);
        } catch (Exception e) {
            throw new IllegalStateException(getClass().getName() + " needs a (Context) constructor for fullscreen", e);
        }
        full.setTag(FULLSCREEN_TAG);
        full.mIfCurrentIsFullscreen = true;
        full.mSmallPlayer = this;
        full.mBackButton.setVisibility(VISIBLE);
        content.addView(full, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mFullPlayer = full;
        full.takeOver(this);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, full);
        }
        return full;
    }

    /** Closes this fullscreen player and hands the playback back to the small one. */
    protected void clearFullscreenLayout() {
        if (!mIfCurrentIsFullscreen) {
            return;
        }
        ViewGroup parent = (ViewGroup) getParent();
        GSYBaseVideoPlayer small = mSmallPlayer;
        if (small != null) {
            small.mFullPlayer = null;
            small.takeOver(this);
        }
        release();
        if (small != null) {
            GSYVideoManager.instance().setListener(small);
        }
        if (parent != null) {
            parent.removeView(this);
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, small != null ? small : this);
        }
    }

    /** Closes the fullscreen player that the activity shows; false when none is open. */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = getActivity(context);
        if (activity == null) {
            return false;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        View full = content == null ? null : content.findViewWithTag(FULLSCREEN_TAG);
        if (full instanceof GSYBaseVideoPlayer) {
            ((GSYBaseVideoPlayer) full).clearFullscreenLayout();
            return true;
        }
        return false;
    }
}
