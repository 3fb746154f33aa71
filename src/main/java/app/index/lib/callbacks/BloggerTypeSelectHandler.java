/*
 * Handles picking a blogger type: it records the chosen type on the fragment, shows its name in
 * the type label, and reloads the blogger list for that type using the fragment's current search
 * keywords.
 */
package app.index.lib.callbacks;

import android.widget.TextView;

import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.bean.response.BloggerTypeBean;
import com.solrifen.media.xgysnewone.ui.index.lib.BloggerTabFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BloggerTypeSelectHandler extends Lambda<Unit> implements Function1<BloggerTypeBean, Unit> {
    public final BloggerTabFragment fragment;

    public BloggerTypeSelectHandler(BloggerTabFragment bloggerTabFragment) {
        super(1);
        this.fragment = bloggerTabFragment;
    }

    @Override
    public Unit invoke(BloggerTypeBean obj) {
        BloggerTypeBean bloggerTypeBean2 = (BloggerTypeBean) obj;
        Intrinsics.checkNotNullParameter(bloggerTypeBean2, "bloggerTypeBean");
        // Stored before the reload so later reads of selectedType, such as the type popup syncing
        // its list, see this choice.
        this.fragment.selectedType = bloggerTypeBean2;
        TextView textView = (TextView) this.fragment.findCachedView(R.id.tv_type);
        // The cached label lookup may return null; the text update is then skipped, but the reload
        // below still runs.
        if (textView != null) {
            textView.setText(bloggerTypeBean2.name);
        }
        BloggerTabFragment bloggerTabFragment = this.fragment;
        String str = bloggerTabFragment.keywords;
        String str2 = bloggerTypeBean2.id;
        Intrinsics.checkNotNullExpressionValue(str2, "bloggerTypeBean.id");
        bloggerTabFragment.loadBloggers(str, str2);
        return Unit.INSTANCE;
    }
}
