// Stand-in for libGDX 0.9: a growable array with a public size.
package com.badlogic.gdx.utils;

import java.util.ArrayList;

/**
 * Keeps items in an ArrayList, copying its length into size.
 */
public final class Array<T> {
    private final ArrayList<T> items = new ArrayList<T>();
    public int size;

    public void add(T item) {
        items.add(item);
        size = items.size();
    }

    public T get(int index) {
        return items.get(index);
    }

    public void clear() {
        items.clear();
        size = 0;
    }
}
