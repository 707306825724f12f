/*
 * Shows the single dealer passed in by the list and, when the button is pressed, asks
 * DealerChangePresenter to make that dealer the preferred one. On success it returns RESULT_OK and
 * finishes, and the list then finishes as well.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.my_dealer;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.activity.RetrofitActivity;
import com.valrelin.telemetics.retrofit.api.login.ApiClient;
import com.valrelin.telemetics.retrofit.api.login.LoginPresenter;
import com.valrelin.telemetics.retrofit.databinding.PreferredDealerSelectedBinding;

/**
 * A dealer picked from the list (extra "dealer"); the button makes it the preferred dealer.
 */
public class PreferredDealerSelectedActivity extends RetrofitActivity implements DealerChangeContract.View2 {

    PreferredDealerSelectedBinding binding;
    DealerChangeContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_preferred_dealer_selected);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Read once and captured by the click listener, so the dealer sent is the one on screen.
        // The "dealer" extra must be set, as PreferredDealerListActivity does.
        final DealerInfo dealer = (DealerInfo) getIntent().getSerializableExtra("dealer");
        binding.setDealer(dealer);
        presenter = new DealerChangePresenter(this, this, dbHelper, ApiClient.createService(DealerApi.class),
                new LoginPresenter(dbHelper, repository));

        binding.changeDealerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.changeDealer(dealer);
            }
        });
    }

    @Override
    public void showSuccess() {
        // RESULT_OK makes PreferredDealerListActivity finish too; backing out leaves the default
        // result, and the list stays open.
        setResult(RESULT_OK);
        finish();
    }
}
