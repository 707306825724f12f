/*
 * Shows the news tab as a list backed by the local store. onActivityCreated wires the store, an
 * adapter over the news list, a mark-read presenter and a news presenter, shows what is stored,
 * then asks for page 1. The presenter reports back through the View2 callbacks, and hideProgress
 * and showNews rebuild the rows from the store rather than from a response. Tapping a row updates
 * the row, the stored message and the mark-read presenter before opening NewsDetailActivity. The
 * session Realm opened here is closed in onDestroy.
 */
package com.valrelin.telemetics.retrofit.ui.news_alerts.news;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.api.login.ApiClient;
import com.valrelin.telemetics.retrofit.core.db.RealmManager;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.core.entities.messages.MessageEntity;
import com.valrelin.telemetics.retrofit.core.session.RealmSessionStore;
import com.valrelin.telemetics.retrofit.d.ticketmessages.TicketPageRequest;
import com.valrelin.telemetics.retrofit.ui.login.LoginActivity;
import com.valrelin.telemetics.retrofit.ui.news_alerts.alerts.AlertItem;
import com.valrelin.telemetics.retrofit.ui.news_alerts.alerts.AlertListAdapter;
import com.valrelin.telemetics.retrofit.ui.news_alerts.markread.MarkReadApi;
import com.valrelin.telemetics.retrofit.ui.news_alerts.markread.MarkReadCallbacks;
import com.valrelin.telemetics.retrofit.ui.news_alerts.markread.MarkReadPresenter;

import io.realm.Realm;

import java.util.ArrayList;

/**
 * News tab of the inbox. Rows always come from the stored news messages; NewsPresenter writes the
 * fetched pages there. Opening a row marks it read, here and on the server, and shows its detail.
 */
public class NewsListFragment extends ListFragment implements NewsContract.View2 {

    /**
     * This is the same list object the adapter holds. It is cleared and refilled in place, never
     * replaced, so notifyDataSetChanged reflects its contents.
     */
    private ArrayList<AlertItem> news;
    private AlertListAdapter adapter;
    private SwipeRefreshLayout refreshLayout;
    private TextView emptyText;
    private RealmManager database;
    private NewsContract.Presenter presenter;
    private MarkReadCallbacks.MarkReadListener readMarker;
    /**
     * Opened only when null in onActivityCreated and closed in onDestroy, so each fragment
     * instance holds at most one.
     */
    private Realm sessionRealm;
    /**
     * Items requested per page.
     */
    private final int pageSize = 10;

    /**
     * Builds a request for one page of NEWS items. It needs a stored LoginEntity with an active
     * vehicle in its vehicle list; without them, a NullPointerException is thrown here. Callers
     * here always pass 1, both for the first load and for pull-to-refresh.
     */
    public TicketPageRequest buildRequest(int page) {
        TicketPageRequest paging = new TicketPageRequest();
        LoginEntity loginEntity = database.findFirst(LoginEntity.class);
        paging.ticketId = loginEntity.getTicketId();
        paging.vehicleId = String.valueOf(database.findFirstByQuery(loginEntity.getVehicleInfoList(), "active").getAmId());
        paging.pageNumber = String.valueOf(page);
        paging.notificationPerPage = String.valueOf(pageSize);
        paging.categories = new String[]{"NEWS"};
        return paging;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // position indexes news because the adapter shows that list in order.
        AlertItem item = news.get(position);
        item.setRead(true);
        // The stored message is looked up by id, so the read flag persists and the detail screen
        // gets the full record, dealer info included.
        MessageEntity message = database.findFirstByField(MessageEntity.class, "id", item.messageId);
        // Realm writes have to run inside a transaction; changing the managed message outside one
        // would throw.
        database.beginTransaction();
        message.setRead(true);
        database.commitTransaction();
        adapter.notifyDataSetChanged();
        // Hands the id to the mark-read presenter built with the mark-read API.
        readMarker.onResult(item.messageId);
        startActivity(NewsDetailActivity.intentFor(getActivity(), message));
    }

    /**
     * A modal dialog whose single OK button just dismisses it.
     */
    private void showMessage(int message) {
        new AlertDialog.Builder(getActivity(), R.style.AllianzAlertDialogStyle)
                .setMessage(message)
                .setNegativeButton(R.string.msg_ok, null)
                .show();
    }

    /**
     * The initial load reports success only through this, so the rows are rebuilt here.
     */
    @Override
    public void hideProgress() {
        refreshLayout.setRefreshing(false);
        showNews();
    }

    @Override
    public void showEmptyState() {
        // Only shows the empty text; showNews hides it again once rows exist.
        emptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showServerErrorMessage() {
        showMessage(R.string.msg_internal_server_error);
    }

    @Override
    public void showTimeoutMessage() {
        showMessage(R.string.msg_request_time_out);
    }

    @Override
    public void showRefreshing() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showNews() {
        // Rebuilds the rows from every stored MessageEntity, in findAll order. A null read flag
        // counts as unread through Boolean.TRUE.equals.
        news.clear();
        for (MessageEntity m : database.findAll(MessageEntity.class)) {
            news.add(new AlertItem(m.getId(), m.getSubject(), m.getTimestamp(), m.getBody(), m.getCategory(), m.getType(), Boolean.TRUE.equals(m.getRead())));
        }
        emptyText.setVisibility(news.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoginRequired() {
        // CLEAR_TOP together with finishAffinity closes this activity and those below it in the
        // task, so Back cannot return to the inbox without a new login.
        Intent loginIntent = new Intent(getContext(), LoginActivity.class);
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(loginIntent);
        getActivity().finishAffinity();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        database = RealmManager.getInstance();
        news = new ArrayList<>();
        adapter = new AlertListAdapter(getContext(), news);
        setListAdapter(adapter);
        readMarker = new MarkReadPresenter(getContext(), ApiClient.createService(MarkReadApi.class), database);
        // Reuses a Realm that is already open if this runs again before onDestroy.
        if (sessionRealm == null) {
            sessionRealm = Realm.getDefaultInstance();
        }
        presenter = new NewsPresenter(getContext(), this, this, ApiClient.createService(NewsService.class), database,
                new RealmSessionStore(sessionRealm));

        emptyText = (TextView) getView().findViewById(R.id.alert_empty_text);
        refreshLayout = (SwipeRefreshLayout) getView().findViewById(R.id.alert_refresh_layout);
        // Pull-to-refresh always restarts from page 1.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refreshNews(buildRequest(1));
            }
        });

        // Stored news first; the first page replaces them when it arrives
        showNews();
        // Posted so it runs after the current layout pass; setRefreshing on a SwipeRefreshLayout
        // that has not been laid out may not show the spinner.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
                presenter.loadNews(buildRequest(1));
            }
        });
    }

    @Override
    public void onDestroy() {
        if (sessionRealm != null) {
            sessionRealm.close();
            // Cleared after closing, so a second call does not close it twice.
            sessionRealm = null;
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.listfragment_alerts, container, false);
    }
}
