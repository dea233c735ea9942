package com.belrebex.qoffice.biz.circle.model.wrap;

import java.io.Serializable;

public class UserStatusWrapVO implements Serializable {
}
