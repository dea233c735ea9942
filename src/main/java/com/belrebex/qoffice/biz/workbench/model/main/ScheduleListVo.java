package com.belrebex.qoffice.biz.workbench.model.main;

import java.io.Serializable;

public class ScheduleListVo implements Serializable {
}
