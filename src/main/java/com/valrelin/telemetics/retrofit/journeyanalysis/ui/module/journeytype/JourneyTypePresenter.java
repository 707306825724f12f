/*
 * Turns the stored journey-type stats into display strings and pushes them to the view. Each share
 * is rounded to two decimals, and any gap from exactly 100 is added to the share picked by
 * ArrayStats.indexOfMax, so the printed values add up to 100. Each string ends with " %". setData
 * must be called before updateView for real values to appear.
 */
package com.valrelin.telemetics.retrofit.journeyanalysis.ui.module.journeytype;

import com.valrelin.telemetics.retrofit.journeyanalysis.ArrayStats;
import com.valrelin.telemetics.retrofit.journeyanalysis.model.JourneyTypeStats;

import java.util.Locale;

public class JourneyTypePresenter implements JourneyTypeContract.Presenter {

    JourneyTypeContract.View2 view;
    JourneyTypeStats data;

    public JourneyTypePresenter(JourneyTypeContract.View2 view) {
        this.view = view;
    }

    @Override
    public void updateView() {
        // With no stats set, all five view setters receive null.
        if (data != null) {
            String[] dayNightPercents = formatTwoWayPercents(data.getDayPercent(), data.getNightPercent());
            // Road types are passed in city, country, highway order and read back by index in that
            // same order.
            String[] roadTypePercents =
                    formatThreeWayPercents(data.getCityPercent(), data.getCountryPercent(), data.getHighwayPercent());

            view.setDayPercent(dayNightPercents[0]);
            view.setNightPercent(dayNightPercents[1]);

            view.setCityPercent(roadTypePercents[0]);
            view.setCountryPercent(roadTypePercents[1]);
            view.setHighwayPercent(roadTypePercents[2]);
        } else {
            view.setDayPercent(null);
            view.setNightPercent(null);

            view.setCityPercent(null);
            view.setHighwayPercent(null);
            view.setCountryPercent(null);
        }
    }

    @Override
    public void setData(JourneyTypeStats data) {
        this.data = data;
    }

    /**
     * Example: 60.004 and 39.994 round to 60.00 and 39.99, which sum to 99.99. The 0.01 gap goes
     * to the larger share, giving "60.01 %" and "39.99 %". With both inputs 0 the gap is 100, so
     * one share becomes "100.00 %".
     */
    public String[] formatTwoWayPercents(double left, double right) {
        String[] values = new String[2];

        // Formatting with Locale.ENGLISH always writes a dot as the decimal separator, so
        // parseDouble can read the value back under any device locale.
        left = Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", left));
        right = Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", right));

        double[] percents = new double[] {left, right};
        double sum = left + right;

        // Push the rounding difference onto the largest share so the total is 100
        if (sum != 100) {
            int maxIndex = ArrayStats.indexOfMax(percents);
            double maxValue = percents[maxIndex];
            maxValue += (100 - sum);
            percents[maxIndex] = maxValue;
        }

        values[0] = String.format(Locale.ENGLISH, "%.2f", percents[0]) + " %";
        values[1] = String.format(Locale.ENGLISH, "%.2f", percents[1]) + " %";

        return values;
    }

    /**
     * Same scheme for three shares. For example, 33.333 three times rounds to 33.33 each, summing
     * to 99.99, and one share is lifted to 33.34.
     */
    public String[] formatThreeWayPercents(double left, double mid, double right) {
        String[] values = new String[3];

        left = Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", left));
        mid = Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", mid));
        right = Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", right));

        double[] percents = new double[] {left, mid, right};
        double sum = left + mid + right;

        // The sum is compared exactly, so even a tiny binary remainder from adding rounded doubles
        // triggers the adjustment; the final two-decimal formatting hides it.
        if (sum != 100) {
            int maxIndex = ArrayStats.indexOfMax(percents);
            double maxValue = percents[maxIndex];
            maxValue += (100 - sum);
            percents[maxIndex] = maxValue;
        }

        values[0] = String.format(Locale.ENGLISH, "%.2f", percents[0]) + " %";
        values[1] = String.format(Locale.ENGLISH, "%.2f", percents[1]) + " %";
        values[2] = String.format(Locale.ENGLISH, "%.2f", percents[2]) + " %";

        return values;
    }

}
