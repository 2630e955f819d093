/*
 * Builds an ordered list of voice clip paths and hands it to a MediaPlayerHelper to play; a null
 * player silences the call. Status prompts use one clip from the enum, while the kilometre report
 * chains fixed words with number clips named after each value.
 */
package com.callelia.fitness.business.outdoor.gps.utils;

import android.content.Context;

import com.callelia.fitness.business.m7exercise.helper.MediaPlayerHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 户外跑的语音播报：开始、暂停、继续、GPS 信号丢失与恢复，以及每跑满一公里的里程、用时和配速。
 * 语音是 assets 里 voice/ 下的片段，数字用 "/n_数字.mp3"，由教练语音的 MediaPlayerHelper 依次播放。
 */
public class GpsVoiceUtil {

    public enum GpsVoiceTypes {
        TYPE_GPS_RUNNING_START("/gps_running_start.mp3"),
        TYPE_GPS_RUNNING_PAUSE("/gps_running_pause.mp3"),
        TYPE_GPS_RUNNING_RESUME("/gps_running_resume.mp3"),
        TYPE_GPS_SIGN_LOST("/gps_sign_lost.mp3"),
        TYPE_GPS_SIGN_RESUME("/gps_sign_resume.mp3");

        private final String voicePath;

        GpsVoiceTypes(String voicePath) {
            this.voicePath = voicePath;
        }
    }

    /**
     * 播报一种跑步状态；没有播放器（已停止跑步）时不播报。
     */
    public static void startRunningVoiceByType(Context context, MediaPlayerHelper player, GpsVoiceTypes type) {
        List<String> paths = new ArrayList<>();
        paths.add(type.voicePath);
        play(player, paths);
    }

    /**
     * 播报“你已跑了 km 公里，用时 m 分 s 秒，最近一公里配速 m 分 s 秒”。
     *
     * @param km    已跑满的公里数
     * @param time  最近一公里的用时（秒）
     * @param pace  最近一公里的配速（秒/公里）
     */
    public static void startGps1KVoice(Context context, MediaPlayerHelper player, int km, int time, float pace) {
        List<String> paths = new ArrayList<>();
        paths.add("/gps_km_done.mp3");
        paths.add(number(km));
        paths.add("/gps_km.mp3");
        paths.add("/gps_time.mp3");
        addMinuteSecond(paths, time);
        paths.add("/gps_pace.mp3");
        // Pace is truncated to whole seconds before splitting, so 330.9 is spoken like 330.
        addMinuteSecond(paths, (int) pace);
        play(player, paths);
    }

    /**
     * Minutes are spoken only from 60 seconds up: 330 gives n_5, minute, n_30, second, while 45
     * gives n_45, second.
     */
    private static void addMinuteSecond(List<String> paths, int seconds) {
        if (seconds >= 60) {
            paths.add(number(seconds / 60));
            paths.add("/gps_minute.mp3");
        }
        paths.add(number(seconds % 60));
        paths.add("/gps_second.mp3");
    }

    /**
     * Number clip name for any int, e.g. 12 gives /n_12.mp3.
     */
    private static String number(int n) {
        return "/n_" + n + ".mp3";
    }

    private static void play(MediaPlayerHelper player, List<String> paths) {
        if (player == null) {
            return;
        }
        // The path list is set before playTipsVoices so the player plays this list.
        player.setTipsVoicePath(paths);
        player.playTipsVoices();
    }
}
