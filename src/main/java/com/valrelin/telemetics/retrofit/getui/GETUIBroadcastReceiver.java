/*
 * Receives push-service broadcasts and acts on two commands. For message data it parses the JSON
 * payload into PushPayload and acknowledges it to the push service. If the payload has an alert
 * and a login is stored, it then shows a notification that opens MainActivity. For a new client id
 * it rebroadcasts the id inside the app under the action getuiClientId.
 */
package com.valrelin.telemetics.retrofit.getui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.feature.notification.NotificationHelper;
import com.valrelin.telemetics.retrofit.core.db.RealmManager;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.ui.main.MainActivity;
import com.google.gson.Gson;
import com.igexin.sdk.PushConsts;
import com.igexin.sdk.PushManager;

public class GETUIBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();

        Log.d("GETUI", "onReceive() action=" + bundle.getInt("action"));
        // The command type selects the branch; commands other than these two are ignored.
        switch (bundle.getInt(PushConsts.CMD_ACTION)) {
            case PushConsts.GET_MSG_DATA:

                Log.e("GETUI", "GET_MSG_DATA");
                byte[] payload = bundle.getByteArray("payload");

                if (payload != null) {
                    // The payload bytes are decoded with the platform default charset.
                    String data = new String(payload);
                    Log.e("GETUI", "payload raw=" + data);

                    String taskId = bundle.getString("taskid");
                    String messageId = bundle.getString("messageid");

                    PushPayload pP = null;
                    try {
                        pP = new Gson().fromJson(data, PushPayload.class);

                        // Feedback with code 90001 is sent only if parsing did not throw, since an
                        // exception jumps straight to the catch.
                        PushManager.getInstance().sendFeedbackMessage(context,
                                taskId, messageId, 90001);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // A notification is shown only when the payload parsed with an alert section
                    // and a stored login exists.
                    if (pP != null && pP.aps != null && pP.aps.alert != null) {

                        LoginEntity entity = RealmManager.getInstance().findFirst(LoginEntity.class);
                        if (entity != null) {

                            Log.e("GETUI", "payload= " + data);
                            Intent intent1 = new Intent(context, MainActivity.class);
                            // REORDER_TO_FRONT brings an existing MainActivity forward instead of
                            // starting a second one; the extras tell it the launch came from a
                            // notification.
                            intent1.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            intent1.putExtra("notification", true);
                            intent1.putExtra("Subject", pP.aps.alert.title);
                            intent1.putExtra("msgId", pP.msgId);

                            int id = 0;
                            try {
                                // The message id also serves as the notification id; a missing or
                                // non-numeric id falls back to 0, so all such notifications share
                                // id 0.
                                id = Integer.parseInt(pP.msgId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Lollipop and later get the icon without a background; earlier
                            // versions get the launcher icon.
                            int icon = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? R.drawable.ic_launcher_no_bg : R.mipmap.ic_launcher;

                            new NotificationHelper().showNotification(context, icon, pP.aps.alert.title, pP.aps.alert.body, id, intent1);

                        }
                    }
                }

                break;

            case PushConsts.GET_CLIENTID:
                // returned cid from getui server
                String cid = bundle.getString("clientid");
                // A null or empty client id is dropped without a broadcast.
                if (cid != null && cid.length() > 0) {
                    Log.d("Getui", "clientID: " + cid);
                    Intent intent1 = new Intent();
                    intent1.setAction("getuiClientId");
                    intent1.putExtra("clientId", cid);
                    context.sendBroadcast(intent1);
                }

                break;
        }
    }
}
