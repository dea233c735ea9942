package com.belrebex.qoffice.biz.circle.model;

import java.io.Serializable;

public class RelationUserVo implements Serializable {
}
