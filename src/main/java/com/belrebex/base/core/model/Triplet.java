/*
 * Immutable holder of three values of independent types; null is allowed for any of them. The
 * references are fixed at construction, though the objects they point to may still change.
 */
package com.belrebex.base.core.model;

/**
 * 三元组
 */
public class Triplet<A, B, C> {

    private final A first;
    private final B second;
    private final C third;

    public Triplet(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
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
