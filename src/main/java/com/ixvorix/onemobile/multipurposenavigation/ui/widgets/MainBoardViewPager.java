/*
 * A ViewPager whose swiping can be switched off and whose pages are built from board configs.
 * setConfig installs an adapter with one page per config, plus a transformer that cancels the
 * page-to-page slide so pages change in place. While paging is disabled both touch hooks return
 * false, so the pager neither intercepts its children's touches nor scrolls. snapToPage still
 * changes the page from code.
 */
package com.ixvorix.onemobile.multipurposenavigation.ui.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ixvorix.onemobile.multipurposenavigation.configuration.BoardConfig;
import com.ixvorix.onemobile.multipurposenavigation.ui.ViewPagerAdapter;
import com.ixvorix.onemobile.multipurposenavigation.ui.listener.StoryClickedListener;

public class MainBoardViewPager extends ViewPager {

   private boolean isPagingEnabled = true;


   public MainBoardViewPager(Context context) {
      super(context);
   }

   public MainBoardViewPager(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public boolean onInterceptTouchEvent(MotionEvent event) {
      // Short-circuits: super is not called while paging is disabled, so no drag is tracked.
      return this.isPagingEnabled && super.onInterceptTouchEvent(event);
   }

   public boolean onTouchEvent(MotionEvent event) {
      return this.isPagingEnabled && super.onTouchEvent(event);
   }

   public void setConfig(BoardConfig[] configs, StoryClickedListener listener) {
      this.setAdapter(new ViewPagerAdapter(this.getContext(), configs, listener));
      // false keeps the default page drawing order.
      this.setPageTransformer(false, new MainBoardViewPager.FastPagerTransformer());
   }

   public void setPagingEnabled(boolean isPagingEnabled) {
      this.isPagingEnabled = isPagingEnabled;
   }

   public void snapToPage(int page) {
      this.setCurrentItem(page, true);
   }

   // Keeps off-screen pages in place and shows only the page in view.
   private class FastPagerTransformer implements ViewPager.PageTransformer {

      public void transformPage(View page, float position) {
         // Shifting by width times position cancels the pager scroll so the page stays put; 0.5 on
         // a 1080 page gives -540. Others are hidden.
         if(position > -1.0F && position < 1.0F) {
            page.setTranslationX((float)page.getWidth() * -position);
            page.setAlpha(1.0F);
         } else {
            page.setAlpha(0.0F);
         }
      }
   }
}
