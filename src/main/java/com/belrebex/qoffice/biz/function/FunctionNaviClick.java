package com.belrebex.qoffice.biz.function;

/**
 * Click on an entry of the function group navigator.
 */
public interface FunctionNaviClick {

    void naviClick(int position);
}
