// Stand-in for the TopOn SDK's ATSDK: the ad service can't be had here.
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {

    private static boolean initialized;

    public static void setChannel(String channel) {
    }

    public static void init(Context context, String appId, String appKey) {
        initialized = true;
    }

    /** The stand-in's one load rule: a load succeeds once init has run, for a placement id that is not empty. */
    public static boolean canLoad(String placementId) {
        return initialized && placementId != null && !placementId.isEmpty();
    }
}
