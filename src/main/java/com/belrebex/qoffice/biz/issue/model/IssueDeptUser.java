package com.belrebex.qoffice.biz.issue.model;

import java.io.Serializable;

public class IssueDeptUser implements Serializable {
}
