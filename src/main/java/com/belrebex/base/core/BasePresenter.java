package com.belrebex.base.core;

/**
 * mvp模式 P层
 */
public interface BasePresenter {

    void start();

}
