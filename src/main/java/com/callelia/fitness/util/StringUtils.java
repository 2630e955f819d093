package com.callelia.fitness.util;

import android.graphics.Color;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;

import com.callelia.fitness.business.feed.vo.LabelVO;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 字符串工具类
 */
public class StringUtils {

    private static final Pattern BLANK_PATTERN = Pattern.compile("\\s*|\t|\r|\n");

    /** 话题在正文里的颜色 */
    private static final int TOPIC_COLOR = Color.parseColor("#FF508A");

    /**
     * null、空串、只有空白或文字 "null" 都算空。
     */
    public static boolean isEmpty(CharSequence input) {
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
                if (c >= '\u4e00' && c <= '\u9fa5') {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * 在光标处插入话题 "#name#"，以颜色标出。话题第一次选中记入 chooseLableList，
     * 已选过的同一话题记入 chooseSameLableList。
     */
    public static void insertTrendSoftware(EditText editText, String name, LabelVO label,
                                           List<LabelVO> chooseLableList, List<LabelVO> chooseSameLableList) {
        if (editText == null || isEmpty(name)) {
            return;
        }
        String topic = "#" + name + "#";
        Editable editable = editText.getText();
        int start = Math.max(editText.getSelectionStart(), 0);
        editable.insert(start, topic);
        editable.setSpan(new ForegroundColorSpan(TOPIC_COLOR), start, start + topic.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setSelection(start + topic.length());

        boolean chosen = false;
        for (LabelVO item : chooseLableList) {
            if (String.valueOf(item.getId()).equals(String.valueOf(label.getId()))) {
                chosen = true;
                break;
            }
        }
        if (chosen) {
            chooseSameLableList.add(label);
        } else {
            chooseLableList.add(label);
        }
    }

    /**
     * 删除键落在话题末尾时整段删去话题并返回 true；同一话题再无其他出现时把它移出已选列表。
     */
    public static boolean deleteLableFromEditText(EditText editText, List<LabelVO> chooseLableList,
                                                  List<LabelVO> chooseSameLableList) {
        if (editText == null) {
            return false;
        }
        Editable editable = editText.getText();
        int selStart = editText.getSelectionStart();
        if (selStart != editText.getSelectionEnd()) {
            return false;
        }
        ForegroundColorSpan[] spans = editable.getSpans(0, editable.length(), ForegroundColorSpan.class);
        for (ForegroundColorSpan span : spans) {
            int start = editable.getSpanStart(span);
            int end = editable.getSpanEnd(span);
            if (end != selStart || start < 0) {
                continue;
            }
            String topic = editable.subSequence(start, end).toString();
            String name = topic.length() > 2 ? topic.substring(1, topic.length() - 1) : topic;
            editable.removeSpan(span);
            editable.delete(start, end);
            if (!removeFirstByName(chooseSameLableList, name)) {
                removeFirstByName(chooseLableList, name);
            }
            return true;
        }
        return false;
    }

    private static boolean removeFirstByName(List<LabelVO> list, String name) {
        for (int i = 0; i < list.size(); i++) {
            if (name.equals(list.get(i).getName())) {
                list.remove(i);
                return true;
            }
        }
        return false;
    }
}
