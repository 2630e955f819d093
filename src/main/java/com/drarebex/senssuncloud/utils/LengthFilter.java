/*
 * Input filter that caps text length in units: each character matching the Chinese range in isCN
 * counts two and every other char counts one. filter() measures the existing text and the span
 * being replaced. It then either rejects the insertion, accepts it unchanged or returns a prefix
 * of it that fits.
 */
package com.drarebex.senssuncloud.utils;

import android.text.InputFilter;
import android.text.Spanned;

import com.util.LOG;

/**
 * 输入长度限制，中文字符按两个长度计算
 */
public class LengthFilter implements InputFilter {
    private static  final String TAG="LengthFilter";
    public LengthFilter(int max) {
        mMax = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        int index=0;
        int orilen;
        if (dest.length()>0)
            orilen=string_length(dest.toString());
        else
            orilen=0;
        // end is replaced by the unit count of the whole source, so the later max >= end-start
        // check compares units.
        if (end>0)
            end=string_length(source.toString());
        // The span being replaced frees room first. It is counted in units, like the rest.
        int replaced=string_length(dest.subSequence(dstart,dend).toString());
        int max=mMax -(orilen-replaced);
        if (max<=0)
            return "";
        if (max>=end-start)
            return null;
        // When the budget is no larger than the replaced span, unitIndex gives the longest prefix
        // that fits. Example: max 10, a text of 10 units with its last 2 selected, and two Chinese
        // characters typed: the budget is 2, so only the first character is kept.
        if (max<=replaced)
            return source.subSequence(start,unitIndex(source,start,max));
        int keep=max+start;
        LOG.d(TAG,"filter: keep:"+keep);
        int count=0;
        // Walks source from index 0 adding each char's units. Example: max 10, 6 existing units
        // and three Chinese characters inserted give a budget of 4. The third character pushes the
        // total to 12, so the first two are returned.
        while (index<=keep){
            if (isCN(source.subSequence(index,index+1).toString()))
                count+=2;
            else
                count++;
            if (count+orilen-replaced>mMax)
                return source.subSequence(start,index);
            index++;
        }
        // 不截断在代理对中间
        if (Character.isHighSurrogate(source.charAt(keep-1)) && --keep==start)
            return "";
        return source.subSequence(start,keep);
    }

    public int string_length(String str)
    {
        int result = 0;
        for (int i = 0; i < str.length(); i++)
        {
            if (str.substring(i, i+1).matches("[\u4e00-\u9fa5]"))
                result+=2;
            else
                result++;
        }
        return result;
    }

    boolean isCN(String s){
        return s.matches("[\u4e00-\u9fa5]");
    }

    /**
     * Returns the index just past the last char, counted from start, whose units still fit in
     * units, or s.length() if all of them fit.
     */
    private int unitIndex(CharSequence s, int start, int units) {
        int i = start;
        while (i < s.length()) {
            int w = isCN(s.subSequence(i, i + 1).toString()) ? 2 : 1;
            if (w > units)
                break;
            units -= w;
            i++;
        }
        return i;
    }
    private final int mMax;
}
