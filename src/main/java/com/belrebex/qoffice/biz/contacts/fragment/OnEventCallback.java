/*
 * Single-method callback through which selection fragments hand an EventSelectPerson to their
 * host.
 */
package com.belrebex.qoffice.biz.contacts.fragment;

import com.belrebex.core.eventbus.EventSelectPerson;

public interface OnEventCallback {
    void onCallback(EventSelectPerson event);
}
