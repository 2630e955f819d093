package com.drarebex.senssuncloudv3.activity.common;

import android.content.Context;

import com.drarebex.dbgreendao.model.UserTarget;
import com.drarebex.senssuncloud.db.repository.UserTargetRepository;

/**
 * Process-wide state of the v3 scale and band screens.
 */
public class GlobalV3 {

    /**
     * The single-user mode, where devices are kept on the phone only and bound without the server.
     * This program binds through the server, so it stays off.
     */
    public static boolean isSingleVision = false;

    /** The user id under which the single-user mode keeps its members. */
    public static final String SINGLE_USER_ID = "single";

    /** Set once a broadcast scale has been found in the TMall records of the server. */
    public static boolean isTMall = false;

    /** Set by the update check when the server offers a newer version of the app. */
    public static boolean isHasNewVersion = false;

    /** The current user's goals; an empty one when there is no user or no stored goal. */
    public static UserTarget getUserTarget(Context context) {
        return UserTargetRepository.getUserTargetForUserId(context);
    }
}
