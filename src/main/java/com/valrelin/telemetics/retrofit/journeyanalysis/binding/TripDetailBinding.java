/*
 * Declares the views of the trip detail layout as public final fields. These include the app bar
 * and toolbar, the summary and date/time texts, the content frame, and the paging controls. The
 * paging controls are next and previous buttons, each with a disabled variant, plus a page-switch
 * button with its icon and label. Subclasses find the views and pass them in, and no bindable
 * variables are exposed.
 */
package com.valrelin.telemetics.retrofit.journeyanalysis.binding;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class TripDetailBinding extends android.databinding.ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final AppCompatImageButton nextButton;
    public final AppCompatImageButton nextDisabledButton;
    public final AppCompatImageButton previousDisabledButton;
    public final AppCompatImageButton previousButton;
    public final LinearLayout switchPageButton;
    public final ImageView switchPageIcon;
    public final FrameLayout layoutContent;
    public final LinearLayout findMyCarAddressLayout;
    public final LinearLayout tabsLayout;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public final TextView periodText;
    public final TextView vehicleBrandText;
    public final TextView vehiclePlateText;
    public final TextView tripDetailDateText;
    public final TextView tripDetailTimeText;
    public final TextView switchPageText;

    /**
     * Takes the views in this exact order. Four arguments are AppCompatImageButton and seven are
     * TextView, so swapped arguments of the same type still compile and bind the wrong view to a
     * field.
     */
    protected TripDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , AppBarLayout appBarLayout
        , AppCompatImageButton nextButton
        , AppCompatImageButton nextDisabledButton
        , AppCompatImageButton previousDisabledButton
        , AppCompatImageButton previousButton
        , LinearLayout switchPageButton
        , ImageView switchPageIcon
        , FrameLayout layoutContent
        , LinearLayout findMyCarAddressLayout
        , LinearLayout tabsLayout
        , Toolbar toolbar
        , TextView toolbarTitle
        , TextView periodText
        , TextView vehicleBrandText
        , TextView vehiclePlateText
        , TextView tripDetailDateText
        , TextView tripDetailTimeText
        , TextView switchPageText
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.nextButton = nextButton;
        this.nextDisabledButton = nextDisabledButton;
        this.previousDisabledButton = previousDisabledButton;
        this.previousButton = previousButton;
        this.switchPageButton = switchPageButton;
        this.switchPageIcon = switchPageIcon;
        this.layoutContent = layoutContent;
        this.findMyCarAddressLayout = findMyCarAddressLayout;
        this.tabsLayout = tabsLayout;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.periodText = periodText;
        this.vehicleBrandText = vehicleBrandText;
        this.vehiclePlateText = vehiclePlateText;
        this.tripDetailDateText = tripDetailDateText;
        this.tripDetailTimeText = tripDetailTimeText;
        this.switchPageText = switchPageText;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since this binding takes no variables.
        return false;
    }
}
