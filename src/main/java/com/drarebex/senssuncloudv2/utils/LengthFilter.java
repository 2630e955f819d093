/*
 * Limits editable text by weighted length, where each character from U+4E00 to U+9FA5 counts 2 and
 * any other character counts 1. filter works out the room left after the replaced range. It
 * returns "" to reject the input, null to accept it whole, or a leading part of it.
 */
package com.drarebex.senssuncloudv2.utils;

import android.text.InputFilter;
import android.text.Spanned;

import com.util.LOG;

public class LengthFilter implements InputFilter {
    private final int mMax;
    private static final String TAG = "LengthFilter";

    public LengthFilter(int max) {
        this.mMax = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int destLenth, sourceLength;
        int keep, len;
        if (dest.length() > 0) {
            destLenth = string_length(dest.toString());
        } else {
            destLenth = 0;
        }
        if (end > 0) {
            // The weight is taken over all of source, not just start to end.
            sourceLength = string_length(source.toString());
        } else {
            sourceLength = 0;
        }
        // Room left once the replaced range is taken out. For example, mMax 10, dest weight 8 and
        // a replaced range of weight 2 give 10 - (8 - 2) = 4.
        keep = mMax - (destLenth - string_length(dest.subSequence(dstart, dend).toString()));
        // keep max-(总长度-（需要换的长度))
        if (keep <= 0) {
            return "";
        } else if (keep >= sourceLength - start) {
            // For mMax 10, dest weight 4 and nothing replaced, keep is 6, so inserting "abc"
            // (weight 3) is accepted as typed.
            return null; // keep original
        } else {
            if (keep <= dend - dstart) {
                // Used when the room left is no more than the replaced char count: cut grows one
                // char at a time while the weight from start stays within keep. With keep 3 and
                // two CJK chars, only the first is kept.
                int cut = start;
                while (cut < end && string_length(source.subSequence(start, cut + 1).toString()) <= keep) {
                    cut++;
                }
                return source.subSequence(start, cut);
            }
            // From here keep is an end index into source rather than a weight.
            keep += start;
            LOG.d(TAG, "filter: keep:" + keep);
            len = 0;
            for (int i = 0; i <= keep; i++) {
                String str = source.subSequence(i, i + 1).toString();
                if (isCN(str)) {
                    len += 2; // 中文加2个长度
                } else {
                    len += 1; // 非中文加1个
                }
                if (len + destLenth - string_length(dest.subSequence(dstart, dend).toString()) > mMax) {
                    return source.subSequence(start, i);
                }
            }
            // Stepping back off a high surrogate keeps a surrogate pair whole; if nothing would
            // remain, the input is rejected.
            if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                if (--keep == start) {
                    return "";
                }
            }
            return source.subSequence(start, keep);
        }
    }

    public int string_length(String str) {
        int valueLength = 0;
        String chinese = "[\u4e00-\u9fa5]";
        for (int i = 0; i < str.length(); i++) {
            // 获取一个字符
            String temp = str.substring(i, i + 1);
            // 判断是否为中文字符
            if (temp.matches(chinese)) {
                // 中文字符长度为2
                valueLength += 2;
            } else {
                // 其他字符长度为1
                valueLength += 1;
            }
        }
        return valueLength;
    }

    boolean isCN(String str) {
        return str.matches("[\u4e00-\u9fa5]");
    }
}
