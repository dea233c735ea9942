/*
 * Callback reporting a layout's scroll progress as a float fraction.
 */
package com.belrebex.qoffice.biz.persondetail.inf;

public interface PullLayoutCallback {

	void onScroller(float fraction);

}
