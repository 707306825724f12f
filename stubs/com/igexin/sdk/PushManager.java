// Stand-in for the Getui push SDK's com.igexin.sdk.PushManager (not served by any registry; a push service is not rebuilt).
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.UUID;

/**
 * initialize() gives the app a client id the way the service does: a GET_CLIENTID broadcast to the
 * receiver registered for "com.igexin.sdk.action." + the PUSH_APPID meta-data. No messages arrive
 * unless a GET_MSG_DATA broadcast is sent to that receiver.
 */
public class PushManager {

    private static final PushManager instance = new PushManager();

    private String clientId;

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context) {
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
        }
        String appId = null;
        try {
            ApplicationInfo ai = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (ai.metaData != null) {
                appId = ai.metaData.getString("PUSH_APPID");
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("PushManager", "no package", e);
        }
        Intent intent = new Intent("com.igexin.sdk.action." + appId);
        intent.setPackage(context.getPackageName());
        intent.putExtra(PushConsts.CMD_ACTION, PushConsts.GET_CLIENTID);
        intent.putExtra("clientid", clientId);
        context.sendBroadcast(intent);
    }

    public String getClientid(Context context) {
        return clientId;
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        Log.d("PushManager", "feedback " + actionId + " for task " + taskId + ", message " + messageId);
        return true;
    }
}
