package com.valrelin.telemetics.retrofit.journeyanalysis.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;

import com.valrelin.telemetics.retrofit.activity.RetrofitActivity;
import com.valrelin.telemetics.retrofit.journeyanalysis.R;
import com.valrelin.telemetics.retrofit.journeyanalysis.adapter.VehicleListAdapter;
import com.valrelin.telemetics.retrofit.journeyanalysis.binding.VehicleSelectionBinding;
import com.valrelin.telemetics.retrofit.journeyanalysis.model.Vehicle;

import java.util.List;

public class JourneyAnalysisVehicleSelectionActivity extends RetrofitActivity implements
        JourneyLoadContract.VehicleListView {

    JourneyLoadContract.Loader presenter;

    /**
     * Holds the passed-in vehicle first and then the last tapped one, and this is what pressing
     * back returns.
     */
    Vehicle selectedVehicle;

    VehicleSelectionBinding binding;

    private void initPresenter() {
        this.presenter = new VehicleListPresenter(this, dbHelper);
    }

    void setupToolbar() {
        final Toolbar actionbar = (Toolbar) findViewById(R.id.toolbar);

        // Set it as the action bar using the support library function
        setSupportActionBar(actionbar);

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setHomeButtonEnabled(true);
            supportActionBar.setDisplayShowCustomEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    public void showVehicles(List<Vehicle> vehicleItems) {
        // Rows are matched to the current vehicle by VIN equality rather than by reference, and
        // every row is reset first, so only rows with the same VIN end up active. When no vehicle
        // was passed in, the active flags are kept as they came.
        if (selectedVehicle != null) {
            for (Vehicle item : vehicleItems) {
                item.setActive(false);

                if (item.getVin().equals(selectedVehicle.getVin())) {
                    item.setActive(true);
                }
            }
        }

        final VehicleListAdapter adapter = new VehicleListAdapter(this, vehicleItems);
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // Walks every row so that only the tapped position stays active, and keeps that
                // row as selectedVehicle.
                int count = adapter.getCount();
                for (int i = 0; i < count; i++) {
                    Vehicle item = (Vehicle) adapter.getItem(i);

                    if (i == arg2) {
                        item.setActive(true);
                        selectedVehicle = item;
                    } else {
                        item.setActive(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        binding.listView.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        // Without a tapped or passed-in vehicle no result is set, so the caller gets no RESULT_OK
        // and keeps its previous vehicle.
        if (selectedVehicle != null) {
            Intent result = new Intent();
            result.putExtra("vehicle_selected", selectedVehicle);
            setResult(RESULT_OK, result);
            finish();
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_journey_analysis_vehicle_selection);

        setupToolbar();
        initPresenter();

        // Must run before loadVehicles so that showVehicles can mark the current vehicle.
        if (getIntent().hasExtra("vehicle_selected")) {
            selectedVehicle = (Vehicle) getIntent().getSerializableExtra("vehicle_selected");
        }

        presenter.loadVehicles();
    }
}
