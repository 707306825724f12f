/*
 * Drives the diagnostic screen against a local BackendServer that is started before each test and
 * stopped after it. After logging in, the test builds the activity and waits until its list
 * adapter holds rows. It then checks that there are two trouble codes, and reads the code,
 * description and timestamp bound into the first row and the code in the second.
 */
package com.valrelin.telemetics.retrofit.diagnostic.ui;

import static com.valrelin.telemetics.retrofit.TestSession.idleUntil;
import static com.valrelin.telemetics.retrofit.TestSession.logIn;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valrelin.telemetics.retrofit.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class DiagnosticActivityTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = BackendServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Finds a TextView by id inside a row view and returns its text as a String.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheTroubleCodesOfTheReport() throws Exception {
        logIn("13800138000", "Drive2026");
        DiagnosticActivity activity = Robolectric.buildActivity(DiagnosticActivity.class).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.listView);

        // The report is fetched asynchronously; requiring a count above zero keeps an adapter set
        // before the data arrives from ending the wait.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);

        assertEquals(2, list.getAdapter().getCount());
        // getView with a null convertView inflates a fresh row, so the row can be checked without
        // laying out the ListView.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("P0300", text(first, R.id.lblErrorCode));
        assertEquals("Random/multiple cylinder misfire detected", text(first, R.id.lblDes));
        assertEquals("2026-12-10 15:45", text(first, R.id.lblTimeStamp));
        assertEquals("P0171", text(list.getAdapter().getView(1, null, list), R.id.lblErrorCode));
    }
}
