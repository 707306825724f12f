/*
 * Sends a language change to the server and applies it locally once the server accepts it. On
 * success it sets the device language, saves the code in the session store, writes it to the
 * stored LoginEntity inside a transaction and deletes the cached ContentEntity and MessageEntity
 * rows. The request is kept in pendingRequest, so that on a 400 the LoginPresenter can supply a
 * new ticket and the listener resends the same request. changeLanguageIfChanged skips any request
 * for the language already in use.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.language;

import okhttp3.ResponseBody;

import android.content.Context;

import com.valrelin.telemetics.retrofit.api.DeviceHelper;
import com.valrelin.telemetics.retrofit.api.login.BasePresenter;
import com.valrelin.telemetics.retrofit.api.login.LoginPresenter;
import com.valrelin.telemetics.retrofit.core.db.RealmDao;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.core.entities.content.ContentEntity;
import com.valrelin.telemetics.retrofit.core.entities.messages.MessageEntity;
import com.valrelin.telemetics.retrofit.request.ticketlang.TicketLanguageRequest;
import com.valrelin.telemetics.retrofit.session.SessionStore;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LanguagePresenter {
  /**
   * Set only after the network check passes, and read by retryWithTicket.
   */
  private TicketLanguageRequest pendingRequest;
  private LanguageContract.LanguageView view;
  private LanguageApi api;
  private Context context;
  private RealmDao database;
  private SessionStore languageStore;
  private LoginPresenter errorHandler;

  public LanguagePresenter(LanguageContract.LanguageView view, LanguageApi api, Context context, RealmDao dbHelper, SessionStore languageStore,
      LoginPresenter encodingSessionStore) {
    this.view = view;
    this.api = api;
    this.context = context;
    this.database = dbHelper;
    this.languageStore = languageStore;
    this.errorHandler = encodingSessionStore;
  }

  public BasePresenter.View2 createErrorListener() {
    return new BasePresenter.View2() {
      @Override public void reloginFailed() {
        view.hideProgress();
        view.showTimeoutError();
      }

      @Override public void retryWithTicket(String ticketId) {
        // Only the ticket of the stored request is replaced in place, so the retry keeps the
        // original language and vehicle id.
        pendingRequest.ticketId = ticketId;
        changeLanguage(pendingRequest);
      }

      @Override public void handleResponse(ResponseBody error) {
        view.hideProgress();
        view.showTimeoutError();
      }

      @Override public void loginRequired() {
        view.hideProgress();
        view.showEmptyState();
      }
    };
  }

  public void changeLanguage(final TicketLanguageRequest request) {
    // Without a network, the request is neither stored nor sent, and no progress is shown.
    if (!DeviceHelper.isNetworkAvailable(context)) {
      view.showNoInternetMessage();
      return;
    } else {
      pendingRequest = request;
    }
    view.showProgress();

    api.changeLanguage(request)
        .enqueue(new Callback<Object>() {
          @Override public void onFailure(Call<Object> call, Throwable t) {
            view.hideProgress();
            view.showTimeoutError();
          }

          @Override public void onResponse(Call<Object> call, Response<Object> response) {
            if (response.isSuccessful()) {
              // The order matters: the LoginEntity language is written between beginTransaction
              // and commitTransaction, the cached content and messages are deleted next, and
              // onLanguageChanged runs last so the view reads the updated language.
              view.hideProgress();
              DeviceHelper.setLanguage(context, request.languageCode);
              languageStore.saveToken(request.languageCode);
              LoginEntity loginEntity = database.findFirst(LoginEntity.class);

              assert loginEntity != null;
              database.beginTransaction();
              loginEntity.setLanguage(request.languageCode);
              database.commitTransaction();
              database.deleteAll(ContentEntity.class);
              database.deleteAll(MessageEntity.class);
              view.onLanguageChanged();
            } else {
              // Only a 400 goes to the LoginPresenter; every other failure code shows the server
              // error.
              if(response.code() == 400) {
                // The listener retries the pending request with the ticket it gets back.
                errorHandler.setView(createErrorListener());
                errorHandler.handleResponse(response.errorBody());
              } else {
                view.hideProgress();
                view.showServerError();
              }
            }
          }
        });
  }

  /**
   * For example, currentLanguage "en" with a request code of "zh" sends the request, while "en"
   * with "en" does nothing at all, with no progress and no dialog. currentLanguage must not be
   * null.
   */
  public void changeLanguageIfChanged(TicketLanguageRequest request, String currentLanguage) {
    if (!currentLanguage.equals(request.languageCode)) {
      changeLanguage(request);
    }
  }
}
