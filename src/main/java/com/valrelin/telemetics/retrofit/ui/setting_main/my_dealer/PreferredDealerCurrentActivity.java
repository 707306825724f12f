/*
 * Shows the preferred dealer's details through the layout's data binding and lets the user open
 * the dealer list to pick another. Details are loaded in onResume, so they are read again after
 * the list closes, including after a confirmed change that finishes the list with RESULT_OK.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.my_dealer;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.activity.RetrofitActivity;
import com.valrelin.telemetics.retrofit.databinding.PreferredDealerCurrentBinding;

/**
 * The preferred dealer's details, with a button that opens the list of other dealers to choose
 * from.
 */
public class PreferredDealerCurrentActivity extends RetrofitActivity implements DealerInfoContract.View2 {

    PreferredDealerCurrentBinding binding;
    DealerInfoContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_preferred_dealer_current);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        presenter = new DealerInfoPresenter(this, dbHelper);

        findViewById(R.id.btnChangeDealer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1; this activity has no onActivityResult of its own, so the reload
                // in onResume is what brings a changed dealer onto the screen.
                startActivityForResult(new Intent(PreferredDealerCurrentActivity.this, PreferredDealerListActivity.class), 1);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.load();
    }

    @Override
    public void showDealerInfo(DealerInfo dealerInfo) {
        // The whole DealerInfo is handed to the binding, and the layout reads its fields from
        // there.
        binding.setDealer(dealerInfo);
    }
}
