/*
 * Builds one page view per board config up front and hands them to a ViewPager by position. For
 * each config a grid board is created when grid items exist, and a custom layout named in the
 * config is inflated into that grid, or stands alone when there is no grid. The list is filled
 * once in the constructor, so getCount and instantiateItem read the same fixed pages, and
 * destroyItem only detaches a view.
 */
package com.ixvorix.onemobile.multipurposenavigation.ui;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvorix.onemobile.core.helper.AOMResources;
import com.ixvorix.onemobile.multipurposenavigation.configuration.BoardConfig;
import com.ixvorix.onemobile.multipurposenavigation.ui.boardLayouts.GridBoardLayout;
import com.ixvorix.onemobile.multipurposenavigation.ui.listener.StoryClickedListener;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

   /**
    * One view per config, in config order, so the list index equals the pager position.
    */
   private List<View> views = new ArrayList();

   public ViewPagerAdapter(Context context, BoardConfig[] configs, StoryClickedListener listener) {
      LayoutInflater inflater = LayoutInflater.from(context);
      int count = configs.length;

      for(int index = 0; index < count; ++index) {
         ViewGroup gridPage = null;
         BoardConfig config = configs[index];
         GridBoardLayout layout;
         if(config.getGridItems() != null) {
            layout = new GridBoardLayout(context);
            gridPage = layout;
            layout.initializeWithConfig(config, listener);
         } else {
            layout = null;
         }

         Object customPage = null;
         if(config.getCustomPage() != null) {
            // With a non-null root, inflate attaches the layout to that root and returns the root.
            // When a grid exists, the custom layout becomes a child of the grid and customPage is
            // the grid itself; without a grid, the inflated view is returned alone.
            customPage = inflater.inflate(AOMResources.getLayoutIDWithName(context, config.getCustomPage()), layout);
         }

         List pageViews = this.views;
         Object page;
         // The grid page takes precedence over the custom page.
         if(gridPage == null) {
            page = customPage;
         } else {
            page = gridPage;
         }

         pageViews.add((View)page);
      }

   }

   public void destroyItem(ViewGroup container, int position, Object object) {
      // Detaches only: the view stays in the list, so a later instantiateItem can add the same
      // view again.
      container.removeView((View)object);
   }

   public int getCount() {
      return this.views.size();
   }

   public Object instantiateItem(ViewGroup container, int position) {
      View view = (View)this.views.get(position);
      container.addView(view);
      return view;
   }

   public boolean isViewFromObject(View view, Object object) {
      // Matches because instantiateItem returns the page view itself as its key object.
      return view == object;
   }
}
