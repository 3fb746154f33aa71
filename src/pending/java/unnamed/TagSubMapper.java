package unnamed;

import com.solrifen.media.xgysnewone.bean.response.TagSubBean;

import d0.t.b.l;
import d0.t.c.j;

public final class TagSubMapper extends j implements l<TagSubBean, CharSequence> {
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
                d0.t.c.i.e(tagSubBean, "item");
                String id = tagSubBean.id;
                d0.t.c.i.d(id, "item.id");
                return id;
            case 1:
                d0.t.c.i.e(tagSubBean, "item");
                String name = tagSubBean.name;
                d0.t.c.i.d(name, "item.name");
                return name;
            default:
                throw null;
        }
    }
}
