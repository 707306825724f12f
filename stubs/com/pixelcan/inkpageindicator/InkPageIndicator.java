// Stand-in for com.pixelcan:inkpageindicator's InkPageIndicator (not served): a plain view that draws
// nothing, whatever ViewPager it is given.
package com.pixelcan.inkpageindicator;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class InkPageIndicator extends View {

    public InkPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
    }
}
