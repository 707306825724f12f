/*
 * Draws a stack of bitmap layers from a config, each shifted sideways by scroll progress. On the
 * first layout pass, once the view's size is known, it sets up a source window as tall as the
 * config's maximum layer height and with the view's aspect ratio. It also works out the scale from
 * that window to the view. onPageScrolled turns page position plus offset into pixels scrolled and
 * redraws. onDraw then moves the window per layer, clips it to the bitmap and maps it to a
 * destination rectangle. setConfig must be called before the first layout and draw, since both
 * read the config.
 */
package com.ixvorix.onemobile.multipurposenavigation.ui.parallax;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import com.ixvorix.onemobile.multipurposenavigation.configuration.ParallaxConfig;
import com.ixvorix.onemobile.multipurposenavigation.configuration.ParallaxLayer;

import java.util.Iterator;

public class ParallaxView extends View {

   private ParallaxConfig config;
   private Rect destRect;
   private Paint paint;
   /**
    * View width times page position, divided by imageScaleFactor.
    */
   private float pixelsScrolled;
   /**
    * Destination width over source width, that is, view pixels per bitmap pixel.
    */
   private float scaleFactor;
   /**
    * Page index plus fractional offset, kept so the layout callback can replay it once sizes are
    * known.
    */
   private float scrollPosition;
   private int screenHeight;
   private int screenWidth;
   /**
    * Window into each layer bitmap, in bitmap pixels; its left edge is moved for every layer.
    */
   private Rect srcRect;
   private float imageScaleFactor = 1.0F;

   public ParallaxView(Context context) {
      super(context);
      this.pixelsScrolled = 0.0F;
      this.paint = new Paint();
      this.srcRect = new Rect(0, 0, 0, 0);
      this.init();
   }

   public ParallaxView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.pixelsScrolled = 0.0F;
      this.paint = new Paint();
      this.srcRect = new Rect(0, 0, 0, 0);
      this.init();
   }

   public ParallaxView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.pixelsScrolled = 0.0F;
      this.paint = new Paint();
      this.srcRect = new Rect(0, 0, 0, 0);
      this.init();
   }

   private void fitDestRect(ParallaxLayer layer, int realWidth) {
      // The layer's vertical offset, scaled to view pixels.
      this.destRect.top = Math.round((float)layer.getOffsetY() * this.scaleFactor);
      // Layer narrower than the visible source area: draw only the covered part.
      if(realWidth < this.srcRect.width()) {
         // When the window starts left of the bitmap, drawing starts that far to the right on
         // screen. For example, a window left of -100 with scale 2 gives a destination left of
         // 200, and the right edge adds the covered width times the scale.
         float left = Math.max(0.0F, -((float)this.srcRect.left) * this.scaleFactor);
         this.destRect.left = Math.round(left);
         this.destRect.right = Math.round(left + (float)realWidth * this.scaleFactor);
      }

      Rect rect = this.destRect;
      int top = this.destRect.top;
      // The bottom follows the full bitmap height scaled to view pixels.
      int height = Math.round((float)layer.getBitmap().getHeight() * this.scaleFactor);
      rect.bottom = top + height;
   }

   protected static int getRealWidth(Rect rect, int bitmapWidth) {
      // Width of the overlap between the window and the bitmap's columns. A window from 900 to
      // 1980 on a 1500-wide bitmap gives 1500 - 900 = 600; a window wholly past the bitmap gives
      // 0.
      return Math.max(0, Math.min(bitmapWidth, rect.right) - Math.max(0, rect.left));
   }

   private void init() {
      ViewTreeObserver observer = this.getViewTreeObserver();
      observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
         public void onGlobalLayout() {
            // Removed at once, so sizes and rects are computed only on the first layout pass.
            ParallaxView.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            ParallaxView.this.screenWidth = ParallaxView.this.getWidth();
            ParallaxView.this.screenHeight = ParallaxView.this.getHeight();
            ParallaxView.this.imageScaleFactor = ParallaxView.this.config.getImageScaleFactor();
            float aspectRatio = (float)ParallaxView.this.screenWidth / (float)ParallaxView.this.screenHeight;
            // Keeps the view's aspect ratio: a 1080x1920 view with maximum layer height 2000 gives
            // 2000 * 0.5625 = 1125.
            int srcWidth = (int)((float)ParallaxView.this.config.getMaxLayerHeight() * aspectRatio);
            ParallaxView.this.srcRect = new Rect(0, 0, srcWidth, ParallaxView.this.config.getMaxLayerHeight());
            ParallaxView.this.destRect = new Rect(0, 0, ParallaxView.this.screenWidth, ParallaxView.this.screenHeight);
            // In that example, 1080 / 1125 = 0.96.
            ParallaxView.this.scaleFactor = (float)ParallaxView.this.destRect.width() / (float)ParallaxView.this.srcRect.width();
            // Replays the last stored scroll, split into whole page and fraction, so
            // pixelsScrolled uses the real width instead of the width of 0 it had before layout.
            ParallaxView.this.onPageScrolled((int)ParallaxView.this.scrollPosition, ParallaxView.this.scrollPosition - (float)((int)ParallaxView.this.scrollPosition), 0);
         }
      });
   }

   private void resetRects() {
      // Undoes any narrowing done by fitDestRect so the next layer starts from the full view
      // width; top and bottom are set again for every layer.
      this.destRect.left = 0;
      this.destRect.right = this.screenWidth;
   }

   private void setOffset(ParallaxLayer layer) {
      int boardPixelWidth = this.config.getBoardPixelWidth();
      int offsetX = layer.calculateOffsetX(this.pixelsScrolled, boardPixelWidth);
      // Only a sideways shift: the window's top stays at 0, and vertical placement is done in the
      // destination rect.
      this.srcRect.offsetTo(offsetX, 0);
   }

   protected void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      if(this.config == null) {
         throw new RuntimeException("Parallax config == null. Did you forget to call setConfig()?");
      } else {
         // Layers are drawn in list order, so later layers paint over earlier ones.
         Iterator iterator = this.config.getLayers().iterator();

         while(iterator.hasNext()) {
            ParallaxLayer layer = (ParallaxLayer)iterator.next();
            this.setOffset(layer);
            int realWidth = getRealWidth(this.srcRect, layer.getBitmap().getWidth());
            // A layer with no overlap is skipped, but the rects are still reset after it.
            if(realWidth > 0) {
               this.fitDestRect(layer, realWidth);
               canvas.drawBitmap(layer.getBitmap(), this.srcRect, this.destRect, this.paint);
            }

            this.resetRects();
         }

      }
   }

   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      this.scrollPosition = (float)position + positionOffset;
      // For example, width 1080, position 1.5 and imageScaleFactor 2 give 1080 * 1.5 / 2 = 810.
      // Before layout the width is 0, which gives 0 until the layout callback replays the scroll.
      this.pixelsScrolled = (float)this.screenWidth * this.scrollPosition / this.imageScaleFactor;
      this.invalidate();
   }

   public void setConfig(ParallaxConfig config) {
      this.config = config;
      // Filtering smooths the bitmaps, which are drawn scaled because source and destination sizes
      // differ.
      this.paint.setFilterBitmap(true);
      this.invalidate();
   }
}
