/*
 * Runs video downloads one at a time. enqueue starts a DownloadRunnable on a cached thread pool
 * when no task is registered; otherwise it adds the DownloadVideoInfo to a FIFO queue unless an
 * entry with the same task id is already waiting. Running tasks sit in a map keyed by task id. The
 * finish callback given to each runnable removes its entry on "completed" or "error" and then
 * enqueues the next waiting item. Starting a download sets its status to "doing" and posts an
 * EventDownload. The class also offers static lazy values for the device's local IP and port
 * 54322, plus a recursive file delete.
 */
package app.media.transfer;

import app.util.AppUtils;

import com.solrifen.media.xgysnewone.bean.event.EventDownload;
import com.solrifen.media.xgysnewone.bean.response.DownloadVideoInfo;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;

public final class VideoDownloadController {
    public static final VideoDownloadController Companion = null;
    public static final VideoDownloadController INSTANCE;
    /**
     * Filled by LocalIpLookup on first read, and holds null when no address matched.
     */
    public static final Lazy localIp$delegate;
    /**
     * Always yields 54322, from DefaultPort.
     */
    public static final Lazy port$delegate;
    public final String TAG;
    public final Lazy executor$delegate = AppUtils.lazy(DownloadExecutorFactory.INSTANCE);
    public final Lazy queue$delegate;
    public final Lazy tasks$delegate;

    static {
        VideoDownloadControllerHolder holder = VideoDownloadControllerHolder.Companion;
        INSTANCE = VideoDownloadControllerHolder.INSTANCE;
        localIp$delegate = AppUtils.lazy(LocalIpLookup.INSTANCE);
        port$delegate = AppUtils.lazy(DefaultPort.INSTANCE);
    }

    public static final class VideoDownloadControllerHolder {
        public static final VideoDownloadControllerHolder Companion = null;
        public static final VideoDownloadController INSTANCE = new VideoDownloadController();
    }

    public VideoDownloadController() {
        this.TAG = "VideoDownloadController";
        this.tasks$delegate = AppUtils.lazy(DownloadTaskMapFactory.INSTANCE);
        this.queue$delegate = AppUtils.lazy(DownloadQueueFactory.INSTANCE);
    }

    public final LinkedBlockingQueue<DownloadVideoInfo> getQueue() {
        return (LinkedBlockingQueue) this.queue$delegate.getValue();
    }

    public final HashMap<String, DownloadRunnable> getTasks() {
        return (HashMap) this.tasks$delegate.getValue();
    }

    public final void enqueue(final DownloadVideoInfo downloadVideoInfo) {
        getTasks().size();
        // Only one download runs at a time; the rest wait in the queue without duplicates.
        if (getTasks().size() > 0) {
            // Duplicates are judged by task id against waiting items only. A second request for a
            // task that is already waiting is dropped, while a request for a task that is running
            // but not waiting is added.
            Iterator<DownloadVideoInfo> it = getQueue().iterator();
            boolean alreadyQueued = false;
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (Intrinsics.areEqual(it.next().getTask_id(), downloadVideoInfo.getTask_id())) {
                    alreadyQueued = true;
                    break;
                }
            }
            if (!alreadyQueued) {
                getQueue().offer(downloadVideoInfo);
                // Waiting items get no status change or event, unlike a download that starts.
                return;
            }
            return;
        }
        // The runnable calls this with its info. Only "completed" and "error" end the download;
        // any other status leaves the map entry in place.
        final class DownloadFinishedCallback extends Lambda<Unit> implements Function1<DownloadVideoInfo, Unit> {
            DownloadFinishedCallback() {
                super(1);
            }

            @Override
            public Unit invoke(DownloadVideoInfo info) {
                if (Intrinsics.areEqual(info.getStatus(), "completed")) {
                    // Removal uses the task id captured at enqueue time, and then the next waiting
                    // item is polled. The map is empty at that point, so enqueue starts that item
                    // at once instead of queueing it again.
                    getTasks().remove(downloadVideoInfo.getTask_id());
                    DownloadVideoInfo next = getQueue().poll();
                    if (next != null) {
                        enqueue(next);
                    }
                } else if (Intrinsics.areEqual(info.getStatus(), "error")) {
                    getTasks().remove(downloadVideoInfo.getTask_id());
                    DownloadVideoInfo next = getQueue().poll();
                    if (next != null) {
                        enqueue(next);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        DownloadRunnable task = new DownloadRunnable(downloadVideoInfo, new DownloadFinishedCallback());
        // The task is registered before it is executed, so any enqueue call made after this point
        // sees a running download and queues its item.
        getTasks().put(downloadVideoInfo.getTask_id(), task);
        EventBus bus = EventBus.getDefault();
        // The status is set before posting, so the event already carries "doing".
        downloadVideoInfo.setStatus("doing");
        bus.post(new EventDownload(downloadVideoInfo));
        ((ExecutorService) this.executor$delegate.getValue()).execute(task);
    }

    /**
     * Deletes children before their directory, because File.delete only removes an empty
     * directory. A path that does not exist is left alone.
     */
    public final void deleteRecursively(File file) {
        if (file.isDirectory()) {
            for (File file2 : file.listFiles()) {
                deleteRecursively(file2);
            }
            file.delete();
        } else if (file.exists()) {
            file.delete();
        }
    }
}
