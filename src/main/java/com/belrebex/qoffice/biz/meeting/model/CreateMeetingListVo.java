package com.belrebex.qoffice.biz.meeting.model;

import java.io.Serializable;

public class CreateMeetingListVo implements Serializable {
}
