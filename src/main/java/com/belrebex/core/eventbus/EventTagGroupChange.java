package com.belrebex.core.eventbus;

import com.belrebex.qoffice.biz.contacts.model.TagGroupVO;

/**
 * A tag group was changed or deleted.
 */
public class EventTagGroupChange {
    public TagGroupVO changeTag;
    public TagGroupVO delTag;
}
