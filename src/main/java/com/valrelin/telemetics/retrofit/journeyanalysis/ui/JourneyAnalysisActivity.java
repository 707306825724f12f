package com.valrelin.telemetics.retrofit.journeyanalysis.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;

import com.valrelin.telemetics.retrofit.api.MonthNames;
import com.valrelin.telemetics.retrofit.activity.RetrofitActivity;
import com.valrelin.telemetics.retrofit.state.DataHolder;
import com.valrelin.telemetics.retrofit.api.adapter.PeriodAdapter;
import com.valrelin.telemetics.retrofit.journeyanalysis.R;
import com.valrelin.telemetics.retrofit.journeyanalysis.binding.ActivityJourneyAnalysisBinding;
import com.valrelin.telemetics.retrofit.journeyanalysis.model.JourneyCriteria;
import com.valrelin.telemetics.retrofit.journeyanalysis.model.Vehicle;
import com.valrelin.telemetics.retrofit.journeyanalysis.ui.module.JourneyAnalysisMainActivity;

import java.util.List;

import org.joda.time.DateTime;

public class JourneyAnalysisActivity extends RetrofitActivity implements
        JourneyAnalysisContract.JourneyAnalysisView {

    ActivityJourneyAnalysisBinding binding;
    JourneyAnalysisContract.JourneyAnalysisPresenter presenter;
    Vehicle selectedVehicle;
    /**
     * A single criteria instance is bound to the layout and handed to the presenter, so choices
     * written into it are seen by both.
     */
    JourneyCriteria criteria;

    /**
     * Set only through selectYear and selectMonth, the current-date default path, and never by a
     * user's pick in the spinner. Once true, later showYears or showMonths calls skip choosing a
     * default.
     */
    boolean yearSelected = false;
    boolean monthSelected = false;

    /**
     * Must run before any presenter call, because it creates the criteria and the presenter that
     * onCreate and the click handlers use.
     */
    private void setupListeners() {
        this.criteria = new JourneyCriteria();

        binding.setViewModel(this.criteria);

        // The presenter gets this activity as its view, the inherited dbHelper, and the same
        // criteria object the layout is bound to.
        this.presenter = new JourneyAnalysisPresenter(this, dbHelper, this.criteria);

        binding.vehicleSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openVehicleSelection();
            }
        });

        binding.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No values are passed, because the presenter already holds the criteria that the
                // spinners and the vehicle result keep updated.
                presenter.showDetails();
            }
        });
    }

    /**
     * Requires a view with id toolbar in the current layout. The title is hidden and the home/up
     * arrow is shown.
     */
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

    /**
     * Sets the flag before moving the spinner so showYears does not also fall back to the last
     * item. The year itself is written into the criteria by the spinner's listener, not here.
     */
    public void selectYear(int position) {
        this.yearSelected = true;
        this.binding.yearSpinner.setSelection(position);
    }

    @Override
    public void showMonths(List<DataHolder> monthItems) {
        // Items with code 0 or below keep their own message. Positive codes are treated as month
        // numbers, so code 3 gets its text from MonthNames.getMonthName(this, 3).
        for (DataHolder item : monthItems) {
            if (item.code > 0) {
                item.message = MonthNames.getMonthName(this, item.code);
            }
        }

        final PeriodAdapter adapter = new PeriodAdapter(this, monthItems,
                R.color.colorPrimary, R.color.colorGreyPrimaryDark);

        binding.monthSpinner.setAdapter(adapter);
        binding.monthSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // Clears success on every item and then sets it on the tapped one, so only one
                // item is flagged. notifyDataSetChanged then redraws the rows with the new flags.
                int count = arg0.getCount();
                for (int i = 0; i < count; i++) {
                    DataHolder item = (DataHolder) adapter.getItem(i);
                    item.success = false;
                }

                DataHolder selectedItem = (DataHolder) adapter.getItem(arg2);
                // The month code goes straight into the shared criteria; unlike the year listener,
                // this listener does not notify the presenter.
                JourneyAnalysisActivity.this.criteria.setMonth(selectedItem.code);
                selectedItem.success = true;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        adapter.notifyDataSetChanged();

        // Joda months run from 1 to 12. For example, in month 3 with items coded 1, 2 and 3, the
        // loop calls selectMonth(2). With items coded only 1 and 2 it finds no match and selects
        // the last index, 1, without setting monthSelected, so the next showMonths call repeats
        // the search.
        if (!monthSelected) {
            int month = DateTime.now().getMonthOfYear();

            // default is set to current month, if available
            for (int i = 0; i < monthItems.size(); i++) {
                if (monthItems.get(i).code == month) {
                    selectMonth(i);
                    break;
                }
            }

            if (!monthSelected) {
                // default is set to last available month, if current is not
                binding.monthSpinner.setSelection(monthItems.size() - 1);
            }
        }
    }

    /**
     * Passes the current vehicle, if any, under vehicle_selected so the selection screen can mark
     * it. The reply arrives in onActivityResult, which checks for the same request code 3001.
     */
    public void openVehicleSelection() {
        Intent selectVehicleIntent = new Intent(this,
                JourneyAnalysisVehicleSelectionActivity.class);

        if (selectedVehicle != null) {
            selectVehicleIntent.putExtra("vehicle_selected", selectedVehicle);
        }

        startActivityForResult(selectVehicleIntent, 3001);
    }

    public void selectMonth(int position) {
        this.monthSelected = true;
        this.binding.monthSpinner.setSelection(position);
    }

    /**
     * Uses the same default logic as showMonths, but YearSelectionListener also reports each
     * picked year to the presenter.
     */
    @Override
    public void showYears(List<DataHolder> yearItems) {
        final PeriodAdapter adapter = new PeriodAdapter(this, yearItems,
                R.color.colorPrimary, R.color.colorGreyPrimaryDark);
        binding.yearSpinner.setAdapter(adapter);
        binding.yearSpinner.setOnItemSelectedListener(new YearSelectionListener(adapter));

        // If the current year is among the codes, selectYear sets yearSelected to true. Otherwise
        // the last item is selected without setting the flag, so the next showYears call runs this
        // search again.
        if (!yearSelected) {
            int year = DateTime.now().getYear();

            // default is set to current year, if available
            for (int i = 0; i < yearItems.size(); i++) {
                if (yearItems.get(i).code == year) {
                    selectYear(i);
                    break;
                }
            }

            if (!yearSelected) {
                // default is set to last available year, if current is not
                binding.yearSpinner.setSelection(yearItems.size() - 1);
            }
        }
    }

    @Override
    public void openJourneyMain() {
        Intent intent = new Intent(this, JourneyAnalysisMainActivity.class);
        // The criteria travels as a Serializable extra under journey_analysis_criteria.
        intent.putExtra("journey_analysis_criteria", criteria);
        startActivity(intent);
    }

    /**
     * Only a RESULT_OK reply to request 3001 is handled. The label is built as plate, " | ",
     * model, so plate X1 with model M gives "X1 | M". notifyChange is needed because the criteria
     * setters raise no change event for the bound views.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == 3001) {
            this.selectedVehicle = (Vehicle) data.getSerializableExtra("vehicle_selected");
            if (this.selectedVehicle != null) {
                criteria.setVehicle(selectedVehicle);
                criteria.setLabel(selectedVehicle.getPlate() + " | " + selectedVehicle.getModel());
                criteria.notifyChange();
            }
        }
    }

    /**
     * The order of steps matters: setupListeners creates the presenter, so it has to run before
     * loadYears and loadSummary.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_journey_analysis);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_journey_analysis);

        setupToolbar();
        setupListeners();

        presenter.loadYears();
        presenter.loadSummary();
    }

    /**
     * Mirrors the month listener: it flags only the picked item, stores its code as the year in
     * the criteria and passes the same code to presenter.selectYear, then redraws the rows.
     */
    private class YearSelectionListener implements AdapterView.OnItemSelectedListener {
        PeriodAdapter adapter;

        public YearSelectionListener(PeriodAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                   long arg3) {
            int count = arg0.getCount();
            for (int i = 0; i < count; i++) {
                DataHolder item = (DataHolder) this.adapter.getItem(i);
                item.success = false;
            }
            DataHolder selectedItem = (DataHolder) this.adapter.getItem(arg2);
            selectedItem.success = true;
            criteria.setYear(selectedItem.code);
            presenter.selectYear(selectedItem.code);
            this.adapter.notifyDataSetChanged();
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }
    }
}
