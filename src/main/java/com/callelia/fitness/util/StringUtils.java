/*
 * Holds string checks and conversions, plus "#name#" topic editing for an EditText.
 * insertTrendSoftware inserts a topic wrapped in a private colored span that carries the caller's
 * label object, and records that label in one of two caller-owned lists. deleteLableFromEditText
 * removes a whole topic whose span ends at the cursor and rebalances the same two lists. The lists
 * must be the same pair in both calls, because labels are matched by object identity, not equals.
 */
package com.callelia.fitness.util;

import android.graphics.Color;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 字符串工具类
 */
public class StringUtils {

    /**
     * The first alternative \s* matches any whitespace run, so replaceAll removes every whitespace
     * character, e.g. "a b\tc\n" becomes "abc".
     */
    private static final Pattern BLANK_PATTERN = Pattern.compile("\\s*|\t|\r|\n");

    /** 话题在正文里的颜色 */
    private static final int TOPIC_COLOR = Color.parseColor("#FF508A");

    /**
     * null、空串、只有空白或文字 "null" 都算空。
     */
    public static boolean isEmpty(CharSequence input) {
        // The four-letter text "null" counts as empty. The loop below treats only space, tab, CR
        // and LF as blank, so a form feed or a full-width space makes the input non-empty.
        if (input == null || "".equals(input) || "null".contentEquals(input)) {
            return true;
        }
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                return false;
            }
        }
        return true;
    }

    /**
     * "true"（不分大小写）和 "1" 为真，其余为假。
     */
    public static boolean toBool(String b) {
        if (b == null) {
            return false;
        }
        // Trimmed first, so " TRUE " and " 1 " both give true, while "yes" or "2" give false.
        String value = b.trim();
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }

    public static String replaceBlank(String str) {
        if (str == null) {
            return "";
        }
        return BLANK_PATTERN.matcher(str).replaceAll("");
    }

    /**
     * 汉字个数（昵称长度按汉字算两个字符）。
     */
    public static int getChineseNum(String str) {
        int count = 0;
        if (str != null) {
            for (int i = 0; i < str.length(); i++) {
                char c = str.charAt(i);
                // Counts only chars in U+4E00–U+9FA5, e.g. "a中b文" gives 2; punctuation and letters
                // are not counted.
                if (c >= '\u4e00' && c <= '\u9fa5') {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * 正文里的一个话题 "#name#"：以颜色标出，并记着它对应的话题对象。
     */
    private static class TopicSpan extends ForegroundColorSpan {
        /**
         * The caller's object for this topic; deletion finds it in the lists by reference.
         */
        final Object label;

        TopicSpan(Object label) {
            super(TOPIC_COLOR);
            this.label = label;
        }
    }

    /**
     * 在光标处插入话题 "#name#"。正文里还没有这个话题时它记入 chooseLableList，
     * 已经有了时记入 chooseSameLableList。
     */
    public static <T> void insertTrendSoftware(EditText editText, String name, T label,
                                               List<T> chooseLableList, List<T> chooseSameLableList) {
        if (editText == null || isEmpty(name)) {
            return;
        }
        String topic = "#" + name + "#";
        Editable editable = editText.getText();
        // Checked before inserting, otherwise the text just inserted would always be found and
        // every topic would go to the duplicate list.
        boolean chosen = editable.toString().contains(topic);
        // getSelectionStart is -1 when the field has no selection; clamping inserts the topic at
        // the start instead.
        int start = Math.max(editText.getSelectionStart(), 0);
        editable.insert(start, topic);
        // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge outside the span, so the span end
        // stays at the closing "#" that the delete check looks for.
        editable.setSpan(new TopicSpan(label), start, start + topic.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setSelection(start + topic.length());
        if (chosen) {
            chooseSameLableList.add(label);
        } else {
            chooseLableList.add(label);
        }
    }

    /**
     * 删除键落在话题末尾时整段删去话题并返回 true，同时把它的话题对象移出已选列表；
     * 正文里还有同名话题时，其中一个补进 chooseLableList。
     */
    public static <T> boolean deleteLableFromEditText(EditText editText, List<T> chooseLableList,
                                                      List<T> chooseSameLableList) {
        if (editText == null) {
            return false;
        }
        Editable editable = editText.getText();
        int selStart = editText.getSelectionStart();
        // A selected range is left to normal deletion; only a bare cursor can remove a whole
        // topic.
        if (selStart != editText.getSelectionEnd()) {
            return false;
        }
        for (TopicSpan span : editable.getSpans(0, editable.length(), TopicSpan.class)) {
            int start = editable.getSpanStart(span);
            int end = editable.getSpanEnd(span);
            // Only a span ending exactly at the cursor is removed, e.g. cursor 5 after "#跑步#" at
            // 0–5; start < 0 skips a span no longer attached to the text.
            if (end != selStart || start < 0) {
                continue;
            }
            // The topic text is read before deleting so same-named topics can be found afterwards.
            String topic = editable.subSequence(start, end).toString();
            editable.removeSpan(span);
            editable.delete(start, end);
            // If the label was a duplicate, removing it from chooseSameLableList is enough.
            // Otherwise it is removed from chooseLableList, and one remaining span with the same
            // text whose label sits in the duplicate list is moved into chooseLableList. E.g.
            // "#跑步#" inserted twice gives A in the main list and B in the duplicate list; deleting
            // A moves B to the main list.
            if (!removeSame(chooseSameLableList, span.label) && removeSame(chooseLableList, span.label)) {
                for (TopicSpan other : editable.getSpans(0, editable.length(), TopicSpan.class)) {
                    String text = editable.subSequence(editable.getSpanStart(other), editable.getSpanEnd(other)).toString();
                    if (topic.equals(text) && removeSame(chooseSameLableList, other.label)) {
                        @SuppressWarnings("unchecked")
                        T label = (T) other.label;
                        chooseLableList.add(label);
                        break;
                    }
                }
            }
            // One span at most is removed per call.
            return true;
        }
        return false;
    }

    /** 按对象本身（不是 equals）移出列表 */
    private static boolean removeSame(List<?> list, Object item) {
        // Compares by reference so that two equal labels belonging to different spans stay
        // distinct.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == item) {
                list.remove(i);
                return true;
            }
        }
        return false;
    }
}
