package com.valrelin.telemetics.retrofit.ui.callrequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.amap.api.location.AMapLocationClient;
import com.google.gson.JsonObject;
import com.valrelin.telemetics.retrofit.api.login.ApiClient;
import com.valrelin.telemetics.retrofit.api2.AuthApi;
import com.valrelin.telemetics.retrofit.core.db.RealmManager;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.core.session.RealmSessionStore;
import com.valrelin.telemetics.retrofit.core.session.SessionRecord;
import com.valrelin.telemetics.retrofit.feature.request.account.LoginRequest;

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
        LoginRequest request = new LoginRequest();
        request.username = "13800138000";
        request.password = "Drive2026";
        LoginEntity login = ApiClient.createService(AuthApi.class).login(request).execute().body();
        login.setTicketId("expired-ticket");
        RealmManager database = RealmManager.getInstance();
        database.save(login);
        SessionRecord session = new SessionRecord();
        session.setUsername("13800138000");
        session.setPassword("Drive2026");
        new RealmSessionStore(Realm.getDefaultInstance()).saveSession(session);

        new EmergencyCallSender(RuntimeEnvironment.getApplication(), ApiClient.createService(CallApi.class), database,
                new RealmSessionStore(Realm.getDefaultInstance())).requestECall();

        long deadline = System.currentTimeMillis() + 10_000;
        while (server.calls(42).size() == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(1, server.calls(42).size());
        JsonObject call = server.calls(42).get(0).getAsJsonObject();
        assertEquals("eCall", call.get("type").getAsString());
        assertEquals("13800138000", call.get("mobilePhone").getAsString());
        assertNotEquals("expired-ticket", database.findFirst(LoginEntity.class).getTicketId());
    }
}
