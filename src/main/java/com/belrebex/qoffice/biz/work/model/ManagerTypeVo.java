package com.belrebex.qoffice.biz.work.model;

import java.io.Serializable;

public class ManagerTypeVo implements Serializable {
}
