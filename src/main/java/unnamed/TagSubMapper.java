/*
 * Turns a TagSubBean into text: kind 0 returns its id and kind 1 its name, each as a CharSequence.
 * ID_SELECTOR and NAME_SELECTOR are shared instances of the two kinds, and other kinds throw a
 * NullPointerException.
 */
package unnamed;

import com.solrifen.media.xgysnewone.bean.response.TagSubBean;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
public final class TagSubMapper extends Lambda<CharSequence> implements Function1<TagSubBean, CharSequence> {
    public final int kind;
    public static final TagSubMapper ID_SELECTOR = new TagSubMapper(0);
    public static final TagSubMapper NAME_SELECTOR = new TagSubMapper(1);

    public TagSubMapper(int i) {
        super(1);
        this.kind = i;
    }

    @Override // d0.t.b.l
    public final CharSequence invoke(TagSubBean tagSubBean) {
        switch (this.kind) {
            case 0:
                // Throws if the item or its id is null, so a missing id fails here instead of
                // becoming null text.
                Intrinsics.checkNotNullParameter(tagSubBean, "item");
                String id = tagSubBean.id;
                Intrinsics.checkNotNullExpressionValue(id, "item.id");
                return id;
            case 1:
                // The same checks apply to the name: a null item or a null name throws.
                Intrinsics.checkNotNullParameter(tagSubBean, "item");
                String name = tagSubBean.name;
                Intrinsics.checkNotNullExpressionValue(name, "item.name");
                return name;
            default:
                throw null;
        }
    }
}
