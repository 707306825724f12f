/*
 * Starts the push service and reads its client id. initPush initializes the push manager only when
 * the app's manifest carries a meta-data bundle. It throws NameNotFoundException if the package's
 * own info cannot be found. getClientId asks the push manager directly.
 */
package com.valrelin.telemetics.retrofit.getui;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.igexin.sdk.PushManager;

public class GetuiHelper {

    public static void initPush(Context context) throws PackageManager.NameNotFoundException {
        ApplicationInfo ai = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        if (ai.metaData != null) {
            Log.d("GETUI", "Initializing service");
            PushManager.getInstance().initialize(context);
        }
    }

    public static String getClientId(Context context){
        return PushManager.getInstance().getClientid(context);
    }
}
