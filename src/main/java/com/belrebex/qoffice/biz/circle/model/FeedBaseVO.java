package com.belrebex.qoffice.biz.circle.model;

import java.io.Serializable;

public class FeedBaseVO implements Serializable {
}
