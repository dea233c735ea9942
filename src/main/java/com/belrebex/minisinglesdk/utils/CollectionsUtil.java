/*
 * Null-tolerant emptiness checks for collections and maps, and a helper that splits a list into
 * consecutive chunks.
 */
package com.belrebex.minisinglesdk.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class CollectionsUtil {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNotEmpty(Map<?, ?> map) {
        return !isEmpty(map);
    }

    /**
     * 按每页 size 个拆分列表
     */
    public static <T> List<List<T>> partList(List<T> list, int size) {
        List<List<T>> result = new ArrayList<>();
        // A null or empty list, or a non-positive size, yields an empty result.
        if (isEmpty(list) || size <= 0) {
            return result;
        }
        for (int i = 0; i < list.size(); i += size) {
            // Each chunk is copied out of the subList view, so it stays valid if the source list
            // changes; 5 items at size 2 give [0,1], [2,3], [4].
            result.add(new ArrayList<>(list.subList(i, Math.min(i + size, list.size()))));
        }
        return result;
    }
}
