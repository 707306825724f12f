package com.valrelin.telemetics.retrofit.ui.callrequest;

import static com.valrelin.telemetics.retrofit.TestSession.idleUntil;
import static com.valrelin.telemetics.retrofit.TestSession.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.amap.api.location.AMapLocationClient;
import com.google.gson.JsonObject;
import com.valrelin.telemetics.retrofit.api.login.ApiClient;
import com.valrelin.telemetics.retrofit.core.db.RealmManager;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.core.session.RealmSessionStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class EmergencyCallSenderTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = BackendServer.start();
        System.setProperty(AMapLocationClient.LATITUDE, "31.2304");
        System.setProperty(AMapLocationClient.LONGITUDE, "121.4737");
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(AMapLocationClient.LATITUDE);
        System.clearProperty(AMapLocationClient.LONGITUDE);
    }

    @Test
    public void expiredTicketIsRenewedOnceAndTheCallSentAgain() throws Exception {
        LoginEntity login = logIn();
        RealmManager database = RealmManager.getInstance();
        database.beginTransaction();
        login.setTicketId("expired-ticket");
        database.commitTransaction();

        new EmergencyCallSender(RuntimeEnvironment.getApplication(), ApiClient.createService(CallApi.class), database,
                new RealmSessionStore(Realm.getDefaultInstance())).requestECall();

        idleUntil(() -> server.calls(42).size() > 0);
        assertEquals(1, server.calls(42).size());
        JsonObject call = server.calls(42).get(0).getAsJsonObject();
        assertEquals("eCall", call.get("type").getAsString());
        assertEquals("13800138000", call.get("mobilePhone").getAsString());
        assertNotEquals("expired-ticket", database.findFirst(LoginEntity.class).getTicketId());
    }
}
