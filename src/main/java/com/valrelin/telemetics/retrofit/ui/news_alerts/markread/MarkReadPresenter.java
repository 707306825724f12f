/*
 * Marks a message read on the server. onResult checks connectivity, builds a request from the
 * stored login's ticket id and the single message id, and enqueues the call; the outcome is only
 * logged. The context, API and database are supplied by the caller and held for the presenter's
 * lifetime.
 */
package com.valrelin.telemetics.retrofit.ui.news_alerts.markread;

import android.content.Context;
import android.util.Log;

import com.valrelin.telemetics.retrofit.api.DeviceHelper;
import com.valrelin.telemetics.retrofit.core.db.RealmDao;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.core.entities.status.StatusEntity;
import com.valrelin.telemetics.retrofit.d.ticketmessages.TicketMessageIdsRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MarkReadPresenter implements MarkReadCallbacks.MarkReadListener {

    private Context context;
    private MarkReadApi api;
    private RealmDao database;


    public MarkReadPresenter(Context c, MarkReadApi a, RealmDao d) {
        context = c;
        api = a;
        database = d;
    }

    // *************************************************************************** //
    //      REST CALL                                                              //
    // *************************************************************************** //

    public void markRead(TicketMessageIdsRequest request) {
        // enqueue returns at once and runs the call in the background. Transport errors arrive in
        // onFailure and any HTTP reply arrives in onResponse.
        api.markRead(request).enqueue(new Callback<StatusEntity>() {
            @Override
            public void onFailure(Call<StatusEntity> call, Throwable t) {
                Log.e("MarkReadPresenter", "Mark Read Failed");

            }

            @Override
            public void onResponse(Call<StatusEntity> call, Response<StatusEntity> response) {

                // Non-2xx replies arrive in onResponse rather than onFailure, so success is
                // checked here.
                if (response.isSuccessful()) {
                    Log.e("MarkReadPresenter", "Mark Read Success");

                } else {

                    Log.e("MarkReadPresenter", "Mark Read Failed");
                }
            }
        });
    }

    @Override
    public void onResult(String messageId) {

        // When offline the request is dropped; it is not queued or retried.
        if (DeviceHelper.isNetworkAvailable(context)) {
            markRead(buildRequest(messageId));
        }
    }

    public TicketMessageIdsRequest buildRequest(String msgId) {

        TicketMessageIdsRequest ticketMessageIdsRequest = new TicketMessageIdsRequest();
        // Uses the first stored LoginEntity for the ticket id and wraps the message id in a
        // one-element array, so "42" becomes messageIds ["42"].
        LoginEntity loadAlertEntity = database.findFirst(LoginEntity.class);
        ticketMessageIdsRequest.ticketId =loadAlertEntity.getTicketId();
        ticketMessageIdsRequest.messageIds = new String[]{msgId};
        return ticketMessageIdsRequest;
    }

}
