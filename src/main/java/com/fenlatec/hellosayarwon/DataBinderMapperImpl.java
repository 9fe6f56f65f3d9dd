/*
 * Data-binding mapper with no bindings of its own; collectDependencies hands lookups to the base
 * adapters mapper and to the mappers of two other app packages.
 */
package com.fenlatec.hellosayarwon;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    static {
        new SparseIntArray(0);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 3 matches the three mappers added below, in this order.
        ArrayList<DataBinderMapper> result = new ArrayList<>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.fenlatec.notificationmessage.DataBinderMapperImpl());
        result.add(new com.fenlatec.webhistoryandfavorite.DataBinderMapperImpl());
        return result;
    }
}
