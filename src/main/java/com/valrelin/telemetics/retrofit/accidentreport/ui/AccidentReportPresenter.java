/*
 * Validates the form, asks the view for a request, posts it with Retrofit and turns the reply into
 * view calls. submit runs isFormValid, then view.buildRequest, then sendReport. sendReport checks
 * connectivity, shows progress and enqueues the call. A 400 reply is handed to LoginPresenter with
 * the callback from createResponseCallback, which either retries submit or maps the error body's
 * status to a specific message.
 */
package com.valrelin.telemetics.retrofit.accidentreport.ui;

import okhttp3.ResponseBody;

import android.content.Context;

import com.valrelin.telemetics.retrofit.accidentreport.request.AccidentReportRequest;
import com.valrelin.telemetics.retrofit.accidentreport.response.AccidentReportResponse;
import com.valrelin.telemetics.retrofit.accidentreport.viewmodel.AccidentReportViewModel;
import com.valrelin.telemetics.retrofit.api.DeviceHelper;
import com.valrelin.telemetics.retrofit.api.login.ApiClient;
import com.valrelin.telemetics.retrofit.api.login.BasePresenter;
import com.valrelin.telemetics.retrofit.api.login.LoginPresenter;
import com.valrelin.telemetics.retrofit.feature.validation.Validator;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

public class AccidentReportPresenter {

    private Context context;
    private AccidentReportContract.View view;
    private LoginPresenter errorHandler;
    private AccidentReportViewModel viewModel;

    private AccidentReportRequest request;
    private AccidentReportApi reportApi;

    public AccidentReportPresenter(Context context, AccidentReportContract.View view, AccidentReportViewModel viewModel, AccidentReportApi reportApi, LoginPresenter errorHandler){
        this.context  = context;
        this.view = view;
        this.viewModel = viewModel;
        this.reportApi = reportApi;
        this.errorHandler = errorHandler;
    }

    /**
     * Runs validate on all three validators without stopping at the first failure, so every field
     * is checked on each submit. It returns true only when no validator fails.
     */
    private boolean isFormValid() {
        boolean result = false;
        List<Validator> validations = new ArrayList<>();
        validations.add(viewModel.dateField);
        validations.add(viewModel.timeField);
        validations.add(viewModel.emailField);

        int errors = 0;
        for (Validator validation : validations) {
            if (!validation.validate()) {
                errors++;
            }
        }

        if (errors == 0) {
            result = true;
        }

        return result;
    }

    public void submit() {
        if (isFormValid()) {
            // A null request, which means no stored login, ends the submit silently.
            request = view.buildRequest();
            if (request != null) {
                sendReport(request);
            }
        }
    }

    public void sendReport( AccidentReportRequest request){
        // Without a network, nothing is sent and no progress is shown.
        if (!DeviceHelper.isNetworkAvailable(context)) {
            view.showNoInternetMessage();
        } else {
            view.showProgress();
            Call<AccidentReportResponse> call = reportApi.postAccidentReport(request);
            call.enqueue(new Callback<AccidentReportResponse>() {
                @Override
                public void onResponse(Call<AccidentReportResponse> call, Response<AccidentReportResponse> response) {
                    // Any 2xx reply counts as success; its body is not read.
                    if(response.isSuccessful()){
                        view.hideProgress();
                        view.showConfirmation();
                    }else if (response.code() == 400) {
                        // the error body is handled by the login error handler, which reports back to the listener
                        errorHandler.setView(createResponseCallback());
                        errorHandler.handleResponse(response.errorBody());
                    } else {
                        view.hideProgress();
                        view.showServerErrorMessage();
                    }
                }

                @Override
                public void onFailure(Call<AccidentReportResponse> call, Throwable t) {
                    view.hideProgress();
                    view.showTimeoutMessage();

                }
            });
        }
    }

    /**
     * Builds the listener that LoginPresenter calls after inspecting a 400 error body.
     */
    public BasePresenter.View2 createResponseCallback(){
        return new BasePresenter.View2() {
            @Override
            public void reloginFailed() {
                view.hideProgress();
                view.showTimeoutMessage();
            }

            @Override
            public void retryWithTicket(String s) {
                 // Retries the whole submit, which validates again and rebuilds the request from
                 // the stored login. The ticket string passed in is not used directly.
                 submit();
            }

            @Override
            public void loginRequired() {
                view.hideProgress();
                view.showEmptyState();
            }

            // Uses a new Retrofit instance's converter to read the error body as
            // AccidentReportResponse, then matches its status ignoring case. A null or unknown
            // status falls through to the server error message.
            @Override
            public void handleResponse(ResponseBody errorResponse) {
                Converter<ResponseBody, AccidentReportResponse>  responseBodyConverter =
                        ApiClient.createRetrofit().responseBodyConverter(AccidentReportResponse.class,
                                new Annotation[0]);

                try {
                    String status = responseBodyConverter.convert(errorResponse).getStatus();
                    if ("ACCIDENT_NOT_FOUND".equalsIgnoreCase(status)) {

                        view.hideProgress();
                        view.showNotFound();
                    }else if("ACCIDENT_REPORT_ALREADY_REQUESTED".equalsIgnoreCase(status)){

                        view.hideProgress();
                        view.showAlreadyRequested();
                    }else if("SERVICE_CONSUMPTION_EXCEEDED".equalsIgnoreCase(status)){

                        view.hideProgress();
                        view.showConsumptionExceeded();
                    }else{

                        view.hideProgress();
                        view.showServerErrorMessage();
                    }
                } catch (IOException e) {
                    // A body that cannot be read is shown as a server error.
                    e.printStackTrace();
                    view.hideProgress();
                    view.showServerErrorMessage();

                }


            }
        };
    }
}
