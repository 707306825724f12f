/*
 * Covers the preferred-dealer screens against a BackendServer: the main screen shows the dealer
 * and saves its notification switches, the list shows other dealers and changes to the one picked,
 * and search filters that list. Server state is read back through DealerNotificationApi and a
 * fresh logIn, so the checks do not rest on the screens alone. Each screen after the first is
 * built from the intent the screen before it started.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.my_dealer;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListAdapter;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.api.login.ApiClient;
import com.valrelin.telemetics.retrofit.core.db.RealmManager;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.core.entities.settings.NotificationSettingsEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static com.valrelin.telemetics.retrofit.TestSession.idleUntil;
import static com.valrelin.telemetics.retrofit.TestSession.logIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyDealerTest {

    private BackendServer server;
    private LoginEntity login;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        login = logIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheDealerAndSavesItsNotificationSwitches() throws Exception {
        MyDealerMainActivity activity = Robolectric.buildActivity(MyDealerMainActivity.class).setup().get();
        // The settings entity appears in Realm once loading finishes, and the test takes that as
        // the point where the switches hold their loaded states.
        idleUntil(() -> RealmManager.getInstance().findFirst(NotificationSettingsEntity.class) != null);
        assertEquals("Pudong Auto Service", activity.binding.textDealer.getText().toString());
        // The loaded state is kept so the test can flip the switch whatever the server started
        // with.
        boolean dtc = activity.binding.switchDtc.isChecked();

        activity.binding.switchDtc.setChecked(!dtc);
        activity.binding.buttonSaveDealerSetting.performClick();
        // The save shows a progress dialog, and its closing marks the end of the server call.
        idleUntil(() -> !activity.getProgressDialog().isShowing());

        NotificationSettingsEntity onServer = ApiClient.createService(DealerNotificationApi.class)
                .getSettings(login.getTicketId(), "42").execute().body().getDataObject();
        assertEquals(!dtc, onServer.getDtcNotificationEnabled());
        assertEquals(activity.binding.switchEcall.isChecked(), onServer.getEcallNotificationEnabled());

        activity.binding.llSettingMyDealer.performClick();
        // The dealer row starts the current-dealer screen directly, while Change dealer starts the
        // list for a result.
        Intent current = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreferredDealerCurrentActivity.class.getName(), current.getComponent().getClassName());
        PreferredDealerCurrentActivity details = Robolectric.buildActivity(PreferredDealerCurrentActivity.class, current).setup().get();
        details.findViewById(R.id.btnChangeDealer).performClick();
        assertEquals(PreferredDealerListActivity.class.getName(), shadowOf(details).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void listsTheOtherDealersAndChangesToTheOnePicked() throws Exception {
        PreferredDealerListActivity list = Robolectric.buildActivity(PreferredDealerListActivity.class).setup().get();
        idleUntil(() -> list.binding.dealerList.getAdapter() != null);
        ListAdapter dealers = list.binding.dealerList.getAdapter();
        // The list holds two dealers from the backend data, with the expected one first.
        assertEquals(2, dealers.getCount());
        assertEquals("Xuhui Motors", ((DealerInfo) dealers.getItem(0)).getDealerName());

        // Clicking position 1 picks the second dealer and opens the selected-dealer screen for a
        // result.
        shadowOf(list.binding.dealerList).performItemClick(1);
        Intent picked = shadowOf(list).getNextStartedActivityForResult().intent;
        PreferredDealerSelectedActivity selected = Robolectric.buildActivity(PreferredDealerSelectedActivity.class, picked).setup().get();
        selected.binding.changeDealerButton.performClick();
        idleUntil(() -> selected.isFinishing());

        assertEquals(Activity.RESULT_OK, shadowOf(selected).getResultCode());
        // The picked dealer's agency id, 9 in the backend data, is saved in Realm, and a new login
        // shows the server holds the same dealer.
        assertEquals(9, RealmManager.getInstance().findFirst(LoginEntity.class).getDealerInfo().getAgencyId());
        assertEquals("Hongqiao Car Care", logIn().getDealerInfo().getDescription());
    }

    @Test
    public void aClearedSearchShowsEveryDealerAgain() throws Exception {
        PreferredDealerListActivity list = Robolectric.buildActivity(PreferredDealerListActivity.class).setup().get();
        idleUntil(() -> list.binding.dealerList.getAdapter() != null);
        // Filtering happens as the text changes, with no wait before the count is read; this query
        // leaves one of the two dealers.
        list.binding.searchEditText.setText("hong");
        assertEquals(1, list.binding.dealerList.getAdapter().getCount());

        // Clearing must restore the full list instead of keeping the last filter.
        list.binding.clearSearchButton.performClick();
        assertEquals(2, list.binding.dealerList.getAdapter().getCount());
    }
}
