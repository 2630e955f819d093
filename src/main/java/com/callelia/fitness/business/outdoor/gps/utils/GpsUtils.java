/*
 * Formats durations into display strings and works out pace per kilometre from a list of
 * time-stamped points. A spoken announcement is triggered each time the total distance passes
 * another whole kilometre beyond GpsMainActivity.voiceLength. Pace is built segment by segment:
 * distance comes from AMapUtils.calculateLineDistance, and time comes from millisecond timestamps
 * cut down to whole seconds.
 */
package com.callelia.fitness.business.outdoor.gps.utils;

import android.content.Context;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.callelia.fitness.business.m7exercise.helper.MediaPlayerHelper;
import com.callelia.fitness.business.outdoor.gps.GpsMainActivity;
import com.callelia.fitness.business.outdoor.gps.vo.LatLngVO;

import java.util.ArrayList;
import java.util.List;

public class GpsUtils {
    /***
     * 分钟数转分秒
     * @param times 分钟数
     * @return
     */
    public static String formatNormalMin(float times) {
        // Takes minutes as a float. For example 5.5 gives 330 s and "5'30''", and 75.0 gives
        // "1:15'0''". Seconds are not zero-padded.
        String formatString = "00'00''";
        float second = times*60;
        if (second == 0) {
            return formatString;
        }
        Integer hour = (int) ((second) / 3600);
        Integer minute = (int) ((second) / 60 - hour * 60);
        Integer sec = (int) (second - minute * 60 - hour * 60 * 60);
        if (hour == 0) {
            // The %,d conversions add grouping separators only for values of 1000 or more, which
            // whole minutes within an hour never reach.
            formatString = String.format("%1$,d'%2$,d''", minute, sec);
        } else {

            formatString = String.format("%1$,d:%2$,d'%3$,d''", hour, minute, sec);
        }
        return formatString;
    }
    /**
     * @param times 耗时时间
     * @return 按时间单位 ' 分割的时间
     */
    public static String formatNormalSecond(int times) {
        String formatString = "00'00''";
        if (times == 0)
            return formatString;
        Integer hour = (times) / 3600;
        Integer minute = (times) / 60 - hour * 60;
        Integer second = times - minute * 60 - hour * 60 * 60;
        if (hour == 0 ) {
            hour = 0;
            // Example: 125 s gives minute 2 and second 5, which formats as "2’5''". 3725 s takes
            // the other branch and gives "1:2’5''".
            formatString = String.format("%1$,d’%2$,d''", minute, second, hour);
        } else
            formatString = String.format("%1$,d:%2$,d’%3$,d''", hour, minute, second);
        return formatString;
    }

    /**
     * @param times 耗时时间
     * @return 按时间单位 ： 分割的时间
     */
    public static String formatClockSecond(int times) {
        String formatString = "00:00:00";
        if (times == 0)
            return formatString;

        // Example: 3725 s gives 1 h, 2 min and 5 s, which formats as "01:02:05". Each part is
        // padded to two digits only, so 360000 s gives "100:00:00".
        int hour = times / 3600;
        times -= hour * 3600;
        int minute = times / 60;
        times -= minute * 60;
        int second = times;
        String h=hour<10?("0"+hour):(hour+"");
        String min=minute<10?("0"+minute):(minute+"");
        String sec=second<10?("0"+second):(second+"");
        return h+":"+min+":"+sec;

    }

    /**
     * @param times 耗时时间
     * @return 按时间单位 . 分割的时间
     */
    public static String formatNormalSecondToPoint(int times) {
        String formatString = "00.00";
        if (times == 0)
            return formatString;
        Integer hour = (times / 3600);
        Integer minute = ((times) / 60 - hour * 60);
        Integer second = (times - minute * 60 - hour * 60 * 60);
        if (hour == 0 ) {
            hour = 0;
            // Example: 125 s gives "2.5". Seconds are not padded, so 605 s gives "10.5".
            formatString = String.format("%1$,d.%2$,d", minute, second, hour);
        } else
            formatString = String.format("%1$,d.%2$,d", minute, second);
        return formatString;
    }

