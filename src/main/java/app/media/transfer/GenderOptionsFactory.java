/*
 * Builds the gender choices as code-to-label pairs: "1" for male, "2" for female and "0" for not
 * shown.
 */
package app.media.transfer;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GenderOptionsFactory extends Lambda<LinkedHashMap<String, String>> implements Function0<LinkedHashMap<String, String>> {
    public static final GenderOptionsFactory INSTANCE = new GenderOptionsFactory();

    public GenderOptionsFactory() {
        super(0);
    }

    @Override
    public LinkedHashMap<String, String> invoke() {
        // A LinkedHashMap keeps insertion order, so iterating yields the codes 1, 2, 0 in that
        // order.
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("1", "男");
        linkedHashMap.put("2", "女");
        linkedHashMap.put("0", "不显示");
        return linkedHashMap;
    }
}
