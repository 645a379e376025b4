// Stand-in for PhotoFilters Filter: a named chain of sub-filters applied in order.
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class Filter {
    private final List<SubFilter> subFilters = new ArrayList<>();
    private String name;

    public Filter() {}

    public Filter(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void addSubFilter(SubFilter subFilter) {
        subFilters.add(subFilter);
    }

    public Bitmap processFilter(Bitmap inputImage) {
        Bitmap out = inputImage;
        if (out == null) return null;
        for (SubFilter f : subFilters) out = f.process(out);
        return out;
    }
}
