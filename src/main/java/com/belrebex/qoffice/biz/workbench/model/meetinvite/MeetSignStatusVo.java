package com.belrebex.qoffice.biz.workbench.model.meetinvite;

import java.io.Serializable;

public class MeetSignStatusVo implements Serializable {
}