    /**
     * 获取1KM 的所有配速信息
     */
    public static List<Integer> getAllPace(ArrayList<LatLngVO> datas) {
        List<Integer> allPace = new ArrayList<>();
        int size = datas.size();
        LatLngVO startLatLng = datas.get(0);

        float curDis = 0;
        int time = 0;

        for (int i = 1; i < size; i++) {
            LatLngVO endLatLng = datas.get(i);
            float totalDis = AMapUtils.calculateLineDistance(new LatLng(endLatLng.getLatitude(), endLatLng.getLongitude()),
                    new LatLng(startLatLng.getLatitude(), startLatLng.getLongitude()));
            // Each timestamp is cut to whole seconds before subtracting. For example, 1999 ms and
            // 3001 ms give a segment of 2 s.
            time += (endLatLng.getTime() / 1000) - (startLatLng.getTime() / 1000);
            startLatLng = endLatLng;

            curDis += totalDis;

            if (curDis >= 1000.0f) {
                // The result is seconds per 1000 m. Example: 1010 m in 300 s is about 3.37 m/s,
                // and 1000 divided by that gives 297.
                allPace.add((int) (1000.0f / (curDis / time)));
                // Distance beyond 1000 m carries into the next kilometre, while the time count
                // restarts at zero.
                curDis -= 1000.0f;
                time = 0;
            }
        }
        return allPace;

    }

    //语音方式播报 配速信息
    public static void speakGpsVoiceBy1K(Context context, MediaPlayerHelper mediaPlayerHelper,ArrayList<LatLngVO> allExerciseData){
        // An empty or null list announces nothing and leaves voiceLength unchanged.
        if (allExerciseData==null||allExerciseData.size()==0)
            return;
        List<Float> allPace = new ArrayList<>();
        List<Integer> allPaceTime=new ArrayList<>();
        int size = allExerciseData.size();
        LatLngVO startLatLng = allExerciseData.get(0);

        //当前 1KM 的距离分界线～
        float curDis1K = 0.0f;
        //总距离  总时间
        float totalDis = 0.0f;
        int time = 0;

        for (int i = 1; i < size; i++) {
            LatLngVO endLatLng = allExerciseData.get(i);
            float curDistance = AMapUtils.calculateLineDistance(new LatLng(endLatLng.getLatitude(), endLatLng.getLongitude()),
                    new LatLng(startLatLng.getLatitude(), startLatLng.getLongitude()));
            float curDistanceTotal = AMapUtils.calculateLineDistance(new LatLng(endLatLng.getLatitude(), endLatLng.getLongitude()),
                    new LatLng(startLatLng.getLatitude(), startLatLng.getLongitude()));

            time += (endLatLng.getTime() / 1000) - (startLatLng.getTime() / 1000);
            startLatLng = endLatLng;

            curDis1K += curDistance;
            totalDis += curDistanceTotal;

            if (curDis1K >= 1000.0f) {
                // Pace is cut to whole seconds per kilometre, then stored as a float.
                allPace.add((float) ((int) (1000.0f / (curDis1K / time))));
                // The seconds taken for the kilometre just completed.
                allPaceTime.add(time);
                curDis1K -= 1000.0f;
                time = 0;
            }
        }
        // voiceLength holds the distance already announced. Announcing advances it by whole
        // kilometres, so the next announcement falls on the next 1000 m mark.
        float totalMoreLength=totalDis- GpsMainActivity.voiceLength;

        // An announcement needs at least one completed kilometre of pace. Example: with totalDis
        // at 2300 m and voiceLength at 1000, the difference is 1300, so voiceLength becomes 2000.
        if (totalMoreLength>=1000 && allPace!=null && allPace.size()>0){
            GpsMainActivity.voiceLength += ((int) (totalMoreLength / 1000)) * 1000;
            // The announcement receives the count of completed kilometres, the seconds taken for
            // the last one, and its pace.
            GpsVoiceUtil.startGps1KVoice(context,mediaPlayerHelper, allPace.size(),allPaceTime.get(allPaceTime.size()-1), allPace.get(allPace.size()- 1));
        }

    }
}
