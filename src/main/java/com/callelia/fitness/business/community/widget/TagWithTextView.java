/*
 * Text view for feed content in which each "#name#" topic mention is coloured and opens that
 * topic's page when tapped. setTextAndTags finds every occurrence of each tag name and marks it
 * with a TopicSpan that holds the topic id. The link movement method is set only when at least one
 * mention was found, since clickable spans need it to receive taps.
 */
package com.callelia.fitness.business.community.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.callelia.fitness.business.topic.TopicDetailActivity;

import java.util.Map;

/**
 * Feed text whose topics ("#name#") are coloured and open the topic's page when tapped.
 */
public class TagWithTextView extends TextView {

    /**
     * Parsed once and shared by every TopicSpan.
     */
    private static final int TAG_COLOR = Color.parseColor("#FF508A");

    public TagWithTextView(Context context) {
        super(context);
    }

    public TagWithTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagWithTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param content the text
     * @param tags    topic id to topic name; every "#name#" in the text becomes a link to its topic
     */
    public void setTextAndTags(String content, Map<String, String> tags) {
        // Null content is treated as empty text, so the search below never sees null.
        if (content == null) {
            content = "";
        }
        // Without tags the text is set plainly, with no spans and no movement method.
        if (tags == null || tags.isEmpty()) {
            setText(content);
            return;
        }
        SpannableString text = new SpannableString(content);
        boolean linked = false;
        for (Map.Entry<String, String> tag : tags.entrySet()) {
            // An empty name would make the pattern "##", which could match text that is not a
            // topic, so such tags are skipped.
            if (TextUtils.isEmpty(tag.getValue())) {
                continue;
            }
            String topic = "#" + tag.getValue() + "#";
            // The search resumes after the end of each match, so matches do not overlap: in "#run#
            // #run#" spans start at 0 and 6.
            for (int start = content.indexOf(topic); start >= 0; start = content.indexOf(topic, start + topic.length())) {
                // Exclusive-exclusive spans do not grow when text is typed at their edges.
                text.setSpan(new TopicSpan(tag.getKey()), start, start + topic.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                linked = true;
            }
        }
        setText(text);
        // Needed so taps reach the ClickableSpans; skipped when nothing matched.
        if (linked) {
            setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private static class TopicSpan extends ClickableSpan {
        private final String topicId;

        TopicSpan(String topicId) {
            this.topicId = topicId;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // Opens the topic page with the map key captured when the span was made.
            TopicDetailActivity.launchActivity(widget.getContext(), topicId);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Draws every topic in the tag colour with no underline, replacing the default link
            // look.
            ds.setColor(TAG_COLOR);
            ds.setUnderlineText(false);
        }
    }
}
