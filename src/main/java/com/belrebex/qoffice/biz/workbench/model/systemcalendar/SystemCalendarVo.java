package com.belrebex.qoffice.biz.workbench.model.systemcalendar;

import java.io.Serializable;

public class SystemCalendarVo implements Serializable {
}
