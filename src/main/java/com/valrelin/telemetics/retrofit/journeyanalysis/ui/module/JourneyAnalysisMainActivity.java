/*
 * Hosts the journey analysis for one vehicle and month in three swipeable tabs. onCreate inflates
 * the layout, reads the JourneyCriteria from the launching intent, sets up the toolbar and then
 * fills the header and tabs from those criteria. Each tab fragment is created with the same
 * criteria. Whenever the journey type tab is selected, it receives the summary already fetched by
 * the summary tab.
 */
package com.valrelin.telemetics.retrofit.journeyanalysis.ui.module;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;

import com.valrelin.telemetics.retrofit.api.AppTimeZones;
import com.valrelin.telemetics.retrofit.api.FontUtils;
import com.valrelin.telemetics.retrofit.api.MonthNames;
import com.valrelin.telemetics.retrofit.activity.RetrofitActivity;
import com.valrelin.telemetics.retrofit.journeyanalysis.R;
import com.valrelin.telemetics.retrofit.journeyanalysis.binding.TabbedJourneyAnalysisBinding;
import com.valrelin.telemetics.retrofit.journeyanalysis.model.JourneyCriteria;
import com.valrelin.telemetics.retrofit.journeyanalysis.ui.Refreshable;
import com.valrelin.telemetics.retrofit.journeyanalysis.ui.module.journeytype.JourneyTypeFragment;
import com.valrelin.telemetics.retrofit.journeyanalysis.ui.module.summary.SummaryFragment;
import com.valrelin.telemetics.retrofit.journeyanalysis.ui.module.trip.TripsFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

public class JourneyAnalysisMainActivity extends RetrofitActivity implements Refreshable {
    TabAdapter pagerAdapter;
    TabbedJourneyAnalysisBinding binding;
    JourneyCriteria criteria;
    /**
     * Bounds of the selected month, set by bindHeader; they stay null when no criteria were
     * passed.
     */
    DateTime startDate, endDate;

    /**
     * Pager adapter that keeps its own fragment and title lists in the order they were added, so
     * pages can be reached by index.
     */
    class TabAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentPagerAdapter may return a fragment the FragmentManager already holds, such
            // as one restored after the activity is recreated, instead of the one added. Storing
            // it back keeps getItem pointing at the live instance that the page listener casts and
            // calls.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
        }

        /**
         * Used before the adapter is attached to the pager, since nothing here tells the pager
         * that the count changed.
         */
        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    /**
     * Leaves criteria null when the intent has no journey_analysis_criteria extra.
     */
    private void readCriteria() {
        if (getIntent().hasExtra("journey_analysis_criteria")) {
            criteria = (JourneyCriteria) getIntent().getSerializableExtra("journey_analysis_criteria");
        }
    }

    private void bindHeader() {
        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appBarLayout);
        appBarLayout.setExpanded(true, true);
        if (criteria != null) {
            binding.vehiclePlateText.setText(criteria.getVehicle().getPlate());
            binding.vehicleBrandText.setText(criteria.getVehicle().getModel());

            // Takes the current moment in the app zone and swaps in the chosen year and month, so
            // the month bounds keep the current time of day. For month 2 of a non-leap year the
            // bounds fall on days 1 and 28.
            DateTime dateTime = DateTime.now(AppTimeZones.dateTimeZone)
                    .withYear(criteria.getYear())
                    .withMonthOfYear(criteria.getMonth());
            startDate = dateTime.dayOfMonth().withMinimumValue();
            endDate = dateTime.dayOfMonth().withMaximumValue();

            // Month name and year, padded with two spaces on each side; the name is looked up
            // through the application context.
            String text = String.format(Locale.ENGLISH, "  %s %d  ",
                    MonthNames.getMonthName(getApplicationContext(), criteria.getMonth()),
                    criteria.getYear());
            binding.periodText.setText(text);
        }
        // Runs whether or not criteria were found, so the tabs are always built.
        setupTabs();
    }

    private void setupTabs() {
        populateTabs();
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        FontUtils.applyFontToTabs(this, binding.viewPager, binding.tabLayout);
    }

    /**
     * The order of the tabs fixes the indexes that the page listener relies on: summary at 0,
     * trips at 1 and journey type at 2.
     */
    private void populateTabs() {
        this.pagerAdapter = new TabAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(SummaryFragment.newInstance(criteria),
                getResources().getString(R.string.journey_analysis_tab_summary));
        pagerAdapter.addFragment(TripsFragment.newInstance(criteria),
                getResources().getString(R.string.journey_analysis_tab_trips));
        pagerAdapter.addFragment(JourneyTypeFragment.newInstance(criteria),
                getResources().getString(R.string.journey_analysis_tab_type));
        binding.viewPager.setAdapter(pagerAdapter);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The journey type tab shows the summary loaded by the summary tab
                if (position == 2) {
                    // Reads whatever summary the summary tab has cached. It is null until that
                    // tab's load has succeeded, and it is passed on as is.
                    SummaryFragment summaryFragment = (SummaryFragment) pagerAdapter.getItem(0);
                    JourneyTypeFragment typeFragment = (JourneyTypeFragment) pagerAdapter.getItem(2);
                    typeFragment.showSummary(summaryFragment.getSummary());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before bindHeader runs, and readCriteria comes first so the
        // header and tabs see the criteria.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_journey_analysis_main);
        readCriteria();
        setupToolbar();
        bindHeader();
    }
}
