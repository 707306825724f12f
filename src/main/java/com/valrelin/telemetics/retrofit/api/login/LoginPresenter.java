/*
 * Decides what to do with a failed API response body. handleResponse decodes the body into an
 * ApiResponse, then picks a path by whether a stored session with a non-blank password exists.
 * With one, handleFailure logs in again, saves the new login entity and asks the view to retry
 * with its ticket. Without one, handleVehicleFailure clears the session and asks for a manual
 * login. Any error that is not one of the four recognised kinds is forwarded unchanged.
 */
package com.valrelin.telemetics.retrofit.api.login;

import okhttp3.ResponseBody;

import com.valrelin.telemetics.retrofit.api2.AuthApi;
import com.valrelin.telemetics.retrofit.api.model.ApiResponse;
import com.valrelin.telemetics.retrofit.feature.request.account.LoginRequest;
import com.valrelin.telemetics.retrofit.core.StringUtils;
import com.valrelin.telemetics.retrofit.core.db.RealmDao;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.core.session.SessionRecord;
import com.valrelin.telemetics.retrofit.core.session.SessionStore;

import java.io.IOException;
import java.lang.annotation.Annotation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

public class LoginPresenter extends BasePresenter {

    private RealmDao database;
    private SessionStore session;
    private AuthApi apiService;

    public LoginPresenter(RealmDao database, SessionStore session) {
        super();
        this.database = database;
        this.session = session;
    }

    public void handleResponse(ResponseBody response) {
        String json = null;
        // A new Retrofit instance is built only to get the Gson-backed ApiResponse converter, so
        // error bodies are decoded with the same rules as normal responses.
        Retrofit retrofit = ApiClient.createRetrofit();
        Converter<ResponseBody, ApiResponse> converter = retrofit.responseBodyConverter(ApiResponse.class,
                new Annotation[0]);
        ApiResponse<LoginEntity> error = new ApiResponse<>();
        try {
            // The body can only be read once, so it is kept as a string and re-wrapped
            json = response.string();
            ResponseBody body = ResponseBody.create(response.contentType(), json);
            // If the converter throws IOException, error keeps the empty ApiResponse created
            // above, whose null status and error match none of the checks, so the body is
            // forwarded.
            error = converter.convert(body);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if(hasSession()) {
            // Each path gets a new ResponseBody around the saved string, because string() consumed
            // the original.
            handleFailure(ResponseBody.create(response.contentType(), json), error);
        } else {
            handleVehicleFailure(ResponseBody.create(response.contentType(), json), error);
        }
    }

    private void handleFailure(ResponseBody response, ApiResponse<?> error) {
        assert error != null;
        // Any of the three status codes, or an authentication_failure error detail, counts as a
        // lost login; all comparisons ignore case.
        if(isTicketExpired(error) || isAuthenticationFailure(error)
                || isVehicleNotFound(error) || isCustomerNotFound(error)) {
            // Log in again with the stored credentials to obtain a new ticket
            LoginRequest parameter = buildTicketRequest();
            if(apiService == null) {
                apiService = ApiClient.createService(AuthApi.class);
            }
            apiService.login(parameter).enqueue(new Callback<LoginEntity>() {
                @Override
                public void onFailure(Call<LoginEntity> call, Throwable t) {
                    reloginFailed();
                }

                @Override
                public void onResponse(Call<LoginEntity> call, Response<LoginEntity> response) {
                    if(response.isSuccessful()) {
                        // The login entity is saved before the view is told to retry, so storage
                        // is updated before the request is repeated.
                        database.save(response.body());
                        retryWithTicket(response.body().getTicketId());
                    } else {
                        reloginFailed();
                    }
                }
            });
        } else {
             forwardResponse(response);
        }
    }

    private boolean isCustomerNotFound(ApiResponse<?> error) {
        assert error != null;
        return "CUST_NOT_FOUND".equalsIgnoreCase(error.getStatus());
    }

    private boolean isVehicleNotFound(ApiResponse<?> error) {
        assert error != null;
        return "VEHICLE_NOT_FOUND".equalsIgnoreCase(error.getStatus());
    }

    /**
     * Returns null when there is no session or no password; handleFailure runs only after
     * hasSession found a non-blank password, so a request is expected on that path.
     */
    private LoginRequest buildTicketRequest() {
        SessionRecord session = this.session.getSession();
        LoginRequest request = null;
        if(session != null && session.getPassword() != null) {
            request = new LoginRequest();
            request.username = session.getUsername();
            request.password = session.getPassword();
            request.setApnToken(session.getToken());
        }
        return request;
    }

    private void handleVehicleFailure(ResponseBody response, ApiResponse<?> error) {
        assert error != null;
        if(isTicketExpired(error) || isAuthenticationFailure(error)
                || isVehicleNotFound(error) || isCustomerNotFound(error)) {
            // Without stored credentials no new ticket can be fetched, so the session is dropped
            // and the user has to log in again.
            this.session.clear();
            loginRequired();
        } else {
            forwardResponse(response);
        }
    }

    private boolean isAuthenticationFailure(ApiResponse<?> error) {
        assert error != null;
        return (error.getError() != null
                && "authentication_failure".equalsIgnoreCase(error.getError().getDetail())
        );
    }

    private boolean isTicketExpired(ApiResponse<?> error) {
        assert error != null;
        return ("PPU_TICKET_EXPIRED".equalsIgnoreCase(error.getStatus()));
    }

    private boolean hasSession() {
        SessionRecord session = this.session.getSession();
        // A session whose password StringUtils.isBlank rejects is treated the same as having no
        // session.
        return session != null && !StringUtils.isBlank(session.getPassword());
    }
}
