/*
 * Text span for a tag. Tapping it opens the tag detail screen for the tag's id, and the span draws
 * its text in an opaque pink-red without an underline.
 */
package app.media.transfer;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.solrifen.media.xgysnewone.bean.response.TagBean;
import com.solrifen.media.xgysnewone.ui.search.TagDetailActivity;

public final class TagClickSpan extends ClickableSpan {
    public final TagBean tag;

    public TagClickSpan(TagBean tagBean) {
        this.tag = tagBean;
    }

    @Override
    public void onClick(View view) {
        TagDetailActivity.Companion companion = TagDetailActivity.Companion;
        Context context = view.getContext();
        String tagId = this.tag.id;
        String tagName = this.tag.name;
        // Only the tag id is passed on, and the context comes from the clicked view.
        companion.start(context, tagId);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        // argb(255, 255, 38, 90) is fully opaque. The colour and underline are set after super,
        // which applies the link defaults, so these values override them.
        textPaint.setColor(Color.argb(255, 255, 38, 90));
        textPaint.setUnderlineText(false);
    }
}
