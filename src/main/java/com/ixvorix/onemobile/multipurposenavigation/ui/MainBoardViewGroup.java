/*
 * Hosts the board pager, a parallax background, the page context panel and an optional action bar,
 * and relays pager scrolling to them. onFinishInflate must run before addActionBar and setConfigs,
 * and setConfigs must run before any scroll, since scroll handling reads the board count from the
 * configuration. Each scroll step moves the parallax view, posts an AOMBoardScrolledEvent when the
 * nearer board changes, and passes the nearer board and raw offset to every offset listener,
 * including the page context.
 */
package com.ixvorix.onemobile.multipurposenavigation.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixvorix.onemobile.multipurposenavigation.R;
import com.ixvorix.onemobile.multipurposenavigation.configuration.AOMMultiPurposeNavigationConfiguration;
import com.ixvorix.onemobile.multipurposenavigation.configuration.ParallaxConfig;
import com.ixvorix.onemobile.multipurposenavigation.event.AOMBoardScrolledEvent;
import com.ixvorix.onemobile.multipurposenavigation.ui.listener.OffsetChangedListener;
import com.ixvorix.onemobile.multipurposenavigation.ui.listener.PageContextChangedListener;
import com.ixvorix.onemobile.multipurposenavigation.ui.parallax.ParallaxView;
import com.ixvorix.onemobile.multipurposenavigation.ui.widgets.MainBoardViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainBoardViewGroup extends RelativeLayout implements ViewPager.OnPageChangeListener {

    private static final String LOG_TAG = MainBoardViewGroup.class.getSimpleName();

    private PageContext pageContext;
    private ParallaxView parallaxView;
    private MainBoardViewPager mainBoardViewPager;
    private View mainBoardActionBar;
    /**
     * Holds the page context after inflation, plus the action bar when it implements the listener
     * interface.
     */
    private List<OffsetChangedListener> offsetChangedListeners = new ArrayList<OffsetChangedListener>();
    private AOMMultiPurposeNavigationConfiguration mainBoardConfig;
    /**
     * Nearer board last seen; starting at 0, no event is posted while a first swipe stays nearer
     * board 0.
     */
    private int lastBoardNumber = 0;

    public MainBoardViewGroup(Context context) {
        this(context, null);
    }

    public MainBoardViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void notifyOffsetChanged(int boardNumber, float offset) {
        for (OffsetChangedListener listener : offsetChangedListeners) {
            listener.onOffsetChanged(boardNumber, offset);
        }
    }

    public void addActionBar(View mainBoardActionBar) {
        this.mainBoardActionBar = mainBoardActionBar;
        addView(mainBoardActionBar);
        // A 0 measure spec is unspecified, giving the bar's natural height, which becomes the
        // pager's top margin so the pager starts below the bar.
        mainBoardActionBar.measure(0, 0);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mainBoardViewPager.getLayoutParams();
        params.topMargin = this.mainBoardActionBar.getMeasuredHeight();
        mainBoardViewPager.setLayoutParams(params);
        if (mainBoardActionBar instanceof PageContextChangedListener) {
            pageContext.addPageContextChangedListener((PageContextChangedListener) mainBoardActionBar);
        }
        if (mainBoardActionBar instanceof OffsetChangedListener) {
            offsetChangedListeners.add((OffsetChangedListener) mainBoardActionBar);
        }
    }

    public void goToBoardWithIndex(int boardIndex) {
        int numberOfBoards = mainBoardConfig.getBoardConfigs().length;
        Log.d(LOG_TAG, "Go to BoardIndex: " + boardIndex + ". Number of Boards: " + numberOfBoards);

        // Valid indexes run from 0 to board count minus 1; with 3 boards, index 3 throws.
        if (boardIndex >= 0 && boardIndex < numberOfBoards) {
            // Moves the parallax straight to the target board at zero offset before the pager
            // snaps there.
            parallaxView.onPageScrolled(boardIndex, 0.0f, 0);
            mainBoardViewPager.snapToPage(boardIndex);
        } else {
            throw new IllegalArgumentException("boardIndex is out of range: " + boardIndex + " - we have " + mainBoardConfig.getBoardConfigs().length + " boards.");
        }
    }

    public boolean handleBackButtonClick() {
        return pageContext.handleBackButtonClick();
    }

    public boolean isPageContextOpen() {
        return pageContext.isOpen();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        pageContext = (PageContext) findViewById(R.id.overlay_layout);
        parallaxView = (ParallaxView) findViewById(R.id.parallax_surface_view);
        mainBoardViewPager = (MainBoardViewPager) findViewById(R.id.main_board_view_pager);
        // The page context is registered first, so it gets offset updates before an action bar
        // added later.
        offsetChangedListeners.add(pageContext);
        mainBoardViewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Once the pager settles, offset 0 is sent for the current item, which returns PageContext
        // to its collapsed position.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            notifyOffsetChanged(mainBoardViewPager.getCurrentItem(), 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        parallaxView.onPageScrolled(position, positionOffset, positionOffsetPixels);
        // Rounds to the board covering more of the screen: position 2 with offset 0.6 gives 3,
        // with offset 0.4 gives 2.
        int currentPage = (positionOffset > 0.5) ? (position + 1) : position;

        if (lastBoardNumber != currentPage) {
            lastBoardNumber = currentPage;
            int numberOfBoards = mainBoardConfig.getBoardConfigs().length;
            EventBus.getDefault().post(new AOMBoardScrolledEvent(currentPage, numberOfBoards));
        }
        // Listeners get the rounded board but the raw offset, so position 2 with offset 0.6
        // reaches them as board 3 with offset 0.6.
        notifyOffsetChanged(currentPage, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        // Selecting the first board sends a broadcast with a fixed action name.
        if (position == 0) {
            getContext().sendBroadcast(new Intent("masterapp.broadcast.updateNewsCountOnBackend"));
        }
    }

    /**
     * Must run after inflation; the page context and the pager receive the same board config
     * array.
     */
    public void setConfigs(ParallaxConfig parallaxConfig, AOMMultiPurposeNavigationConfiguration mainBoardConfig) {
        parallaxView.setConfig(parallaxConfig);

        this.mainBoardConfig = mainBoardConfig;
        pageContext.setConfig(mainBoardConfig.getBoardConfigs());
        mainBoardViewPager.setConfig(mainBoardConfig.getBoardConfigs(), mainBoardConfig.getListener());
    }

    public void setPageContextOpen(boolean pageContextOpen) {
        pageContext.setPageContextOpen(pageContextOpen);
    }
}
