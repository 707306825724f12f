/*
 * Shows maintenance and OBD alerts as a paged, pull-to-refresh list backed by the local Realm
 * message table. onActivityCreated wires the adapter, services and an AlertListPresenter that
 * takes this fragment as its view. The presenter fetches pages over the network, writes them to
 * the database and calls back into refreshListView or updateListView, which rebuild the shared
 * alerts list from every stored MessageEntity. The page counter is shared by those callbacks and
 * the scroll listener that asks for more. Tapping a row marks it read, both locally and through
 * the mark-read listener, then opens a detail screen chosen by the message type.
 */
package com.valrelin.telemetics.retrofit.ui.news_alerts.alerts;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.api.DeviceHelper;
import com.valrelin.telemetics.retrofit.api.login.ApiClient;
import com.valrelin.telemetics.retrofit.core.db.RealmManager;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.core.entities.messages2.MessageEntity;
import com.valrelin.telemetics.retrofit.core.session.SessionStore;
import com.valrelin.telemetics.retrofit.core.session.RealmSessionStore;
import com.valrelin.telemetics.retrofit.d.ticketmessages.TicketPageRequest;
import com.valrelin.telemetics.retrofit.ui.login.LoginActivity;
import com.valrelin.telemetics.retrofit.ui.news_alerts.AlertDateFormatter;
import com.valrelin.telemetics.retrofit.ui.news_alerts.markread.MarkReadApi;
import com.valrelin.telemetics.retrofit.ui.news_alerts.markread.MarkReadCallbacks;
import com.valrelin.telemetics.retrofit.ui.news_alerts.markread.MarkReadPresenter;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

public class AlertListFragment extends ListFragment implements AlertContract.AlertView {

    /**
     * Backing list handed to the adapter at construction, so clearing and refilling it here and
     * then calling notifyDataSetChanged redraws the rows.
     */
    ArrayList<AlertItem> alerts;
    private SwipeRefreshLayout refreshLayout;
    private AlertListAdapter adapter;
    private ListView listView;
    /**
     * Next page number sent by loadMore. refreshListView resets it to 2 after page 1 is shown, and
     * each successful append bumps it by one.
     */
    private int page = 1;
    private final int pageSize = 10;
    private View footerView;
    private AlertService service;
    private MarkReadApi api;
    private RealmManager database;
    private AlertContract.AlertPresenter presenter;
    private TextView emptyText;
    private SessionStore cacheStore;
    private Realm cacheRealm;
    /**
     * Mirrors the last setUserVisibleHint value; showMessage uses it to skip dialogs while this
     * fragment is not the one on screen.
     */
    private boolean userVisible = false;
    private ProgressDialog progressDialog;

    private MarkReadCallbacks.MarkReadListener readMarker;

    public AlertListFragment() {
    }

