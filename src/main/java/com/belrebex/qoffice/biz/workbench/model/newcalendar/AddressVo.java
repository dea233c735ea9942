package com.belrebex.qoffice.biz.workbench.model.newcalendar;

import java.io.Serializable;

public class AddressVo implements Serializable {
}
