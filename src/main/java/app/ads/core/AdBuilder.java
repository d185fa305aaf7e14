/*
 * Holds either three parallel lists, kept sorted by insertSorted and later copied by
 * SortedSnapshot, or an AdGraph plus a context and a string that build passes to a new
 * AdGraphComponent. Which constructor ran decides which use fits, since each method casts the
 * fields to one form.
 */
package app.ads.core;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.internal.AdGraph;
import app.internal.AdGraphComponent;
import app.internal.Checks;

public final class AdBuilder {
    public final Object data;
    public Object values;
    public Serializable keys;

    // Keeps the lists ordered by key, then by value
    public final void insertSorted(String item, double key, double value) {
        // Finds the first slot whose entry sorts after the new one. With keys [1, 2] and values
        // [5, 3], inserting key 2 with value 1 stops at index 1. An equal key and value pair goes
        // after the existing ones.
        int index = 0;
        while (index < ((List) this.data).size()) {
            double itemKey = (Double) ((List) this.keys).get(index);
            double itemValue = (Double) ((List) this.values).get(index);
            if (key < itemKey) break;
            if (itemKey == key && value < itemValue) break;
            index++;
        }
        ((List) this.data).add(index, item);
        ((List) this.keys).add(index, key);
        ((List) this.values).add(index, value);
    }
    public final AdGraphComponent build() {
        Checks.ensureSet(Context.class, (Context) this.values);
        return new AdGraphComponent((AdGraph) this.data, (Context) this.values, (String) this.keys);
    }


    public AdBuilder() {
        this.data = new ArrayList();
        this.values = new ArrayList();
        this.keys = new ArrayList();
    }
    public AdBuilder(AdGraph wrapper) {
        this.data = wrapper;
    }
}
