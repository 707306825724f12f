/*
 * Lets the user choose English or Chinese before moving on to login. onCreate() applies "zh"
 * through DeviceHelper.setLanguage(), inflates and binds the layout, and checks the Chinese radio.
 * Row clicks and user-pressed radio changes reapply the language, reload the title and button
 * text, and set both radios so exactly one is checked. Continue saves the chosen label in a
 * SettingsEntity through DatabaseSessionStore. It then opens LoginActivity, forwarding "Subject"
 * and "msgId" when the launch intent carries msgId, and finishes.
 */
package com.valrelin.telemetics.retrofit.ui.default_language;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.AppCompatTextView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.api.DeviceHelper;
import com.valrelin.telemetics.retrofit.activity.RetrofitActivity;
import com.valrelin.telemetics.retrofit.core.entities.SettingsEntity;
import com.valrelin.telemetics.retrofit.session.SessionStore;
import com.valrelin.telemetics.retrofit.session.impl.DatabaseSessionStore;
import com.valrelin.telemetics.retrofit.ui.login.LoginActivity;

public class DefaultLanguageActivity extends RetrofitActivity {

    @BindView(R.id.ll_setting_english)
    LinearLayout ll_setting_english;
    @BindView(R.id.ll_setting_chinese)
    LinearLayout ll_setting_chinese;
    @BindView(R.id.cb_setting_english)
    AppCompatRadioButton cb_setting_english;
    @BindView(R.id.cb_setting_chinese)
    AppCompatRadioButton cb_setting_chinese;
    @BindView(R.id.btnContinue)
    AppCompatButton btnContinue;
    @BindView(R.id.language_title)
    AppCompatTextView language_title;

    /**
     * Holds the launching intent until Continue, where it is replaced by the LoginActivity intent.
     */
    private Intent intent;
    private SessionStore languageRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Applied before the layout is inflated, matching the Chinese radio checked at the end of
        // onCreate().
        DeviceHelper.setLanguage(getBaseContext(), "zh");

        setContentView(R.layout.activity_default_language);

        // Must follow setContentView(), because binding looks the fields up in the inflated
        // layout.
        ButterKnife.bind(this);

        intent = getIntent();
        // dbHelper is inherited from RetrofitActivity.
        languageRepository = new DatabaseSessionStore(dbHelper);
        // This programmatic check is not a press, so the isPressed guard in onCheckChinese() skips
        // its work.
        cb_setting_chinese.setChecked(true);
    }

    @OnCheckedChanged(R.id.cb_setting_english)
    public void onCheckEnglish(CompoundButton buttonView, boolean isChecked) {
        // If we pressed the toggle then do work
        if (buttonView.isPressed()) {
            // The guard also stops the setChecked calls in this and the other handlers from
            // re-running the language switch.
            DeviceHelper.setLanguage(getBaseContext(), "en");
            // Title and button text are re-read from resources after setLanguage(), so they show
            // whatever locale it applied.
            language_title.setText(getResources().getString(R.string.default_language_title));
            btnContinue.setText(getResources().getString(R.string.default_language_continue));

            // Both radios are set explicitly so exactly one stays checked.
            cb_setting_english.setChecked(true);
            cb_setting_chinese.setChecked(false);
        }
    }

    @OnCheckedChanged(R.id.cb_setting_chinese)
    public void onCheckChinese(CompoundButton buttonView, boolean isChecked) {
        // If we pressed the toggle then do work
        if (buttonView.isPressed()) {
            DeviceHelper.setLanguage(getBaseContext(), "zh");
            language_title.setText(getResources().getString(R.string.default_language_title));
            btnContinue.setText(getResources().getString(R.string.default_language_continue));

            cb_setting_english.setChecked(false);
            cb_setting_chinese.setChecked(true);
        }
    }

    /**
     * A row click does the same work as pressing the radio, with no isPressed guard needed.
     */
    @OnClick(R.id.ll_setting_english)
    public void onClickEnglishSetting() {
        DeviceHelper.setLanguage(getBaseContext(), "en");
        language_title.setText(getResources().getString(R.string.default_language_title));
        btnContinue.setText(getResources().getString(R.string.default_language_continue));

        cb_setting_english.setChecked(true);
        cb_setting_chinese.setChecked(false);
    }

    @OnClick(R.id.ll_setting_chinese)
    public void onClickChineseSetting() {
        DeviceHelper.setLanguage(getBaseContext(), "zh");
        language_title.setText(getResources().getString(R.string.default_language_title));
        btnContinue.setText(getResources().getString(R.string.default_language_continue));

        cb_setting_english.setChecked(false);
        cb_setting_chinese.setChecked(true);
    }

    @OnClick(R.id.btnContinue)
    public void onClickContinue() {
        SettingsEntity settingsEntity = new SettingsEntity();

        // Language
        if (cb_setting_english.isChecked()) {
            settingsEntity.setLabel("en");
            settingsEntity.setEnabled(false);
            languageRepository.saveSession(settingsEntity);
        } else if (cb_setting_chinese.isChecked()) {
            settingsEntity.setLabel("zh");
            settingsEntity.setEnabled(false);
            languageRepository.saveSession(settingsEntity);
        } else {
            return;
        }

        // Only "Subject" and "msgId" are carried over; a missing Subject is forwarded as null, and
        // any other extras are dropped.
        if (intent.hasExtra("msgId")) {
            String str = intent.getExtras().getString("Subject");
            String id = intent.getExtras().getString("msgId");
            intent = new Intent(DefaultLanguageActivity.this, LoginActivity.class);
            intent.putExtra("Subject", str);
            intent.putExtra("msgId", id);
        } else {
            intent = new Intent(DefaultLanguageActivity.this, LoginActivity.class);
        }
        startActivity(intent);
        // Finishing removes this screen from the back stack, so Back from login does not return to
        // the picker.
        finish();
    }
}
