/*
 * Formats pie slice values as numbers with one decimal place and a percent sign for the trip
 * detail charts.
 */
package com.valrelin.telemetics.retrofit.journeyanalysis.ui.module.trip.detail;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class PercentValueFormatter implements IValueFormatter {

    private DecimalFormat decimalFormat;

    public PercentValueFormatter() {
        decimalFormat = new DecimalFormat("###,###,##0.0");
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // Zero gives an empty label so empty slices stay blank; 12.34 gives "12.3 %" and 1234.56
        // gives "1,234.6 %".
        return value == 0 ? "" : decimalFormat.format(value) + " %";
    }
}
