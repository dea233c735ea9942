package com.belrebex.core.eventbus;

import com.belrebex.qoffice.biz.contacts.model.OrgAndBranchVO;
import java.util.List;

/**
 * The organisation structure was updated.
 */
public class EventOrgUpdated {
    public List<OrgAndBranchVO> orgList;
}
