package com.belrebex.qoffice.biz.workbench.model.holiday;

import java.io.Serializable;

public class HolidayVo implements Serializable {
}
