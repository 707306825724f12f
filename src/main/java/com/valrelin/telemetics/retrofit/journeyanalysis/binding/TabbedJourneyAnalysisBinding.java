/*
 * Declares the views of the tabbed journey analysis layout as public final fields so callers can
 * reach the app bar, tabs, toolbar, summary texts and view pager. Subclasses locate the views and
 * pass them to the constructor. This type exposes no bindable variables.
 */
package com.valrelin.telemetics.retrofit.journeyanalysis.binding;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

public abstract class TabbedJourneyAnalysisBinding extends android.databinding.ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public final TextView periodText;
    public final TextView vehicleBrandText;
    public final TextView vehiclePlateText;
    public final ViewPager viewPager;

    /**
     * Each field is set once from the arguments. localFieldCount goes to ViewDataBinding as the
     * number of observable slots, and the shown subclasses pass 0.
     */
    protected TabbedJourneyAnalysisBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , AppBarLayout appBarLayout
        , TabLayout tabLayout
        , Toolbar toolbar
        , TextView toolbarTitle
        , TextView periodText
        , TextView vehicleBrandText
        , TextView vehiclePlateText
        , ViewPager viewPager
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.periodText = periodText;
        this.vehicleBrandText = vehicleBrandText;
        this.vehiclePlateText = vehiclePlateText;
        this.viewPager = viewPager;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id, since this binding takes no variables.
        return false;
    }
}
