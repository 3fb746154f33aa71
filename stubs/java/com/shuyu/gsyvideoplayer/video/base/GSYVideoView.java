// Stand-in for GSYVideoPlayer (java module; not served by any registry): only the members this app calls.
// The player is a device and is not rebuilt: no decoder, no surface.
// This layer keeps what a player keeps (url, headers, title, position, looping, state) and calls
// the callbacks in a player's order; the playback position follows the clock while playing.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Imitates a player's state machine with no media engine: setUp stores the source, prepareVideo
 * posts onPrepared at once on the main looper and reads only the length, with
 * MediaMetadataRetriever on a worker thread, and a 300 ms tick drives progress and completion.
 * mPrepareToken drops posted results that belong to an older prepare. The library instead hands
 * playback to a media player through GSYVideoManager and moves between states on that player's
 * callbacks.
 */
public abstract class GSYVideoView extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    private static final long PROGRESS_INTERVAL = 300L;

    protected Context mContext;
    protected int mCurrentState = -1;
    protected String mUrl;
    protected String mOriginUrl;
    protected String mTitle = "";
    protected boolean mCache;
    protected File mCachePath;
    protected Map<String, String> mMapHeadData = new HashMap<>();
    protected long mSeekOnStart = -1;
    protected boolean mLooping;
    protected boolean mHadPlay;
    protected String mPlayTag = "";
    protected int mPlayPosition = -22;
    protected VideoAllCallBack mVideoAllCallBack;
    protected GSYVideoProgressListener mGSYVideoProgressListener;

    protected final Handler mHandler = new Handler(Looper.getMainLooper());
    /** Position (ms) at the moment the clock last started or stopped. */
    protected long mPositionBase;
    /** Uptime at which the clock last started; meaningful only while playing. */
    protected long mClockStart;
    protected long mDuration;
    private int mPrepareToken;

    private final Runnable mProgressTick = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState != CURRENT_STATE_PLAYING) {
                return;
            }
            long position = getCurrentPositionWhenPlaying();
            if (mDuration > 0 && position >= mDuration) {
                onCompletion();
                return;
            }
            dispatchProgress();
            mHandler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    public GSYVideoView(Context context) {
        super(context);
        init(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public GSYVideoView(Context context, Boolean fullFlag) {
        super(context);
        init(context);
    }

    protected void init(Context context) {
        mContext = context;
    }

    /** Updates the UI for a new state; subclasses extend it. */
    protected void setStateAndUi(int state) {
        mCurrentState = state;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return setUp(url, cacheWithPlay, (File) null, title);
    }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        return setUp(url, cacheWithPlay, cachePath, null, title);
    }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        stopClock();
        mPrepareToken++;
        mOriginUrl = url;
        mUrl = url;
        mCache = cacheWithPlay;
        mCachePath = cachePath;
        mTitle = title == null ? "" : title;
        mMapHeadData = new HashMap<>();
        if (mapHeadData != null) {
            mMapHeadData.putAll(mapHeadData);
        }
        mPositionBase = 0;
        mDuration = 0;
        mHadPlay = false;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    /** Starts preparing the media; onPrepared follows on the main thread. */
    protected void prepareVideo() {
        mHandler.removeCallbacks(mProgressTick);
        GSYVideoManager.instance().setListener(this);
        final int token = ++mPrepareToken;
        mPositionBase = 0;
        mDuration = 0;
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onStartPrepared(mOriginUrl, mTitle, this);
        }
        setStateAndUi(CURRENT_STATE_PREPAREING);
        if (TextUtils.isEmpty(mUrl)) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (token == mPrepareToken) {
                        onError(1, -1);
                    }
                }
            });
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The library reaches onPrepared only when the media player reports that it is
                // prepared, whereas here it follows on the next main-loop turn, whatever the url
                // points to.
                if (token == mPrepareToken && mCurrentState == CURRENT_STATE_PREPAREING) {
                    onPrepared();
                }
            }
        });
        readDuration(token);
    }

    /** Asks the platform for the media's length on a worker thread; 0 means unknown. */
    private void readDuration(final int token) {
        final String url = mUrl;
        final Map<String, String> headers = new HashMap<>(mMapHeadData);
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                long duration = 0;
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        retriever.setDataSource(url, headers);
                    } else {
                        retriever.setDataSource(url.startsWith("file://") ? url.substring(7) : url);
                    }
                    String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    if (value != null) {
                        duration = Long.parseLong(value);
                    }
                } catch (Exception ignored) {
                } finally {
                    try {
                        retriever.release();
                    } catch (Exception ignored) {
                    }
                }
                final long found = duration;
                if (found > 0) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (token == mPrepareToken) {
                                mDuration = found;
                            }
                        }
                    });
                }
            }
        }, "gsy-prepare");
        worker.setDaemon(true);
        worker.start();
    }

    protected void onPrepared() {
        mHadPlay = true;
        if (mSeekOnStart > 0) {
            mPositionBase = mSeekOnStart;
            mSeekOnStart = 0;
        }
        mClockStart = SystemClock.uptimeMillis();
        setStateAndUi(CURRENT_STATE_PLAYING);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
        }
        mHandler.postDelayed(mProgressTick, PROGRESS_INTERVAL);
    }

    protected void onError(int what, int extra) {
        stopClock();
        setStateAndUi(CURRENT_STATE_ERROR);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, this);
        }
    }

    protected void onCompletion() {
        if (mLooping) {
            mPositionBase = 0;
            mClockStart = SystemClock.uptimeMillis();
            mHandler.postDelayed(mProgressTick, PROGRESS_INTERVAL);
            return;
        }
        stopClock();
        mPositionBase = mDuration;
        dispatchProgress();
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
        }
    }

    protected void dispatchProgress() {
        long position = getCurrentPositionWhenPlaying();
        long duration = getDuration();
        int progress = duration > 0 ? (int) (position * 100 / duration) : 0;
        // The buffered progress is fixed at 100 when caching and at 0 otherwise, where the library
        // takes it from the player's buffering updates.
        int secProgress = duration > 0 && mCache ? 100 : 0;
        setProgressAndTime(progress, secProgress, position, duration);
        if (mGSYVideoProgressListener != null) {
            mGSYVideoProgressListener.onProgress(progress, secProgress, (int) position, (int) duration);
        }
    }

    /** Shows the progress; the control layer draws it. */
    protected void setProgressAndTime(int progress, int secProgress, long currentTime, long totalTime) {
    }

    private void stopClock() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            mPositionBase = getCurrentPositionWhenPlaying();
        }
        mHandler.removeCallbacks(mProgressTick);
    }

    /** Stops the clock and any pending prepare without callbacks: another view took the playback. */
    protected void suspendForHandOff() {
        mPrepareToken++;
        stopClock();
        if (isInPlayingState()) {
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            stopClock();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        onVideoResume(true);
    }

    /**
     * The seek argument is ignored here, while the library seeks back to the saved position when
     * it is true; here the clock simply restarts from mPositionBase.
     */
    public void onVideoResume(boolean seek) {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            mClockStart = SystemClock.uptimeMillis();
            setStateAndUi(CURRENT_STATE_PLAYING);
            mHandler.removeCallbacks(mProgressTick);
            mHandler.postDelayed(mProgressTick, PROGRESS_INTERVAL);
        }
    }

    public void release() {
        mPrepareToken++;
        stopClock();
        mPositionBase = 0;
        if (GSYVideoManager.instance().listener() == this) {
            GSYVideoManager.instance().setListener(null);
        }
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    /**
     * Only the clock moves; the library passes the position on to the media player.
     */
    public void seekTo(long position) {
        if (position < 0) {
            position = 0;
        }
        if (mDuration > 0 && position > mDuration) {
            position = mDuration;
        }
        mPositionBase = position;
        mClockStart = SystemClock.uptimeMillis();
    }

    public long getCurrentPositionWhenPlaying() {
        long position = mPositionBase;
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            position += SystemClock.uptimeMillis() - mClockStart;
        }
        if (mDuration > 0 && position > mDuration) {
            position = mDuration;
        }
        return position;
    }

    public long getDuration() {
        return mDuration;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public boolean isInPlayingState() {
        return mCurrentState >= 0 && mCurrentState != CURRENT_STATE_NORMAL
                && mCurrentState != CURRENT_STATE_AUTO_COMPLETE && mCurrentState != CURRENT_STATE_ERROR;
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public long getSeekOnStart() {
        return mSeekOnStart;
    }

    public boolean isLooping() {
        return mLooping;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public String getPlayTag() {
        return mPlayTag;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getOriginUrl() {
        return mOriginUrl;
    }

    public Map<String, String> getMapHeadData() {
        return mMapHeadData;
    }

    public boolean isCacheWithPlay() {
        return mCache;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    public VideoAllCallBack getVideoAllCallBack() {
        return mVideoAllCallBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mGSYVideoProgressListener = listener;
    }
}
