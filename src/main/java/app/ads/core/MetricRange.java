/*
 * An immutable value holding a named range with min and max bounds, a percent and a count.
 * Equality, hashing and the readable string are all built from these five fields.
 */
package app.ads.core;

import java.util.Arrays;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

public final class MetricRange {
    public final String name;
    public final double minBound;
    public final double maxBound;
    public final double percent;
    public final int count;

    public MetricRange(String name, double minBound, double maxBound, double percent, int count) {
        this.name = name;
        this.minBound = minBound;
        this.maxBound = maxBound;
        this.percent = percent;
        this.count = count;
    }

    public final boolean equals(Object other) {
        if (!(other instanceof MetricRange)) return false;

        MetricRange that = (MetricRange) other;
        // The name comparison handles null. Bounds and count use ==, while percent uses
        // Double.compare, which treats two NaN values as equal.
        return Objects.equal(this.name, that.name)
                && this.maxBound == that.maxBound
                && this.minBound == that.minBound
                && this.count == that.count
                && Double.compare(this.percent, that.percent) == 0;
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{
                this.name, this.maxBound, this.minBound, this.percent, this.count
        });
    }

    public final String toString() {
        // Produces text such as MetricRange{name=a, minBound=0.0, maxBound=1.0, percent=50.0,
        // count=3}.
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
        helper.add("name", this.name);
        helper.add("minBound", this.minBound);
        helper.add("maxBound", this.maxBound);
        helper.add("percent", this.percent);
        helper.add("count", this.count);
        return helper.toString();
    }
}
