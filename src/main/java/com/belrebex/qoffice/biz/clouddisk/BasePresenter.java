/*
 * Interface with one method, unsubscribe, that presenters implement; it declares nothing else.
 */
package com.belrebex.qoffice.biz.clouddisk;

public interface BasePresenter {

    void unsubscribe();


}
