package com.belrebex.qoffice.biz.meetingroom.model;

import java.io.Serializable;

public class ChooseRoomVo implements Serializable {
}
