/*
 * Copies an AdBuilder's three parallel lists into arrays in their current order: names from data,
 * firstValues from values and secondValues from keys. It also adds a zeroed counts array and a
 * cursor starting at 0. Index i of each array describes the same entry.
 */
package app.ads.core;

import java.util.List;

public final class SortedSnapshot {
    public final String[] names;
    public final double[] firstValues;
    public final double[] secondValues;
    public final int[] counts;
    public int cursor;

    public SortedSnapshot(AdBuilder builder) {
        int size = ((List) builder.values).size();
        this.names = (String[]) ((List) builder.data).toArray(new String[size]);

        List first = (List) builder.values;
        double[] firstArr = new double[first.size()];
        for (int i = 0; i < firstArr.length; i++) {
            firstArr[i] = (Double) first.get(i);
        }
        this.firstValues = firstArr;

        List second = (List) builder.keys;
        double[] secondArr = new double[second.size()];
        for (int i = 0; i < secondArr.length; i++) {
            secondArr[i] = (Double) second.get(i);
        }
        this.secondValues = secondArr;

        this.counts = new int[size];
        this.cursor = 0;
    }
}
