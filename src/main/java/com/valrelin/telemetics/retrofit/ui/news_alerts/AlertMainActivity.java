/*
 * Hosts the alerts and news screen: two list fragments in a swipeable pager with matching tabs
 * under a toolbar. onCreate first checks the launching intent for a "msgId" extra and, if it is
 * present, forwards the subject and id to the push notification detail screen and finishes. It
 * then sets the layout, toolbar, view bindings and tabs. Tab setup builds the pager adapter,
 * attaches it, links the tab strip and then applies fonts to the tabs.
 */
package com.valrelin.telemetics.retrofit.ui.news_alerts;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.ListFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.api.FontUtils;
import com.valrelin.telemetics.retrofit.activity.RetrofitActivity;
import com.valrelin.telemetics.retrofit.ui.news_alerts.alerts.AlertListFragment;
import com.valrelin.telemetics.retrofit.ui.news_alerts.news.NewsListFragment;
import com.valrelin.telemetics.retrofit.ui.push_notification_detail.PushNotificationDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class AlertMainActivity extends RetrofitActivity {

    // *************************************************************************** //
    //      WIDGETS                                                                //
    // *************************************************************************** //

    @BindView(R.id.tabs) TabLayout mTabs;
    @BindView(R.id.viewpager) ViewPager mViewPager;

    // *************************************************************************** //
    //      PRIVATE PROPERTIES                                                     //
    // *************************************************************************** //

    AlertPagerAdapter pagerAdapter;

    // *************************************************************************** //
    //      PRIVATE METHODS - Initialization                                       //
    // *************************************************************************** //

    /**
     * Setup tabs
     */
    private void setupTabs(){
        // The adapter must be on the pager before setupWithViewPager, because the tab strip builds
        // its tabs from the adapter's page count and titles.
        setupViewPager();
        mTabs.setupWithViewPager(mViewPager);
        FontUtils.applyFontToTabs(this, mViewPager, mTabs);
    }

    /**
     * Setup view pager
     */
    private void setupViewPager(){
        pagerAdapter = new AlertPagerAdapter(getSupportFragmentManager());
        // Insertion order sets page order: alerts is page 0 and news is page 1, each titled from
        // its string resource.
        pagerAdapter.addFragment(new AlertListFragment(), getResources().getString(R.string.alerts_tab));
        pagerAdapter.addFragment(new NewsListFragment(), getResources().getString(R.string.news_tab));
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Setup toolbar
     */
    void setupToolbar(){
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        android.support.v7.app.ActionBar ab = getSupportActionBar();
        // getSupportActionBar can return null, so the display flags are set only when a bar
        // exists; the built-in title is hidden.
        if(ab !=null){
            ab.setDisplayShowHomeEnabled(true);
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeButtonEnabled(true);
            ab.setDisplayShowCustomEnabled(true);
            ab.setDisplayShowTitleEnabled(false);
        }
    }

    // *************************************************************************** //
    //      LIFECYCLE METHODS                                                      //
    // *************************************************************************** //

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_main);
        Intent i=getIntent();
        // When the intent carries "msgId", its "Subject" and "msgId" values are copied into a new
        // intent for PushNotificationDetailActivity. finish() does not return from onCreate, so
        // the setup below still runs for this instance.
        if(i.hasExtra("msgId")){
            String subject = i.getExtras().getString("Subject");
            String msgId = i.getExtras().getString("msgId");
            Intent intent=new Intent(this, PushNotificationDetailActivity.class);
            intent.putExtra("Subject",subject);
            intent.putExtra("msgId",msgId);
            finish();
            startActivity(intent);
        }


        setupToolbar();

        // Binding must come after setContentView and before setupTabs, which dereferences mTabs
        // and mViewPager.
        ButterKnife.bind(this);
        setupTabs();
    }


    /**
     * Serves pre-built ListFragment instances from two parallel lists, where index i in fragments
     * and index i in titles describe the same page. addFragment appends to both at once so they
     * stay aligned.
     */
    class AlertPagerAdapter extends FragmentPagerAdapter {

        public final List<ListFragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public AlertPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // Returns the stored instance rather than creating one; FragmentPagerAdapter calls
            // this only when its manager holds no fragment for that position yet.
            return getFragment(i);
        }

        @Override
        public int getCount() {
            // The page count follows fragments, so titles needs at least as many entries for
            // getPageTitle not to throw.
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        public void addFragment(ListFragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        public ListFragment getFragment(int i) {
            return fragments.get(i);
        }

    }

}
