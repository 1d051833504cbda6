package org.valnoria.mobile.ui;

import android.util.SparseIntArray;

import io.grpc.NameResolver;

/**
 * Adds no fields or methods of its own to NameResolver.
 */
public class DataBinderMapperImpl extends NameResolver {
    static {
        new SparseIntArray(0);
    }
}
