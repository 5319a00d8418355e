// Stand-in for the Getui push SDK's com.igexin.sdk.PushManager, which is not served. The device push service
// can't be had, so initialize() connects to nothing and no callback of GTIntentService is ever called.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Does nothing: there is no push service to connect to. */
    public void initialize(Context context) {
    }
}
