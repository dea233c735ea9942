/*
 * Holds two values, set once at construction and never changed; either may be null.
 */
package com.belrebex.base.core.utils;

/**
 * 两个值的容器
 */
public class TwoContainer<A, B> {

    private final A first;
    private final B second;

    public TwoContainer(A first, B second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Factory whose type arguments are inferred from the two values.
     */
    public static <A, B> TwoContainer<A, B> zip(A first, B second) {
        return new TwoContainer<>(first, second);
    }

    public A getFirst() {
        return first;
    }

    public B getSecond() {
        return second;
    }
}