    /**
     * Builds a paging request from the first stored login: its ticket, the vehicle that
     * findFirstByQuery picks from its vehicle list with "active", the page number and a fixed page
     * size of 10. For example, page 3 gives pageNumber "3" and notificationPerPage "10".
     */
    public TicketPageRequest buildRequest(int page) {

        TicketPageRequest paging = new TicketPageRequest();

        LoginEntity loginEntity = database.findFirst(LoginEntity.class);

        paging.ticketId = loginEntity.getTicketId();

        paging.vehicleId = String.valueOf(database.findFirstByQuery(loginEntity.getVehicleInfoList(), "active").getAmId());
        paging.pageNumber = String.valueOf(page);
        paging.notificationPerPage = String.valueOf(pageSize);

        paging.categories = new String[]{"MAINTENANCE_ALERTS", "OBD_ALERTS"};

        return paging;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        // The loading footer row has a position past the end of alerts, so a tap on it is ignored
        // here.
        if (position >= alerts.size())
            return;

        AlertItem alert = alerts.get(position);
        Log.e("AlertFragment", "currentRead: " + alert.read);
        // Read state is set in three places: the in-memory item for an immediate redraw, the
        // stored entity inside a transaction so later rebuilds keep it, and the mark-read listener
        // with the message id.
        alert.setRead(true);

        MessageEntity currentMessage = database.findFirstByField(MessageEntity.class,"messageId",alert.messageId);

        database.beginTransaction();
        currentMessage.setRead(true);
        database.commitTransaction();
        adapter.notifyDataSetChanged();
        readMarker.onResult(alert.messageId);
        // The entity is looked up again after the commit so that the type check below uses the
        // stored row.
        MessageEntity currentMessage2 = database.findFirstByField(MessageEntity.class,"messageId",alert.messageId);
        Log.e("AlertFragment", "Message Read: " + currentMessage2.isRead());
        Intent intent;
        // The literal is the receiver of equalsIgnoreCase, so a null type does not throw and falls
        // through to the generic AlertDetailActivity. MILEAGE and TIME open the maintenance
        // screen, and OBD_CONNECTION opens the reconnect screen.
        if ("MILEAGE".equalsIgnoreCase(currentMessage2.getType()) ||
                "TIME".equalsIgnoreCase(currentMessage2.getType())) {
            Log.e("AlertFragment", "type: " + currentMessage2.getType());
            intent = new Intent(getActivity(), MaintenanceDetailActivity.class);
        } else if ("OBD_CONNECTION".equalsIgnoreCase(currentMessage2.getType())) {
            Log.e("AlertFragment", "type: " + currentMessage2.getType());
            intent = new Intent(getActivity(), OBDReconnectDetailActivity.class);
        } else {
            Log.e("AlertFragment", "type: " + currentMessage2.getType());
            intent = new Intent(getActivity(), AlertDetailActivity.class);
        }
        // The detail screen receives display strings only: the subject, the timestamp already
        // formatted for this context, and the body.
        intent.putExtra("Subject", alert.subject);
        String dateFormat = new AlertDateFormatter().format(getContext(), alert.timestamp);
        intent.putExtra("TimeStamp",dateFormat);
        intent.putExtra("Body", alert.body);
        startActivity(intent);

    }

    public void showMessage(String message) {

        // The dialog is only built while userVisible is true, so an error reported to an
        // off-screen fragment is dropped rather than queued.
        if (userVisible)
            new android.support.v7.app.AlertDialog.Builder(getActivity(),R.style.AllianzAlertDialogStyle)
                    .setMessage(message)
                    .setNegativeButton(R.string.msg_ok, null)
                    .create()
                    .show();
    }

