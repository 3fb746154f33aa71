/*
 * Coroutine body that pulls ten preview frames from the activity's video and hands them to the UI.
 * It opens the video with MediaMetadataRetriever, reads its duration, adds frames to the
 * activity's bitmaps list, and posts ActivityInitRunnable to the main thread. Any failure is
 * printed and the UI step is skipped, and the retriever is released in every case.
 */
package app.index.medialib.child.callbacks;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.solrifen.media.xgysnewone.ui.index.medialib.child.CreatCenterEditPicActivity;

import app.log.LogUtils;
import app.util.AppUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import com.qunidayede.supportlibrary.AppContextHolder;
import support.base.BaseApplication;

import java.util.ArrayList;
import java.util.Objects;

/* compiled from: CreatCenterEditPicActivity.kt */
@DebugMetadata(c = "com.solrifen.media.xgysnewone.ui.index.medialib.child.CreatCenterEditPicActivity$startParseVideo$1", f = "CreatCenterEditPicActivity.kt", l = {}, m = "invokeSuspend")
public final class MediaFrameExtractor extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final CreatCenterEditPicActivity activity;

    public MediaFrameExtractor(CreatCenterEditPicActivity creatCenterEditPicActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = creatCenterEditPicActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        MediaFrameExtractor mediaFrameExtractor = new MediaFrameExtractor(this.activity, completion);
        mediaFrameExtractor.scope = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) mediaFrameExtractor;
    }

    // Creates a fresh instance bound to the same activity and runs its body at once; the body
    // contains no suspension point, so it completes within this call.
    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        Continuation continuation = (Continuation) obj2;
        Intrinsics.checkNotNullParameter(continuation, "completion");
        MediaFrameExtractor mediaFrameExtractor = new MediaFrameExtractor(this.activity, continuation);
        mediaFrameExtractor.scope = (CoroutineScope) obj;
        return mediaFrameExtractor.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any work starts.
        kotlin.ResultKt.throwOnFailure(obj);
        Uri parse = Uri.parse(CreatCenterEditPicActivity.getVideoPath(this.activity).toString());
        Intrinsics.checkNotNullExpressionValue(parse, "Uri.parse(videoPath.toString())");
        CreatCenterEditPicActivity creatCenterEditPicActivity = this.activity;
        Objects.requireNonNull(creatCenterEditPicActivity);
        LogUtils.log("AAAAAA开始解析视频===parseVideoPics--" + parse.getPath());
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            try {
                LogUtils.log("----------try----------");
                BaseApplication context = AppContextHolder.context;
                if (context != null) {
                    mediaMetadataRetriever.setDataSource(context, parse);
                    // Key 9 is METADATA_KEY_DURATION, returned as a string of milliseconds; a null
                    // or non-numeric value throws and is caught below.
                    String extractMetadata = mediaMetadataRetriever.extractMetadata(9);
                    Intrinsics.checkNotNullExpressionValue(extractMetadata, "retriever.extractMetadat…er.METADATA_KEY_DURATION)");
                    int intValue = Integer.valueOf(extractMetadata).intValue() / 1000;
                    // Step between frames in milliseconds: a 60,000 ms video gives 3,000 ms.
                    int intValue2 = Integer.valueOf(extractMetadata).intValue() / 20;
                    // Ten frames at 5% steps through the first half of the video
                    for (int i = 1; i <= 10; i++) {
                        // getFrameAtTime takes microseconds, hence the * 1000; in the 60,000 ms
                        // example the frames run from 3,000,000 to 30,000,000 µs. The long cast
                        // keeps the product from overflowing an int, and option 2 is
                        // OPTION_CLOSEST_SYNC.
                        Bitmap frameAtTime = mediaMetadataRetriever.getFrameAtTime(((long) i) * intValue2 * 1000L, 2);
                        ArrayList<Bitmap> arrayList = creatCenterEditPicActivity.bitmaps;
                        // A null frame, which getFrameAtTime returns when none can be read, is
                        // appended as is; nothing is added when bitmaps is null.
                        if (arrayList != null) {
                            arrayList.add(frameAtTime);
                        }
                    }
                    // Posted only after all ten frames are collected, because its view and adapter
                    // calls must run on the main thread.
                    creatCenterEditPicActivity.runOnUiThread(new ActivityInitRunnable(creatCenterEditPicActivity));
                } else {
                    // This exception is a RuntimeException, so the catch below swallows it and no
                    // UI step runs.
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            return Unit.INSTANCE;
        } finally {
            try {
                // Runs whether or not extraction succeeded, freeing the retriever's native
                // resources; a failure here is only printed.
                mediaMetadataRetriever.release();
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
    }
}
