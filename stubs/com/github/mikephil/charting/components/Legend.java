// Stand-in for MPAndroidChart's Legend (not served here): whether the chart draws a colour key with the slice labels under the pie.
package com.github.mikephil.charting.components;

public class Legend {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
