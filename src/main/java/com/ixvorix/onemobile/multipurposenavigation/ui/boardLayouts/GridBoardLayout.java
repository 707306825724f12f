/*
 * A frame that inflates a grid layout and fills it with one notepad widget per story entry of a
 * board config. initializeWithConfig must run once after construction. It stores the config and
 * listener, then each entry is inflated into the grid, placed at its row and column and given the
 * board's colours. A tap on a widget forwards that entry's action and arguments to the stored
 * listener, which is read at click time, so a null listener makes taps do nothing.
 */
package com.ixvorix.onemobile.multipurposenavigation.ui.boardLayouts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;

import com.ixvorix.onemobile.multipurposenavigation.R;
import com.ixvorix.onemobile.multipurposenavigation.configuration.BoardConfig;
import com.ixvorix.onemobile.multipurposenavigation.configuration.StoryConfiguration;
import com.ixvorix.onemobile.multipurposenavigation.ui.listener.StoryClickedListener;
import com.ixvorix.onemobile.multipurposenavigation.ui.widgets.NotepadView;

import java.util.HashMap;

public class GridBoardLayout extends FrameLayout {

   private BoardConfig boardConfig = null;
   /**
    * The GridLayout from the inflated grid_widget layout; every story widget is added to it.
    */
   private final GridLayout grid;
   private StoryClickedListener listener;


   public GridBoardLayout(Context context) {
      this(context, null);
   }

   public GridBoardLayout(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      inflate(this.getContext(), R.layout.grid_widget, this);
      this.grid = (GridLayout)this.findViewById(R.id.grid);
   }

   private void inflateWidgetAndSetAction(StoryConfiguration configuration) {
      // Inflating with the grid as root appends the widget as the grid's last child, which is why
      // it is fetched next at index childCount minus one.
      inflate(this.getContext(), R.layout.notepad_widget, this.grid);
      final NotepadView widget = (NotepadView)this.grid.getChildAt(-1 + this.grid.getChildCount());
      // Captured now so each click listener keeps its own entry's action and arguments.
      final String action = configuration.getAction();
      final HashMap arguments = configuration.getArguments();
      widget.setOnClickListener(new OnClickListener() {
         public void onClick(View view) {
            if(GridBoardLayout.this.listener != null) {
               GridBoardLayout.this.listener.storyClicked(action, arguments);
            }

         }
      });
      GridLayout.LayoutParams layoutParams = (GridLayout.LayoutParams)widget.getLayoutParams();
      // Places the widget in a single cell at the entry's row and column.
      layoutParams.rowSpec = GridLayout.spec(configuration.getRow());
      layoutParams.columnSpec = GridLayout.spec(configuration.getColumn());
      widget.setLayoutParams(layoutParams);
      // Reads boardConfig, which initializeWithConfig sets before it calls this method.
      widget.setConfiguration(configuration, this.boardConfig.getBackgroundColor(), this.boardConfig.getForegroundColor());
   }

   public void initializeWithConfig(BoardConfig boardConfig, StoryClickedListener listener) {
      // Both fields are stored before the loop because inflateWidgetAndSetAction reads them for
      // every entry.
      this.boardConfig = boardConfig;
      this.listener = listener;
      StoryConfiguration[] gridItems = boardConfig.getGridItems();
      int count = gridItems.length;

      for(int index = 0; index < count; ++index) {
         this.inflateWidgetAndSetAction(gridItems[index]);
      }

   }

   protected void onFinishInflate() {
      super.onFinishInflate();
   }
}
