package com.valrelin.telemetics.retrofit.api2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.valrelin.telemetics.retrofit.api.login.ApiClient;
import com.valrelin.telemetics.retrofit.api.model.ApiResponse;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.core.entities.VehicleInfoListEntity;
import com.valrelin.telemetics.retrofit.feature.request.account.LoginRequest;

import java.io.IOException;
import java.lang.annotation.Annotation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendServer;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthApiTest {

    private BackendServer server;

    @Before
    public void startServer() {
        server = BackendServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private Response<LoginEntity> login(String password) throws IOException {
        LoginRequest request = new LoginRequest();
        request.username = "13800138000";
        request.password = password;
        return ApiClient.createService(AuthApi.class).login(request).execute();
    }

    @Test
    public void loginReturnsTicketAndActiveVehicle() throws IOException {
        Response<LoginEntity> response = login("Drive2026");

        assertEquals(200, response.code());
        LoginEntity entity = response.body();
        assertNotNull(entity.getTicketId());
        VehicleInfoListEntity active = null;
        for (VehicleInfoListEntity vehicle : entity.getVehicleInfoList()) {
            if (vehicle.isActive()) {
                active = vehicle;
            }
        }
        assertEquals(42, active.getAmId());
        assertNotNull(active.getRegistrationDate());
        assertNotNull(entity.getContractInfo().getEndDate());
    }

    @Test
    public void wrongPasswordGetsTheErrorEnvelope() throws IOException {
        Response<LoginEntity> response = login("Wrong2026");

        assertEquals(400, response.code());
        ApiResponse<?> error = (ApiResponse<?>) ApiClient.createRetrofit()
                .responseBodyConverter(ApiResponse.class, new Annotation[0]).convert(response.errorBody());
        assertEquals("authentication_failure", error.getError().getDetail());
    }
}
