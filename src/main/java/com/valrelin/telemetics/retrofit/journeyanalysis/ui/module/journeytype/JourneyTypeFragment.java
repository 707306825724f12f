/*
 * Shows how a journey's distance splits between day and night and between city, country and
 * highway roads, as text percentages and as two pie charts. showSummary drives everything: it
 * copies the summary's percents into the shared stats object and gives that object to the
 * presenter. The presenter's updateView calls back into the five set*Percent methods, and then
 * both charts are built from the same object. onCreate must run first to create the stats object
 * and the presenter, and onCreateView must run first to create the binding and root view that
 * showSummary and the chart setup use.
 */
package com.valrelin.telemetics.retrofit.journeyanalysis.ui.module.journeytype;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrelin.telemetics.retrofit.journeyanalysis.R;
import com.valrelin.telemetics.retrofit.journeyanalysis.binding.JourneyAnalysisTypeBinding;
import com.valrelin.telemetics.retrofit.journeyanalysis.model.JourneyCriteria;
import com.valrelin.telemetics.retrofit.journeyanalysis.model.JourneyTypeStats;
import com.valrelin.telemetics.retrofit.journeyanalysis.response.JourneySummary;
import com.valrelin.telemetics.retrofit.journeyanalysis.ui.module.trip.detail.PercentValueFormatter;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;

public class JourneyTypeFragment extends Fragment implements JourneyTypeContract.View2 {

    /**
     * Slice colours are taken in entry order. The day/night chart has two entries and so uses blue
     * and grey. The road-type chart uses all three: city blue, country grey, highway teal.
     */
    private static final int COLOR_BLUE = Color.rgb(0, 123, 192);
    private static final int COLOR_GREY = Color.rgb(151, 151, 151);
    private static final int COLOR_TEAL = Color.rgb(111, 201, 216);

    /**
     * Created in onCreate with this fragment as its view, so its updateView writes straight into
     * the text views below.
     */
    JourneyTypeContract.Presenter presenter;

    private PieChart dayNightChart;
    private PieChart roadTypeChart;

    /**
     * Last summary passed to showSummary. populateData reads it, so it must be set and non-null
     * before that call.
     */
    JourneySummary summary;

    JourneyAnalysisTypeBinding binding;
    /**
     * A single stats object, created in onCreate and refilled in place on each showSummary. The
     * presenter and both chart fill methods read this same instance.
     */
    JourneyTypeStats data;
    View rootView;
    private JourneyCriteria criteria;

    /**
     * Stores the criteria in the arguments under the "criteria" key, which onCreate reads back, so
     * the value survives the fragment being recreated from its arguments.
     */
    public static JourneyTypeFragment newInstance(JourneyCriteria criteria) {
        JourneyTypeFragment fragment = new JourneyTypeFragment();
        Bundle args = new Bundle();
        args.putSerializable("criteria", criteria);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the day/night pie from the stats field, with day first and then night, which also
     * fixes their colours. The local PieData declared further down shadows the field, so only the
     * two entry lines read the stats.
     */
    private void fillDayNightChart() {

        ArrayList<PieEntry> entries = new ArrayList<>();

        entries.add(new PieEntry((float) data.getDayPercent(), getResources().getString(R.string.journey_type_label_day)));
        entries.add(new PieEntry((float) data.getNightPercent(), getResources().getString(R.string.journey_type_label_night)));

        // The label is empty because the legend is turned off in configureDayNightChart.
        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setSliceSpace(1f);
        dataSet.setSelectionShift(5f);

        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(COLOR_BLUE);
        colors.add(COLOR_GREY);
        colors.add(COLOR_TEAL);
        dataSet.setColors(colors);

        dataSet.setDrawIcons(false);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentValueFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);

        data.setHighlightEnabled(false);

        dayNightChart.setData(data);
        // Clears any highlight left from earlier data before the redraw that invalidate requests.
        dayNightChart.highlightValues(null);

        dayNightChart.invalidate();
    }

    /**
     * Same construction as the day/night chart, but with three entries in city, country, highway
     * order. Reordering them changes which colour each road type gets.
     */
    private void fillRoadTypeChart() {

        ArrayList<PieEntry> entries = new ArrayList<>();

        entries.add(new PieEntry((float) data.getCityPercent(), getResources().getString(R.string.journey_type_label_city)));
        entries.add(
                new PieEntry((float) data.getCountryPercent(), getResources().getString(R.string.journey_type_label_country)));
        entries.add(
                new PieEntry((float) data.getHighwayPercent(), getResources().getString(R.string.journey_type_label_highway)));

        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setSliceSpace(1f);
        dataSet.setSelectionShift(5f);

        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(COLOR_BLUE);
        colors.add(COLOR_GREY);
        colors.add(COLOR_TEAL);
        dataSet.setColors(colors);

        dataSet.setDrawIcons(false);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentValueFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);

        data.setHighlightEnabled(false);

        roadTypeChart.setData(data);
        roadTypeChart.highlightValues(null);

