/*
 * Robolectric tests for the inbox's alert and news list fragments against a local backend: paging,
 * pull-to-refresh, server errors and opening a news item. A test that needs extra messages adds
 * them with server.messages(...).add before open() builds the activity, because the lists load
 * when the activity is created. Fragments are looked up by their class among the fragments the
 * activity's manager holds, and subject always reads from the alerts tab.
 */
package com.valrelin.telemetics.retrofit.ui.news_alerts.alerts;

import static com.valrelin.telemetics.retrofit.TestSession.idleUntil;
import static com.valrelin.telemetics.retrofit.TestSession.logIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.ui.news_alerts.AlertMainActivity;
import com.valrelin.telemetics.retrofit.ui.news_alerts.news.NewsDetailActivity;
import com.valrelin.telemetics.retrofit.ui.news_alerts.news.NewsListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AlertListFragmentTest {

    private BackendServer server;
    private AlertMainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        logIn("13800138000", "Drive2026");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void open() {
        activity = Robolectric.buildActivity(AlertMainActivity.class).setup().get();
    }

    /**
     * Returns the first fragment of the given type. It fails with an AssertionError rather than
     * returning null when no such tab is attached.
     */
    private ListFragment tab(Class<? extends ListFragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (ListFragment) fragment;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private ListView list(Class<? extends ListFragment> type) {
        return tab(type).getListView();
    }

    private String subject(int position) {
        ListView list = list(AlertListFragment.class);
        // A new row view for each call, so the visible subject view reflects the adapter's current
        // data.
        View row = list.getAdapter().getView(position, null, list);
        int id = row.findViewById(R.id.textUnreadSubject).getVisibility() == View.VISIBLE
                ? R.id.textUnreadSubject : R.id.textReadSubject;
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void scrollingToTheBottomAppendsTheNextPage() throws Exception {
        // 9 older alerts beside the seed's 3: page 1 ends with "Alert 3", page 2 holds "Alert 2" and "Alert 1"
        for (int i = 1; i <= 9; i++) {
            // Each alert gets a unique id from p1 to p9. Because i stays at or below 9, prefixing
            // "0" keeps the day in the timestamp at two digits. At i = 10 it would produce a
            // malformed timestamp.
            JsonObject alert = new JsonObject();
            alert.addProperty("id", "p" + i);
            alert.addProperty("timestamp", "2026-11-0" + i + " 08:00:00.000Z");
            alert.addProperty("subject", "Alert " + i);
            alert.addProperty("body", "Body " + i);
            alert.addProperty("type", "DTC");
            // This category puts the added items in the alerts tab. Each one is marked unread,
            // like the seed's newer alerts.
            alert.addProperty("category", "OBD_ALERTS");
            alert.addProperty("read", false);
            server.messages("13800138000").add(alert);
        }
        open();
        ListView alerts = list(AlertListFragment.class);
        // The first page holds 10 rows: the 3 seed alerts plus Alert 9 down to Alert 3. Waiting
        // for a last visible position of 0 or more makes sure the list has been laid out before it
        // is scrolled.
        idleUntil(() -> alerts.getAdapter().getCount() == 10 && alerts.getLastVisiblePosition() >= 0);

        // Scrolls so that row 9, the last loaded row, becomes visible. The fragment needs that
        // position before it asks for more.
        alerts.setSelection(9);
        idleUntil(() -> alerts.getLastVisiblePosition() == 9);
        // The registered scroll listener is called directly with an idle state, as when a real
        // scroll comes to rest at the bottom. That is what triggers the request for page 2.
        shadowOf(alerts).getOnScrollListener().onScrollStateChanged(alerts, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // Footer views count in a ListView's adapter, so they are subtracted. 12 is the 10 rows of
        // page 1 plus Alert 2 and Alert 1.
        idleUntil(() -> alerts.getAdapter().getCount() - alerts.getFooterViewsCount() == 12);

        assertEquals("Device disconnected", subject(0));
        assertEquals("Alert 3", subject(9));
        assertEquals("Alert 2", subject(10));
        assertEquals("Alert 1", subject(11));
        // No footer is left once the last page has arrived. A footer still showing would mean the
        // loading state was not cleared.
        assertEquals(0, alerts.getFooterViewsCount());
    }

    @Test
    public void pullingTheNewsToRefreshShowsEachItemOnce() throws Exception {
        open();
        ListView news = list(NewsListFragment.class);
        idleUntil(() -> news.getAdapter().getCount() == 1);
        // Added after the first load has shown 1 item, so only the refresh can bring n2 onto the
        // list.
        JsonObject item = new JsonObject();
        item.addProperty("id", "n2");
        item.addProperty("timestamp", "2026-12-20 08:00:00.000Z");
        item.addProperty("subject", "Spring offer");
        item.addProperty("body", "Tyre change at half price.");
        item.addProperty("type", "PROMOTION");
        item.addProperty("category", "NEWS");
        item.addProperty("read", false);
        server.messages("13800138000").add(item);

        // the pull gesture ends in the layout's listener, which the news tab set
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) tab(NewsListFragment.class).getView().findViewById(R.id.alert_refresh_layout);
        // SwipeRefreshLayout has no getter for its listener, so the private mListener field is
        // read by reflection. If the support library renames that field, this line throws
        // NoSuchFieldException.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // Waits for the fragment to clear the spinner, which marks the end of the refresh.
        idleUntil(() -> !refresh.isRefreshing());

        List<String> ids = new ArrayList<>();
        for (int i = 0; i < news.getAdapter().getCount(); i++) {
            ids.add(((AlertItem) news.getAdapter().getItem(i)).messageId);
        }
        // Sorting makes the check independent of display order. It still fails if m4 shows up
        // twice or either id is missing.
        Collections.sort(ids);
        assertEquals(Arrays.asList("m4", "n2"), ids);
    }

    @Test
    public void aServerErrorShowsTheInternalServerErrorMessage() throws Exception {
        // Makes that backend endpoint answer with HTTP 500 for this test. Both tabs request
        // through it, so each one fails.
        server.fail("messages-by-filter", 500);
        open();
        // one dialog from each tab, both with the code's text for a server error
        idleUntil(() -> ShadowDialog.getShownDialogs().size() == 2);

        List<String> messages = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            messages.add(((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        }
        // The expected text is read from the app's resources, so the check does not depend on
        // locale or wording.
        String serverError = activity.getString(R.string.msg_internal_server_error);
        assertEquals(Arrays.asList(serverError, serverError), messages);
        // A failed load leaves the alerts list empty and shows the empty-state text instead.
        assertEquals(0, list(AlertListFragment.class).getAdapter().getCount());
        assertEquals(View.VISIBLE, tab(AlertListFragment.class).getView().findViewById(R.id.alert_empty_text).getVisibility());
    }

    @Test
    public void openingANewsRowShowsItsDetail() throws Exception {
        open();
        ListView news = list(NewsListFragment.class);
        idleUntil(() -> news.getAdapter().getCount() == 1);

        // The detail screen is built from the intent the tap started, so each field checked below
        // must come from that intent's extras.
        news.performItemClick(news.getAdapter().getView(0, null, news), 0, 0);
        Activity detail = Robolectric.buildActivity(NewsDetailActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();

        assertEquals("Winter check", text(detail, R.id.toolbar_title));
        assertEquals("Free winter check-up at your dealer this month.", text(detail, R.id.alertDetailBody));
        assertEquals("https://pudong-auto.example/winter", text(detail, R.id.newsDetailLink));
        assertEquals("Pudong Auto Service", text(detail, R.id.newsDealerDescription));
        assertEquals("021-50001234", text(detail, R.id.newsDealerPhone));
    }
}
