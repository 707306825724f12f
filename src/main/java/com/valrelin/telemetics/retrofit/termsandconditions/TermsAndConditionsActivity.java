/*
 * Shows terms and conditions from a bundled HTML asset in a web view inside a data-bound layout,
 * with accept and decline buttons. onCreate binds the layout and creates the view model. It then
 * applies an optional mode extra, sets up the toolbar and title, loads the page and attaches the
 * button listeners. Accept returns RESULT_OK and finishes the activity; decline and the toolbar
 * home arrow both go back through onBackPressed.
 */
package com.valrelin.telemetics.retrofit.termsandconditions;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.ixvorix.onemobile.core.ui.AOMBaseActivity;
import com.valrelin.telemetics.retrofit.termsandconditions.databinding.ActivityTermsAndConditionsBinding;
import com.valrelin.telemetics.retrofit.termsandconditions.viewmodel.TermsAndConditionsModel;

public class TermsAndConditionsActivity extends AOMBaseActivity {

    ActivityTermsAndConditionsBinding binding;
    TermsAndConditionsModel viewModel;

    /**
     * Acts only when the TERMS_AND_CONDITIONS_MODE extra is present. A value of 1 marks the terms
     * as accepted, and any other value, including the default 0, marks them as not accepted. It
     * must run after viewModel is created.
     */
    void applyModeExtra() {
        if (getIntent().hasExtra("TERMS_AND_CONDITIONS_MODE")) {
            int mode = getIntent().getIntExtra("TERMS_AND_CONDITIONS_MODE", 0);
            boolean isAccepted = (mode == 1);
            viewModel.setAccepted(isAccepted);
        }
    }

    /**
     * Enables the up arrow and a custom view and hides the built-in title, so the title shows only
     * through the toolbar_title view.
     */
    void setupToolbar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    void loadTermsContent() {
        binding.webView.loadUrl("file:///android_asset/content.html");
    }

    /**
     * Decline sets no result before going back, while accept sets RESULT_OK before finishing.
     */
    void bindClickListeners() {
        binding.btnDecline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        binding.btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_terms_and_conditions);

        viewModel = new TermsAndConditionsModel();
        binding.setViewModel(viewModel);

        applyModeExtra();

        setupToolbar();

        // Calls the overridden setTitle after setupToolbar so the support action bar exists and
        // the custom toolbar_title view receives the text.
        setTitle(getString(R.string.title_activity_terms_and_conditions));

        loadTermsContent();

        bindClickListeners();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Handles the toolbar up arrow the same way as decline, by going back.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Passes the title to the platform, and also copies it into the toolbar_title TextView when an
     * action bar exists and that view is found.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (getSupportActionBar() != null) {
            TextView titleTextView = (TextView) findViewById(R.id.toolbar_title);
            if (titleTextView != null)
                titleTextView.setText(title);
        }
    }
}
