package com.belrebex.qoffice.biz.function.model;

import java.io.Serializable;

public class SmallAppVo implements Serializable {
}
