// Stand-in for PhotoFilters FilterPack (the library's filters run in native code): named filters
// built from brightness steps.
package com.zomato.photofilters;

import android.content.Context;

import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubFilter;

import java.util.ArrayList;
import java.util.List;

public final class FilterPack {
    private FilterPack() {}

    public static List<Filter> getFilterPack(Context context) {
        String[] names = {"Dim", "Soft", "Bright", "Glow"};
        int[] steps = {-40, -15, 20, 45};
        List<Filter> filters = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            Filter filter = new Filter(names[i]);
            filter.addSubFilter(new BrightnessSubFilter(steps[i]));
            filters.add(filter);
        }
        return filters;
    }
}
