/*
 * Labels for where a friend request came from, sent as its source text by
 * FriendManagerImpl.inviteFriend. Texts are read from app resources once, when the enum class
 * loads, so ApplicationContext must be ready by then. SOURCE_TRIB's text serves as a format
 * pattern.
 */
package com.belrebex.qoffice.biz.friends.data;

import com.belrebex.component.ApplicationContext;
import com.belrebex.hwm.R;

/**
 * 来源枚举
 */

public enum SourceEnum {
    SOURCE_MOBILE(ApplicationContext.getInstance().getString(R.string.mobile_list)),
    SOURCE_CONTACTS(ApplicationContext.getInstance().getString(R.string.contacts_tab)),
    SOURCE_NET(ApplicationContext.getInstance().getString(R.string.source_net)),
    SOURCE_SCAN(ApplicationContext.getInstance().getString(R.string.source_scan)),
    SOURCE_TRIB(ApplicationContext.getInstance().getString(R.string.source_trib)),
    SOURCE_NULL("");

    private String source;

    SourceEnum(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }
}
