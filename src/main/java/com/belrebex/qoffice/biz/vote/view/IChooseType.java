/*
 * Callback through which ChooseType reports the confirmed vote type text.
 */
package com.belrebex.qoffice.biz.vote.view;

public interface IChooseType {
    void onChooseType(String type);
}
