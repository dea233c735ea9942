package com.huawei.contact.view;

import com.huawei.hwmconf.presentation.view.BaseJoinConfView;

/**
 * The contact detail screen as a join-meeting page: it joins the contact's personal meeting.
 */
public interface ContactDetailJoinConfView extends BaseJoinConfView {
}
