/*
 * Holds category names in a list whose lookup and removal by object accept only strings: a
 * non-String argument returns -1 or false at once, and a String goes to the usual ArrayList search
 * by equals.
 */
package org.valnoria.mobile.about.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public final class Categories extends ArrayList implements Serializable {
    public final int indexOf(Object obj) {
        if (!(obj instanceof String)) {
            return -1;
        }
        return super.indexOf((String) obj);

    }

    public final boolean contains(Object obj) {
        if (!(obj instanceof String)) {
            return false;
        }
        return super.contains((String) obj);

    }

    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof String)) {
            return -1;
        }
        return super.lastIndexOf((String) obj);
    }

    public final boolean remove(Object obj) {
        if (!(obj instanceof String)) {
            return false;
        }
        return super.remove((String) obj);
    }

    /**
     * Copies the collection's elements without checking their types.
     */
    public Categories(Collection collection) {
        super(collection);
    }
}
