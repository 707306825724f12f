/*
 * Shows the figures of one trip. The JourneyAnalysis arrives as a serialized fragment argument;
 * onCreate restores it and creates a TripDetailPresenter, and onCreateView inflates the layout,
 * has the presenter render into the contract setters, then builds two pie charts. One chart splits
 * distance into day and night, the other into three road types, and both show per-slice
 * percentages through PercentValueFormatter. With no trip the content is made invisible and no
 * chart is set up.
 */
package com.valrelin.telemetics.retrofit.journeyanalysis.ui.module.trip.detail;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrelin.telemetics.retrofit.api.ui.BaseFragment;
import com.valrelin.telemetics.retrofit.journeyanalysis.R;
import com.valrelin.telemetics.retrofit.journeyanalysis.binding.TripDetailBinding2;
import com.valrelin.telemetics.retrofit.journeyanalysis.model.JourneyAnalysis;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;

/**
 * Loads the trip details. Armed with pie charts.
 */
public class TripDetailFragment extends BaseFragment implements DetailFragmentContract.View2, OnChartValueSelectedListener {

    /**
     * Slice colours, applied in entry order: the first entry is blue, the second grey and the
     * third teal.
     */
    private static final int COLOR_BLUE = Color.rgb(0, 123, 192);
    private static final int COLOR_GREY = Color.rgb(151, 151, 151);
    private static final int COLOR_TEAL = Color.rgb(111, 201, 216);

    /**
     * Created in onCreate, so it already exists when onCreateView uses it.
     */
    DetailFragmentContract.Presenter presenter;

    private TripDetailBinding2 binding;
    private PieChart dayNightChart;
    private PieChart routeChart;

    /**
     * Read back from the arguments, which the framework keeps when it re-creates the fragment,
     * unlike a field set directly.
     */
    private JourneyAnalysis tripDetail;

    /**
     * The only way this class takes its trip; a null trip is stored as well and makes onCreateView
     * hide the content.
     */
    public static TripDetailFragment newInstance(JourneyAnalysis tripDetail) {
        TripDetailFragment fragment = new TripDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("tripDetail", tripDetail);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void setTotalDuration(String duration) {
        binding.textViewStartLocation.setText(duration);
    }

    @Override
    public void setDrivingTime(String time) {
        binding.textViewEndLocation.setText(time);
    }

    @Override
    public void setStopTime(String time) {
        binding.textViewDistance.setText(time);
    }

    @Override
    public void setDistance(String distance) {
        binding.textViewSpeed.setText(distance);
    }

    @Override
    public void setAverageSpeed(String speed) {
        binding.textViewDay.setText(speed);
    }

    @Override
    public void setMaxSpeed(String speed) {
        binding.textViewNight.setText(speed);
    }

    @Override
    public void setFuelUsed(String fuel) {
        binding.textViewCity.setText(fuel);
    }

    @Override
    public void setScore(String score) {
        binding.textViewMotorWay.setText(score);
    }

    @Override
    public void setEcoScore(String score) {
        binding.textViewOther.setText(score);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getSerializable yields null for a missing key, which later makes onCreateView hide
            // the content.
            tripDetail = (JourneyAnalysis) getArguments().getSerializable("tripDetail");
        }
        presenter = new TripDetailPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated first because render calls back the setters that write into it;
        // the charts come after, since they look up their views in this binding and read
        // tripDetail.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_trip_detail, container, false);
        if (tripDetail != null) {
            presenter.setTripDetail(tripDetail);
            presenter.render();
            setupDayNightChart();
            setupRouteChart();
            binding.llTripContent.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the content's space in the layout.
            binding.llTripContent.setVisibility(View.INVISIBLE);
        }
        return binding.getRoot();
    }

    private void populateDayNightChart() {
        // Only valid after setupDayNightChart has looked up the chart. Entry order pairs day with
        // blue and night with grey; because the chart uses percent values, the formatter receives
        // shares of the total, so day 30 and night 10 show "75.0 %" and "25.0 %".
        ArrayList<PieEntry> entries = new ArrayList<>();

        entries.add(new PieEntry((float) tripDetail.getDayTimeDistance(), "Day"));
        entries.add(new PieEntry((float) tripDetail.getNightTimeDistance(), "Night"));

        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setSliceSpace(1f);
        dataSet.setSelectionShift(5f);

        ArrayList<Integer> colors = new ArrayList<>();

        colors.add(COLOR_BLUE);
        colors.add(COLOR_GREY);

        dataSet.setColors(colors);
        dataSet.setDrawIcons(false);

        PieData data = new PieData(dataSet);

        data.setValueFormatter(new PercentValueFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        data.setHighlightEnabled(false);

        dayNightChart.setData(data);

        dayNightChart.highlightValues(null);
        dayNightChart.invalidate();
    }

    private void populateRouteChart() {
        // City, country and highway distances are labelled City, Motorway and Other and coloured
        // blue, grey and teal in that order; a zero distance leaves its slice label blank through
        // PercentValueFormatter.
        ArrayList<PieEntry> entries = new ArrayList<>();

        entries.add(new PieEntry((float) tripDetail.getCityDistance(), "City"));
        entries.add(new PieEntry((float) tripDetail.getCountryDistance(), "Motorway"));
        entries.add(new PieEntry((float) tripDetail.getHighwayDistance(), "Other"));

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

        routeChart.setData(data);

        routeChart.highlightValues(null);
        routeChart.invalidate();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    public void setupDayNightChart() {
        // Configures the chart, fills it, then sets label styling. Legend, entry labels and touch
        // are all off, so the only text drawn is the formatted percentages; slices start at 315
        // degrees and cannot be rotated.
        dayNightChart = binding.getRoot().findViewById(R.id.chart1);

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

        populateDayNightChart();

        dayNightChart.setEntryLabelColor(Color.WHITE);
        dayNightChart.setEntryLabelTextSize(12f);
        dayNightChart.setDrawEntryLabels(false);
        dayNightChart.setPadding(0, 0, 0, 0);
        dayNightChart.setTouchEnabled(false);
        dayNightChart.setSelected(false);
    }

    public void setupRouteChart() {
        // Same configuration as the day/night chart, applied to chart2 and filled with the road
        // type split.
        routeChart = binding.getRoot().findViewById(R.id.chart2);

        routeChart.setUsePercentValues(true);
        routeChart.setDescription(null);
        routeChart.setDragDecelerationFrictionCoef(0.95f);
        routeChart.setCenterText("");
        routeChart.setDrawHoleEnabled(false);
        routeChart.setHoleColor(Color.WHITE);
        routeChart.setTransparentCircleColor(Color.WHITE);
        routeChart.setTransparentCircleAlpha(110);
        routeChart.setHoleRadius(58f);
        routeChart.setTransparentCircleRadius(61f);
        routeChart.setDrawCenterText(true);
        routeChart.setNoDataText("");
        routeChart.setRotationAngle(315);
        routeChart.setRotationEnabled(false);
        routeChart.setHighlightPerTapEnabled(true);
        routeChart.getLegend().setEnabled(false);

        populateRouteChart();

        routeChart.setEntryLabelColor(Color.WHITE);
        routeChart.setEntryLabelTextSize(12f);
        routeChart.setDrawEntryLabels(false);
        routeChart.setPadding(0, 0, 0, 0);
        routeChart.setTouchEnabled(false);
        routeChart.setSelected(false);
    }
}
