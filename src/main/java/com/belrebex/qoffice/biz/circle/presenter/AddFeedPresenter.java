/*
 * Declares a presenter class that has no fields or methods.
 */
package com.belrebex.qoffice.biz.circle.presenter;

public class AddFeedPresenter {
}
