/*
 * Carries out a password change. It validates the three fields, checks the network, posts a
 * PasswordChangeRequest through AuthApi and maps the reply onto the view. A 400 reply whose JSON
 * status is MODIFY_PASSWORD_KO is turned into a wrong-new-password, wrong-old-password or generic
 * server error, chosen by errorObject.detail. Any other 400 goes to the LoginPresenter together
 * with a listener that can call changePassword again with a fresh ticket. Every outcome after
 * showProgress calls hideProgress before it shows a result.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.changepassword;

import okhttp3.ResponseBody;

import android.content.Context;

import com.valrelin.telemetics.retrofit.api.DeviceHelper;
import com.valrelin.telemetics.retrofit.api.login.BasePresenter;
import com.valrelin.telemetics.retrofit.api.login.LoginPresenter;
import com.valrelin.telemetics.retrofit.api.model.ApiResponse;
import com.valrelin.telemetics.retrofit.feature.request.account.PasswordChangeRequest;
import com.valrelin.telemetics.retrofit.api2.AuthApi;
import com.valrelin.telemetics.retrofit.feature.validation.Validator;
import com.valrelin.telemetics.retrofit.ui.login.ChangePasswordContract;
import com.valrelin.telemetics.retrofit.ui.login.ChangePasswordViewModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordPresenter implements ChangePasswordContract.ChangePasswordPresenterContract{
  private Context context;
  private ChangePasswordContract.ChangePasswordViewContract view;
  private ChangePasswordViewModel model;
  private AuthApi apiService;
  private LoginPresenter errorHandler;

  public ChangePasswordPresenter(Context context, ChangePasswordContract.ChangePasswordViewContract view, ChangePasswordViewModel model,
      AuthApi api, LoginPresenter errorHandler) {
    this.context = context;
    this.view = view;
    this.model = model;
    this.apiService = api;
    this.errorHandler = errorHandler;
  }

  /**
   * Every field's validate() runs even after one fails, so all three get checked on each submit.
   * For example, two invalid fields give errorCount 2 and the method returns false.
   */
  private boolean validateFields() {
    List<Validator> fields = new ArrayList<Validator>();
    fields.add(model.currentPasswordField);
    fields.add(model.newPasswordField);
    fields.add(model.confirmPasswordField);

    int errorCount = 0;
    for (Validator field : fields) {
      if (!field.validate()) errorCount++;
    }

    return errorCount == 0;
  }

  /**
   * This listener is set on the shared LoginPresenter just before the response is handed over.
   * retryWithTicket goes back into changePassword, which validates the fields and checks the
   * network again before it resends with the new ticket.
   */
  private BasePresenter.View2 createErrorListener() {
    return new BasePresenter.View2() {
      @Override public void reloginFailed() {
        view.hideProgress();
        view.showTimeoutError();
      }

      @Override public void retryWithTicket(String ticketId) {
        changePassword(ticketId);
      }

      @Override public void handleResponse(ResponseBody error) {
        view.hideProgress();
        view.showServerErrorMessage();
      }

      @Override public void loginRequired() {
        view.hideProgress();
        view.showEmptyState();
      }
    };
  }

  @Override public void changePassword(final String ticketId) {
    // When a field fails validation, the method returns without calling the view at all.
    if (!validateFields()) {
      return;
    }

    if (!DeviceHelper.isNetworkAvailable(context)) {
      view.showNoInternetMessage();
      return;
    }

    //show the progress dialog.
    view.showProgress();
    PasswordChangeRequest request = new PasswordChangeRequest();
    request.setTicketId(ticketId);
    request.setPassword(model.currentPasswordField.value);
    request.setNewPassword(model.newPasswordField.value);

    // enqueue sends the request asynchronously, so both callbacks run later, after changePassword
    // has already returned.
    apiService.updatePassword(request).enqueue(new Callback<ApiResponse>() {
      @Override public void onFailure(Call<ApiResponse> call, Throwable t) {
        view.hideProgress();
        view.showTimeoutError();
      }

      @Override public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        //Hide the progress dialog.
        view.hideProgress();

        if (response.isSuccessful()) {
          view.onPasswordChanged();

        } else {
          if(response.code() == 400) {
            try {
              // A response body stream can be read only once. The JSON is therefore held as a
              // string, and a new ResponseBody built from it is what the handler receives.
              String errorJson = response.errorBody().string();
              JSONObject jsonObject = new JSONObject(errorJson);
              String errorStatus = jsonObject.getString("status");
              // For example,
              // {"status":"MODIFY_PASSWORD_KO","errorObject":{"detail":"old_password_error"}}
              // shows the wrong-old-password dialog. The detail match ignores case.
              if(!errorStatus.equals("MODIFY_PASSWORD_KO")) {
                errorHandler.setView(createErrorListener());
                errorHandler.handleResponse(ResponseBody.create(response.errorBody().contentType(), errorJson));
                return;
              }
              String detail = jsonObject.getJSONObject("errorObject").getString("detail");
              if(detail.equalsIgnoreCase("new_password_error")) {
                view.showWrongNewPassword();
              } else if(detail.equalsIgnoreCase("old_password_error")) {
                view.showWrongOldPassword();
              } else {
                view.showServerErrorMessage();
              }
            } catch (Exception ex) {
              // A missing status, a missing errorObject or detail, malformed JSON or a failed body
              // read all end in the generic server error dialog.
              view.showServerErrorMessage();
            }
          } else {
            view.showServerErrorMessage();
          }
        }
      }
    });
  }
}
