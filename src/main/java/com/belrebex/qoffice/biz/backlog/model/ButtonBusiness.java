package com.belrebex.qoffice.biz.backlog.model;

import java.io.Serializable;

public class ButtonBusiness implements Serializable {
}
