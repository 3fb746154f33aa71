/*
 * Runs uploads one at a time. enqueue starts an UploadTask on a cached thread pool when no task is
 * registered; otherwise it parks the UploadBean in a FIFO queue. Running tasks are kept in a map
 * keyed by the bean's id string, and the finish callback given to each task removes its entry and
 * then enqueues the next waiting bean, which chains the uploads. Each state change is written to
 * the bean's status and posted on the default EventBus as an EventUpload. The map, queue and
 * executor come from Lazy values, and the holder class creates the shared instance.
 */
package app.media.transfer;

import app.util.AppUtils;

import com.solrifen.media.xgysnewone.bean.event.EventUpload;
import com.solrifen.media.xgysnewone.bean.response.UploadBean;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;

public final class UploadController {
    public static final UploadController Companion = null;
    public static final UploadController INSTANCE;
    public final String TAG;
    public final Lazy executor$delegate = AppUtils.lazy(UploadExecutorFactory.INSTANCE);
    public final Lazy queue$delegate;
    public final Lazy tasks$delegate;

    static {
        UploadControllerHolder holder = UploadControllerHolder.Companion;
        // The holder's static field creates the controller, and INSTANCE refers to that same
        // object.
        INSTANCE = UploadControllerHolder.INSTANCE;
    }

    public static final class UploadControllerHolder {
        public static final UploadControllerHolder Companion = null;
        public static final UploadController INSTANCE = new UploadController();
    }

    public UploadController() {
        this.TAG = "VideoDownloadController";
        this.tasks$delegate = AppUtils.lazy(UploadTaskMapFactory.INSTANCE);
        this.queue$delegate = AppUtils.lazy(UploadQueueFactory.INSTANCE);
    }

    public final HashMap<String, UploadTask> getUploadTasks() {
        return (HashMap) this.tasks$delegate.getValue();
    }

    public final LinkedBlockingQueue<UploadBean> getUploadQueue() {
        return (LinkedBlockingQueue) this.queue$delegate.getValue();
    }

    public final void enqueue(final UploadBean uploadBean) {
        getUploadTasks().size();
        // Only one upload runs at a time; the rest wait in the queue.
        if (getUploadTasks().size() > 0) {
            // Queued beans are marked "wait" and announced, so listeners can show them as pending
            // before they start.
            getUploadQueue().offer(uploadBean);
            EventBus bus = EventBus.getDefault();
            uploadBean.status = "wait";
            bus.post(new EventUpload(uploadBean));
            return;
        }
        // The task calls this with its bean. Only "completed" and "error" end the upload; any
        // other status leaves the map entry in place.
        final class UploadFinishedCallback extends Lambda<Unit> implements Function1<UploadBean, Unit> {
            UploadFinishedCallback() {
                super(1);
            }

            @Override
            public Unit invoke(UploadBean bean) {
                if (Intrinsics.areEqual(bean.status, "completed")) {
                    // Removal uses the id captured at enqueue time, and then the next waiting bean
                    // is polled. The map is empty at that point, so enqueue starts that bean at
                    // once instead of queueing it again.
                    getUploadTasks().remove(uploadBean.getIdStr());
                    UploadBean next = getUploadQueue().poll();
                    if (next != null) {
                        enqueue(next);
                    }
                } else if (Intrinsics.areEqual(bean.status, "error")) {
                    getUploadTasks().remove(uploadBean.getIdStr());
                    UploadBean next = getUploadQueue().poll();
                    if (next != null) {
                        enqueue(next);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        UploadTask uploadTask = new UploadTask(uploadBean, new UploadFinishedCallback());
        // The task is registered before it is executed, so any enqueue call made after this point
        // sees a running upload and queues its bean.
        getUploadTasks().put(uploadBean.getIdStr(), uploadTask);
        EventBus bus = EventBus.getDefault();
        // The status is set before posting, so the event already carries "doing".
        uploadBean.status = "doing";
        bus.post(new EventUpload(uploadBean));
        ((ExecutorService) this.executor$delegate.getValue()).execute(uploadTask);
    }
}
