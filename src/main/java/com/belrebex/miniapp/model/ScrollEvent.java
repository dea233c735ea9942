/*
 * Plain event pairing an app id with a top margin, both set by the constructor.
 */
package com.belrebex.miniapp.model;

public class ScrollEvent {

    public ScrollEvent(int appId,int topMargin){
        this.appId = appId;
        this.topMargin = topMargin;
    }
    public int appId;
    public int topMargin;
}
