/*
 * Builds the empty map from bean id string to UploadTask. The upload controller checks this map to
 * tell whether an upload is running.
 */
package app.media.transfer;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UploadTaskMapFactory extends Lambda<HashMap<String, UploadTask>> implements Function0<HashMap<String, UploadTask>> {
    public static final UploadTaskMapFactory INSTANCE = new UploadTaskMapFactory();

    public UploadTaskMapFactory() {
        super(0);
    }

    @Override
    public HashMap<String, UploadTask> invoke() {
        return new HashMap<>();
    }
}
