/*
 * Groups static helpers that treat null like empty, compare lists with or without order, reorder a
 * list in place, split a list into copied pages and unbox integers into an array.
 */
package com.belrebex.component.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Helpers for collections, maps and arrays that may be null.
 */
public class CollectionsUtil {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static boolean isNotEmpty(CharSequence str) {
        return str != null && str.length() > 0;
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNotEmpty(Map<?, ?> map) {
        return !isEmpty(map);
    }

    public static <T> boolean isEmpty(T[] array) {
        return array == null || array.length == 0;
    }

    public static <T> boolean isNotEmpty(T[] array) {
        return !isEmpty(array);
    }

    /**
     * Same size and equal elements in the same order; two nulls are equal.
     */
    public static <T> boolean equals(List<T> list1, List<T> list2) {
        if (list1 == list2) {
            return true;
        }
        if (list1 == null || list2 == null || list1.size() != list2.size()) {
            return false;
        }
        for (int i = 0; i < list1.size(); i++) {
            T o1 = list1.get(i);
            T o2 = list2.get(i);
            // Null elements are allowed: a null matches only another null.
            if (o1 == null ? o2 != null : !o1.equals(o2)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same size and, in the same order, elements the comparator finds equal (0).
     */
    public static <T> boolean equals(List<T> list1, List<T> list2, Comparator<T> comparator) {
        if (list1 == list2) {
            return true;
        }
        if (list1 == null || list2 == null || list1.size() != list2.size()) {
            return false;
        }
        for (int i = 0; i < list1.size(); i++) {
            // Each pair, nulls included, goes to the comparator, so it must accept any nulls the
            // lists hold.
            if (comparator.compare(list1.get(i), list2.get(i)) != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same elements with the same counts, in any order; two empty (or null) lists are equal.
     */
    public static <T> boolean equalsNoOrder(List<T> list1, List<T> list2) {
        // A null list and an empty list count as equal here, unlike in the ordered equals.
        if (isEmpty(list1) && isEmpty(list2)) {
            return true;
        }
        if (list1 == null || list2 == null || list1.size() != list2.size()) {
            return false;
        }
        // Counts each element of list1, then spends one count per element of list2; with equal
        // sizes, any mismatch shows up as a missing or used-up count. E.g. [a,a,b] and [a,b,b]:
        // counts start at a=2, b=1, then a goes to 1 and b to 0, and the second b finds 0, so the
        // result is false.
        Map<T, Integer> counts = new HashMap<>();
        for (T t : list1) {
            Integer c = counts.get(t);
            counts.put(t, c == null ? 1 : c + 1);
        }
        for (T t : list2) {
            Integer c = counts.get(t);
            if (c == null || c == 0) {
                return false;
            }
            counts.put(t, c - 1);
        }
        return true;
    }

    /**
     * Moves the element at fromPosition to toPosition, shifting those between.
     */
    public static <T> void move(List<T> list, int fromPosition, int toPosition) {
        // An index outside the list leaves it unchanged without an error.
        if (list == null || fromPosition < 0 || toPosition < 0
                || fromPosition >= list.size() || toPosition >= list.size()) {
            return;
        }
        // Adjacent swaps carry the element step by step; e.g. [A,B,C,D] moved from 0 to 2 gives
        // [B,A,C,D] and then [B,C,A,D].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(list, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(list, i, i - 1);
            }
        }
    }

    /**
     * Splits a list into pages of at most size elements.
     */
    public static <T> List<List<T>> partList(List<T> list, int size) {
        List<List<T>> result = new ArrayList<>();
        if (isEmpty(list) || size <= 0) {
            return result;
        }
        for (int i = 0; i < list.size(); i += size) {
            // Each page is copied out of the subList view, so later changes to the source list do
            // not reach it. E.g. 5 elements with size 2 give pages [0,2), [2,4) and [4,5).
            result.add(new ArrayList<>(list.subList(i, Math.min(i + size, list.size()))));
        }
        return result;
    }

    public static int[] toIntArray(List<Integer> list) {
        if (list == null) {
            return null;
        }
        int[] array = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            Integer value = list.get(i);
            // Null elements become 0, where plain unboxing would throw.
            array[i] = value == null ? 0 : value;
        }
        return array;
    }
}
