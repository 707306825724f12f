/*
 * Lists dealers from the presenter, filters them as the search text changes and passes a confirmed
 * choice back to its caller. The presenter is loaded once in onCreate; its showDealers callback
 * keeps the full list and builds a fresh adapter over a copy of it. Tapping an item sends that
 * dealer to PreferredDealerSelectedActivity. When that activity returns RESULT_OK, this one also
 * sets RESULT_OK and finishes, so both screens close back to the dealer details.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.my_dealer;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.activity.RetrofitActivity;
import com.valrelin.telemetics.retrofit.api.login.ApiClient;
import com.valrelin.telemetics.retrofit.api.login.LoginPresenter;
import com.valrelin.telemetics.retrofit.databinding.PreferredDealerListBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Dealers the user can switch to, searchable by name. Picking one opens it for confirmation; a
 * confirmed change closes this list with RESULT_OK.
 */
public class PreferredDealerListActivity extends RetrofitActivity implements DealerListContract.View2 {

    PreferredDealerListBinding binding;
    DealerListContract.Presenter presenter;
    DealerListAdapter adapter;
    /**
     * The full, unfiltered list from the last showDealers call; the adapter holds a copy, so its
     * filtering leaves this list intact.
     */
    List<DealerInfo> dealers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_preferred_dealer_list);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        binding.dealerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(PreferredDealerListActivity.this, PreferredDealerSelectedActivity.class);
                // The item is taken from the adapter, so the position refers to the filtered rows,
                // not to dealers. It is sent as a Serializable extra, which
                // PreferredDealerSelectedActivity reads under the same key.
                intent.putExtra("dealer", (DealerInfo) adapter.getItem(position));
                startActivityForResult(intent, 1);
            }
        });
        binding.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both branches need an adapter, so text typed before the dealers arrive is
                // ignored, and the new adapter starts unfiltered.
                if (adapter != null && s.length() == 0) {
                    // Empty text rebuilds the adapter from the full list instead of filtering with
                    // an empty string; for example, deleting "Aut" shows every dealer again.
                    showDealers(dealers);
                } else if (adapter != null) {
                    adapter.filter(s.toString());
                }
            }
        });
        binding.clearSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text goes through the TextWatcher above, which sees an empty text
                // and restores the full list.
                binding.searchEditText.setText("");
            }
        });

        presenter = new DealerListPresenter(this, this, dbHelper, ApiClient.createService(DealerApi.class),
                new LoginPresenter(dbHelper, repository));
        presenter.load();
    }

    @Override
    public void showDealers(List<DealerInfo> dealers) {
        this.dealers = dealers;
        adapter = new DealerListAdapter(this, new ArrayList<>(dealers));
        binding.dealerList.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as the default cancel when the user backs out of the
        // selected dealer, keeps the list open. The request code is not checked; 1 is the only one
        // started here.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
