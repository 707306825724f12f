/*
 * Finds the largest value in a double array and the first index that holds it.
 */
package com.valrelin.telemetics.retrofit.journeyanalysis;

public class ArrayStats {

    public static double max(double[] values) {

        // Double.MIN_VALUE is the smallest positive double, and it is what null or empty input
        // returns.
        double _max = Double.MIN_VALUE;

        if (values == null || values.length < 2) {

            if (values != null && values.length == 1) {
                _max = values[0];
            }

        } else {

            _max = values[0];

            for (int i = 0; i < values.length - 1; i++) {
                _max = Math.max(_max, values[i + 1]);
            }
        }

        return _max;
    }

    public static int indexOfMax(double[] values) {

        int _index = -1;
        double _max = max(values);

        // Exact comparison with the computed max returns the first match, so {3, 7, 7} gives index
        // 1.
        for (int i = 0; i < values.length; i++) {

            if (values[i] == _max) {
                _index = i;
                break;
            }
        }

        return _index;
    }
}