        roadTypeChart.invalidate();

    }

    /**
     * Copies the five distance percents from summary into the stats field without rounding; the
     * presenter rounds them later. This throws if summary is null, which showSummary avoids by
     * calling it only in its non-null branch.
     */
    public void populateData() {
        data.setDayPercent(summary.getDayTimeDistancePercent());
        data.setNightPercent(summary.getNightTimeDistancePercent());
        data.setCityPercent(summary.getCityDistancePercent());
        data.setCountryPercent(summary.getCountryDistancePercent());
        data.setHighwayPercent(summary.getHighwayDistancePercent());
    }

    /**
     * Only the day and night shares decide whether the charts or the no-data layout are shown; for
     * example, day 0, night 0 and city 40 still shows no-data. Even then the stats, text and
     * charts are refreshed behind the hidden layouts. A null summary shows no-data and leaves the
     * text and charts as they were.
     */
    public void showSummary(JourneySummary summary) {

        this.summary = summary;
        // Content is made visible on every call; which of the three layouts appears is chosen
        // below.
        binding.layoutContent.setVisibility(View.VISIBLE);

        if (summary != null) {
            if (summary.getDayTimeDistancePercent() > 0 || summary.getNightTimeDistancePercent() > 0) {

                binding.typeNoDataLayout.setVisibility(View.GONE);
                binding.typeDayNightLayout.setVisibility(View.VISIBLE);
                binding.typeTypeOfTripsLayout.setVisibility(View.VISIBLE);

            } else {
                binding.typeNoDataLayout.setVisibility(View.VISIBLE);
                binding.typeDayNightLayout.setVisibility(View.GONE);
                binding.typeTypeOfTripsLayout.setVisibility(View.GONE);
            }
            // The stats must be filled before the presenter formats them and before the charts
            // read them.
            populateData();
            presenter.setData(data);
            presenter.updateView();

            // Both charts are looked up and fully configured on every call, then filled from the
            // stats just written.
            configureDayNightChart();
            configureRoadTypeChart();
        } else {
            binding.typeNoDataLayout.setVisibility(View.VISIBLE);
            binding.typeDayNightLayout.setVisibility(View.GONE);
            binding.typeTypeOfTripsLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void setDayPercent(String data) {
        binding.textViewDay.setText(data);
    }

    /**
     * Finds the chart in the root view, so onCreateView must have run. Every option is set again
     * on each call, and the data is filled midway via fillDayNightChart. Values are shown as
     * percentages of the slice total, starting at 315 degrees, with no legend, labels or touch
     * handling.
     */
    public void configureDayNightChart() {

        dayNightChart = (PieChart) rootView.findViewById(R.id.chart1);
        dayNightChart.setUsePercentValues(true);
        dayNightChart.setDescription(null);
        dayNightChart.setDragDecelerationFrictionCoef(0.95f);

        dayNightChart.setCenterText("");

        dayNightChart.setDrawHoleEnabled(false);
        dayNightChart.setHoleColor(Color.WHITE);

        dayNightChart.setTransparentCircleColor(Color.WHITE);
        dayNightChart.setTransparentCircleAlpha(110);

        dayNightChart.setHoleRadius(58f);
        dayNightChart.setTransparentCircleRadius(61f);

        dayNightChart.setDrawCenterText(true);

        dayNightChart.setNoDataText("");

        dayNightChart.setRotationAngle(315);
        dayNightChart.setRotationEnabled(false);
        dayNightChart.setHighlightPerTapEnabled(true);

        dayNightChart.getLegend().setEnabled(false);

        fillDayNightChart();

        dayNightChart.setEntryLabelColor(Color.WHITE);
        dayNightChart.setEntryLabelTextSize(12f);
        dayNightChart.setDrawEntryLabels(false);

        dayNightChart.setPadding(0, 0, 0, 0);
        dayNightChart.setTouchEnabled(false);

        dayNightChart.setSelected(false);
    }

    @Override
    public void setNightPercent(String data) {
        binding.textViewNight.setText(data);
    }

    /**
     * Applies the same settings as configureDayNightChart to the road-type chart, which is filled
     * by fillRoadTypeChart.
     */
    public void configureRoadTypeChart() {

        roadTypeChart = (PieChart) rootView.findViewById(R.id.chart2);
        roadTypeChart.setUsePercentValues(true);
        roadTypeChart.setDescription(null);
        roadTypeChart.setDragDecelerationFrictionCoef(0.95f);

        roadTypeChart.setCenterText("");

        roadTypeChart.setDrawHoleEnabled(false);
        roadTypeChart.setHoleColor(Color.WHITE);

        roadTypeChart.setTransparentCircleColor(Color.WHITE);
        roadTypeChart.setTransparentCircleAlpha(110);

        roadTypeChart.setHoleRadius(58f);
        roadTypeChart.setTransparentCircleRadius(61f);

        roadTypeChart.setDrawCenterText(true);

        roadTypeChart.setNoDataText("");

        roadTypeChart.setRotationAngle(315);
        roadTypeChart.setRotationEnabled(false);
        roadTypeChart.setHighlightPerTapEnabled(true);

        roadTypeChart.getLegend().setEnabled(false);

        fillRoadTypeChart();

        roadTypeChart.setEntryLabelColor(Color.WHITE);
        roadTypeChart.setEntryLabelTextSize(12f);
        roadTypeChart.setDrawEntryLabels(false);

        roadTypeChart.setPadding(0, 0, 0, 0);
        roadTypeChart.setTouchEnabled(false);

        roadTypeChart.setSelected(false);
    }

    @Override
    public void setCityPercent(String data) {
        binding.textViewCity.setText(data);
    }

    @Override
    public void setHighwayPercent(String data) {
        // The highway share goes into the motorway text view.
        binding.textViewMotorWay.setText(data);
    }

    @Override
    public void setCountryPercent(String data) {
        // The country share goes into the view named textViewOther.
        binding.textViewOther.setText(data);
    }

    /**
     * Reads back the criteria stored by newInstance, then creates the stats object and the
     * presenter once per fragment instance, before any view exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            criteria = (JourneyCriteria) getArguments().getSerializable("criteria");
        }

        data = new JourneyTypeStats();
        presenter = new JourneyTypePresenter(this);
    }

    /**
     * Inflates through data binding and keeps both the binding, used for text and layout
     * visibility, and its root, used for finding the charts.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_journey_analysis_type, container, false);
        rootView = binding.getRoot();

        return rootView;
    }

}
