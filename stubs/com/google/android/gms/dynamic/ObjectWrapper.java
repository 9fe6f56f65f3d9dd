package com.google.android.gms.dynamic;

/* Stand-in for the Play services object wrapper: holds one object. */
public final class ObjectWrapper<T> {
    public ObjectWrapper(T object) {
    }
}
