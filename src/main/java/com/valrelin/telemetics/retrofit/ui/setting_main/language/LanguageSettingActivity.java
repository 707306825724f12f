/*
 * Settings screen for choosing between English and Chinese. onCreate binds the views, builds the
 * database helper, the stores, the API and a LanguagePresenter, and marks the current language
 * from the stored LoginEntity. A tap on a row or on a check image moves the visible check mark at
 * once, and asks the presenter to change the language only when the choice differs from
 * currentLanguage. On success the activity returns RESULT_OK with the new language and closes; the
 * OK button of every error dialog moves the mark back.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.language;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.activity.RetrofitActivity;
import com.valrelin.telemetics.retrofit.api.login.ApiClient;
import com.valrelin.telemetics.retrofit.api.login.LoginPresenter;
import com.valrelin.telemetics.retrofit.core.db.RealmManager;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.core.session.RealmSessionStore;
import com.valrelin.telemetics.retrofit.core.session.SessionStore;
import com.valrelin.telemetics.retrofit.request.ticketlang.TicketLanguageRequest;
import com.valrelin.telemetics.retrofit.session.impl.DatabaseSessionStore;
import com.valrelin.telemetics.retrofit.ui.main.MainActivity;

public class LanguageSettingActivity extends RetrofitActivity
    implements LanguageContract.LanguageView {
  @BindView(R.id.ll_setting_english) LinearLayout ll_setting_english;
  @BindView(R.id.ll_setting_chinese) LinearLayout ll_setting_chinese;
  /**
   * At any time exactly one of these check images is visible, and it marks the selected language.
   */
  @BindView(R.id.cb_setting_english) AppCompatImageButton cb_setting_english;
  @BindView(R.id.cb_setting_chinese) AppCompatImageButton cb_setting_chinese;

  LanguagePresenter presenter;
  LanguageApi languageApi;
  /**
   * Either "en" or "zh", set only in showCurrentLanguage and not updated later, since the activity
   * finishes once a change succeeds.
   */
  String currentLanguage;
  /**
   * Spelled out in full because the imported SessionStore is a different type; the presenter calls
   * saveToken on this store.
   */
  com.valrelin.telemetics.retrofit.session.SessionStore languageStore;
  SessionStore dataStore;

  private void setupToolbar() {
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);

    //noinspection ConstantConditions
    ActionBar actionBar = getSupportActionBar();
    if (actionBar == null) {
      return;
    }

    actionBar.setDisplayShowHomeEnabled(true);
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setHomeButtonEnabled(true);
    actionBar.setDisplayShowCustomEnabled(true);
    actionBar.setDisplayShowTitleEnabled(false);
  }

  public void showCurrentLanguage() {
    LoginEntity loginEntity = dbHelper.findFirst(LoginEntity.class);

    assert loginEntity != null;
    // Any stored value other than "en" is shown as Chinese and recorded as "zh".
    if (loginEntity.getLanguage().equals("en")) {
      cb_setting_english.setVisibility(View.VISIBLE);
      cb_setting_chinese.setVisibility(View.GONE);
      currentLanguage = "en";
    } else {
      cb_setting_english.setVisibility(View.GONE);
      cb_setting_chinese.setVisibility(View.VISIBLE);
      currentLanguage = "zh";
    }
  }

  @Override public void showTimeoutError() {
    showMessageDialog(getResources().getString(R.string.msg_request_time_out));
  }

  /**
   * The OK handler swaps the two marks without reading currentLanguage. The tap has already moved
   * the mark to the new choice, so swapping puts it back on the old one. For example, with English
   * current, a tap on Chinese shows the Chinese mark; if the request times out, OK shows English
   * again.
   */
  public void showMessageDialog(String message) {
    new AlertDialog.Builder(this, R.style.AllianzAlertDialogStyle)
        .setMessage(message)
        .setNegativeButton(R.string.msg_ok, new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int id) {
            // The request did not go through, so restore the previous selection.
            if (cb_setting_english.getVisibility() == View.VISIBLE) {
              cb_setting_english.setVisibility(View.GONE);
              cb_setting_chinese.setVisibility(View.VISIBLE);
            } else {
              cb_setting_english.setVisibility(View.VISIBLE);
              cb_setting_chinese.setVisibility(View.GONE);
            }
          }
        })
        .create()
        .show();
  }

  public TicketLanguageRequest buildLanguageRequest(String languageCode) {
    TicketLanguageRequest request = new TicketLanguageRequest();

    LoginEntity loginEntity = dbHelper.findFirst(LoginEntity.class);

    assert loginEntity != null;
    request.ticketId = loginEntity.getTicketId();
    // The vehicle id comes from the entry that query "active" finds in the login's vehicle list,
    // and is turned into a string by concatenation with "".
    request.vehicleId = "" + dbHelper.findFirstByQuery(loginEntity.getVehicleInfoList(), "active").getAmId();
    request.languageCode = languageCode;
    return request;
  }

  @Override public void showServerError() {
    showMessageDialog(getResources().getString(R.string.msg_internal_server_error));
  }

  @Override public void onLanguageChanged() {
    Intent intent = new Intent();
    // The language is read back from the LoginEntity that the presenter has just updated, so it
    // carries the new code.
    intent.putExtra("language_settings", dbHelper.findFirst(LoginEntity.class).getLanguage());
    intent.putExtra("redirect", "language_settings");
    intent.putExtra("main_index", MainActivity.currentPage);
    setResult(RESULT_OK, intent);
    finish();
  }

  @Override public void showNoInternetMessage() {
    showMessageDialog(getString(R.string.msg_no_internet));
  }

  /**
   * The check-image and row handlers for the same language behave identically. A tap on the
   * language already in use only moves the mark and sends no request.
   */
  @OnClick(R.id.cb_setting_chinese) public void onCheckChinese() {
    cb_setting_english.setVisibility(View.GONE);
    cb_setting_chinese.setVisibility(View.VISIBLE);
    presenter.changeLanguageIfChanged(buildLanguageRequest("zh"), currentLanguage);
  }

  @OnClick(R.id.cb_setting_english) public void onCheckEnglish() {
    cb_setting_english.setVisibility(View.VISIBLE);
    cb_setting_chinese.setVisibility(View.GONE);
    presenter.changeLanguageIfChanged(buildLanguageRequest("en"), currentLanguage);
  }

  @OnClick(R.id.ll_setting_chinese) public void onClickChineseSetting() {
    cb_setting_english.setVisibility(View.GONE);
    cb_setting_chinese.setVisibility(View.VISIBLE);
    presenter.changeLanguageIfChanged(buildLanguageRequest("zh"), currentLanguage);
  }

  @OnClick(R.id.ll_setting_english) public void onClickEnglishSetting() {
    cb_setting_english.setVisibility(View.VISIBLE);
    cb_setting_chinese.setVisibility(View.GONE);
    presenter.changeLanguageIfChanged(buildLanguageRequest("en"), currentLanguage);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_language_setting);
    ButterKnife.bind(this);
    setupToolbar();
    // dbHelper is set to the RealmManager instance before the stores and the presenter are built
    // from it.
    dbHelper = RealmManager.getInstance();
    languageStore = new DatabaseSessionStore(dbHelper);
    languageApi = ApiClient.createService(LanguageApi.class);
    dataStore = new RealmSessionStore(realm);

    LoginPresenter loginPresenter = new LoginPresenter(dbHelper, dataStore);
    // This must run before any tap can arrive, because it sets currentLanguage, which
    // changeLanguageIfChanged compares with equals.
    showCurrentLanguage();
    // The base context goes to the presenter for the network check and for
    // DeviceHelper.setLanguage.
    presenter = new LanguagePresenter(this, languageApi, getBaseContext(), dbHelper, languageStore, loginPresenter);
  }
}
