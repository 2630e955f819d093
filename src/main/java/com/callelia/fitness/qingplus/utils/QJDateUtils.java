/*
 * Two static helpers: a whole-day difference between two dates, and an hours:minutes:seconds
 * string built from a count of seconds.
 */
package com.callelia.fitness.qingplus.utils;

import java.util.Date;

public class QJDateUtils {

    /**
     * 计算两个Date的差值
     * @param from
     * @param to
     * @return
     */
    public static int differentDaysByMillisecond(Date from,Date to){
        // Integer division truncates toward zero, so 47 hours apart gives 1, and a `to` earlier
        // than `from` gives a negative count.
        return (int) ((to.getTime() - from.getTime()) / (1000 * 60 * 60 * 24));
    }


    /**
     * 秒转成时分秒
     * @param second
     * @return
     */
    public static String secondToSFM(int second)
    {
        // h, d and s hold hours, minutes and seconds, printed without zero padding: 3725 gives
        // "1:2:5" and 59 gives "0:0:59".
        int h=0,d = 0,s = 0;
        int temp=second%3600;
        if(second>=3600){
            h=second/3600;
            if(temp!=0){
                if(temp>=60){
                    d=temp/60;
                    if(temp%60!=0){
                        s=temp%60;
                    }
                }else{
                    s=temp;
                }
            }
        }else {
            d=second/60;
            if(second%60!=0){
                s=second%60;
            }
        }
        return ""+h+":"+d+":"+s;
    }

}
