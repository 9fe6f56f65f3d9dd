package com.fenlatec.hellosayarwon;

import android.util.SparseIntArray;

import androidx.databinding.b_2;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends b_2 {
    static {
        new SparseIntArray(0);
    }

    @Override // androidx.databinding.b_2
    public List<b_2> a() {
        // The capacity of 3 matches the three mappers below, so their bindings are looked up
        // together with this module's.
        ArrayList arrayList = new ArrayList(3);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.fenlatec.notificationmessage.DataBinderMapperImpl());
        arrayList.add(new com.fenlatec.webhistoryandfavorite.DataBinderMapperImpl());
        return arrayList;
    }
}