    @Override
    public void onRequestTimeout() {
        refreshLayout.setRefreshing(false);

        // When cached rows are already listed, a timeout only stops the spinner and the user keeps
        // the stale list without a dialog.
        if (alerts.size() == 0) {
            showMessage(getResources().getString(R.string.msg_request_time_out));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideProgress() {

        refreshLayout.setRefreshing(false);

        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public void onServerError() {

        refreshLayout.setRefreshing(false);

        // Same rule as onRequestTimeout: the error dialog appears only when the list is empty.
        if (alerts.size() == 0) {
            showMessage(getResources().getString(R.string.msg_internal_server_error));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshListView() {

        Log.e("AlertFragment", "refreshListView");

        updateListView();
        // updateListView may already have raised page, but it is forced back to 2 here because the
        // list now holds exactly the first page from the database.
        page = 2;
    }

    @Override
    public void updateListView() {

        Log.e("AlertFragment", "updateListView");

        refreshLayout.setRefreshing(false);

        // Every stored message is read, not just one page, so appended pages stay in the list
        // after each rebuild.
        RealmResults<MessageEntity> messages = database.findAll(MessageEntity.class);


        // When the table is empty, alerts is left as it was and only the empty text is shown.
        if (messages.size() > 0) {

            alerts.clear();

            for (MessageEntity m : messages) {

                AlertItem message = new AlertItem(m.getMessageId(), m.getSubject(), m.getTimestamp(),m.getBody(), m.getCategory(), m.getType(), m.isRead());

                alerts.add(message);
            }

            adapter.notifyDataSetChanged();

            // Bumped only when rows exist. After a loadMore that appended page 2, page goes from 2
            // to 3.
            page++;
        } else {
            emptyText.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void navigateToLogin() {

        Intent loginIntent = new Intent(getContext(), LoginActivity.class);
        // CLEAR_TOP together with finishAffinity closes every activity of this task, so Back
        // cannot return to the alerts after logging in again.
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(loginIntent);
        getActivity().finishAffinity();
    }

    @Override
    public void showFooter() {

        if (listView != null && footerView != null) {
            // Guarded so that repeated loadMore calls while one is pending never add the footer
            // twice.
            if (listView.getFooterViewsCount() < 1)
                listView.addFooterView(footerView);
        }
    }

    @Override
    public void hideFooter() {

        if (listView != null && footerView != null) {

            if (listView.getFooterViewsCount() > 0) {


                // Removal failures are printed and swallowed so that hiding the footer cannot
                // crash a network callback.
                try {

                    listView.removeFooterView(footerView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Everything below runs in dependency order: database and services first, then alerts
        // before the adapter that wraps it, and both before the presenter that calls back into
        // them.
        database = RealmManager.getInstance();

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getResources().getString(R.string.msg_loading));
        progressDialog.setCancelable(false);

        service = ApiClient.createService(AlertService.class);

        api = ApiClient.createService(MarkReadApi.class);

        // This Realm instance is owned by the fragment and closed in onDestroyView, so cacheStore
        // must not be used after the view is destroyed.
        cacheRealm = Realm.getDefaultInstance();
        cacheStore = new RealmSessionStore(cacheRealm);

        alerts = new ArrayList<>();

        adapter = new AlertListAdapter(getContext(), alerts);

        setListAdapter(adapter);

        readMarker = new MarkReadPresenter(getContext(), api, database);

        // The fragment is passed both as the view and as itself, because the presenter checks
        // isAdded before calling back.
        presenter = new AlertListPresenter(getContext(), this, this, service, database, cacheStore);

        emptyText = (TextView) getView().findViewById(R.id.alert_empty_text);
        emptyText.setVisibility(View.GONE);

        // Inflated without a parent so that it can be added to and removed from the list as a
        // footer whenever paging starts or ends.
        footerView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.content_loading, null, false);

        refreshLayout = (SwipeRefreshLayout) getView().findViewById(R.id.alert_refresh_layout);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {

                // Posting defers the work until the refresh layout is attached, so setRefreshing
                // and the request run on the UI thread after layout.
                refreshLayout.post(new Runnable() {
                    @Override
                    public void run() {

                        emptyText.setVisibility(View.GONE);
                        refreshLayout.setRefreshing(true);
                        presenter.loadInitial(buildRequest(1));
                    }
                });

            }
        });

        // Shows cached alerts first; fetches fresh ones only when online
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                // In both branches refreshListView runs first, so stored alerts appear and page is
                // 2 before any network reply arrives.
                if (!DeviceHelper.isNetworkAvailable(getContext())) {
                    refreshListView();
                    new android.support.v7.app.AlertDialog.Builder(getContext(),R.style.AllianzAlertDialogStyle)
                            .setMessage(getString(R.string.msg_no_internet_for_cache))
                            .setNegativeButton(getString(R.string.msg_ok),null)
                            .setCancelable(true)
                            .show();
                } else {
                    refreshListView();
                    emptyText.setVisibility(View.GONE);
                    refreshLayout.setRefreshing(true);
                    presenter.loadInitial(buildRequest(1));

                }
            }
        });

        // These posted runnables run only after this method returns, so listView is already set
        // when they and the presenter callbacks use it.
        listView = getListView();

        listView.setEmptyView(getView().findViewById(android.R.id.empty));

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                // Pull-to-refresh is turned off on every scroll state change and turned back on
                // only when the list rests with its first row fully at the top.
                refreshLayout.setEnabled(false);

                // Pull-to-refresh only when scrolled to the very top
                if (scrollState == SCROLL_STATE_IDLE) {
                    if (listView.getFirstVisiblePosition() == 0 &&
                            listView.getChildAt(0).getTop() >= 0) {
                        refreshLayout.setEnabled(true);
                    }
                }

                // Load the next page once the last item is visible
                if (scrollState == SCROLL_STATE_IDLE) {

                    // Header and footer rows are taken out of the last visible position before it
                    // is compared with the adapter count. With 10 rows and the footer showing,
                    // position 10 minus 1 footer gives 9, which is at least 10 minus 1, so the
                    // next page is requested.
                    if (listView.getLastVisiblePosition() - listView.getHeaderViewsCount() -
                            listView.getFooterViewsCount() >= (adapter.getCount() - 1)) {

                        presenter.loadMore(buildRequest(page));
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        return inflater.inflate(R.layout.listfragment_alerts, container, false);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Set to null after closing so that a second onDestroyView without a new onActivityCreated
        // skips the close.
        if (cacheRealm != null) {
            cacheRealm.close();
            cacheRealm = null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        this.userVisible = isVisibleToUser;
    }

}
