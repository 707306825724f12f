/*
 * A tile that shows an icon and a title on a tinted notepad background. setConfiguration resolves
 * the icon and title by resource name and sets the tinted background at once. The icon, text and
 * text colour are applied only on the first global layout, when the child views can be found.
 */
package com.ixvorix.onemobile.multipurposenavigation.ui.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvorix.onemobile.core.helper.AOMResources;
import com.ixvorix.onemobile.multipurposenavigation.R;
import com.ixvorix.onemobile.multipurposenavigation.configuration.StoryConfiguration;
import com.ixvorix.onemobile.multipurposenavigation.helper.BitmapHelper;

public class NotepadView extends RelativeLayout implements ViewTreeObserver.OnGlobalLayoutListener {

   private Bitmap backgroundBitmap;
   private int foregroundColor;
   private int iconID;
   private String title;


   public NotepadView(Context context) {
      super(context);
      this.init();
   }

   public NotepadView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.init();
   }

   public NotepadView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.init();
   }

   private void init() {
      // Registered once here; onGlobalLayout removes it, so the children are filled in only a
      // single time.
      this.getViewTreeObserver().addOnGlobalLayoutListener(this);
   }

   protected void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      if(this.backgroundBitmap != null) {
         this.backgroundBitmap.recycle();
      }

      this.backgroundBitmap = null;
   }

   public void onGlobalLayout() {
      this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      ImageView iconView = (ImageView)this.findViewById(R.id.widget_icon);
      TextView textView = (TextView)this.findViewById(R.id.widget_text);
      // When the icon view is absent from the inflated children, nothing is set.
      if(iconView != null) {
         // Uses the values stored by setConfiguration, so that call must come before the first
         // layout; otherwise the fields keep their defaults of 0 and null.
         iconView.setImageResource(this.iconID);
         textView.setText(this.title);
         textView.setTextColor(this.foregroundColor);
      }

      this.invalidate();
   }

   public void setConfiguration(StoryConfiguration configuration, int backgroundColor, int foregroundColor) {
      // The icon and title names from the config become resource IDs by name lookup.
      this.iconID = AOMResources.getDrawableIDWithName(this.getContext(), configuration.getIcon());
      int titleID = AOMResources.getStringIDWithName(this.getContext(), configuration.getTitle());
      this.title = this.getResources().getString(titleID);
      this.foregroundColor = foregroundColor;
      // The notepad background is decoded for each tile and tinted with the board's background
      // colour.
      Bitmap background = BitmapFactory.decodeResource(this.getResources(), R.drawable.notepad_background);
      Bitmap tinted = BitmapHelper.tintBitmapWithColor(background, backgroundColor);
      // Applies immediately, unlike the icon and text, which wait for layout.
      this.setBackground(new BitmapDrawable(this.getResources(), tinted));
   }
}
