/*
 * Supplies the fixed port number 54322 as a no-argument function, which the download controller
 * reads through its lazy port value.
 */
package app.media.transfer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultPort extends Lambda<Integer> implements Function0<Integer> {
    public static final DefaultPort INSTANCE = new DefaultPort();

    public DefaultPort() {
        super(0);
    }

    @Override
    public Integer invoke() {
        return 54322;
    }
}
