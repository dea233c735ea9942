/*
 * Holds three values of independent types in final fields set once by the constructor; zip builds
 * one with the type arguments inferred, and nulls are stored as given.
 */
package com.belrebex.base.core.utils;

/**
 * 三个值的容器
 */
public class ThreeContainer<A, B, C> {

    private final A first;
    private final B second;
    private final C third;

    public ThreeContainer(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static <A, B, C> ThreeContainer<A, B, C> zip(A first, B second, C third) {
        return new ThreeContainer<>(first, second, third);
    }

    public A getFirst() {
        return first;
    }

    public B getSecond() {
        return second;
    }

    public C getThird() {
        return third;
    }
}
