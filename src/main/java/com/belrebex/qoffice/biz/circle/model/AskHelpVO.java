package com.belrebex.qoffice.biz.circle.model;

import java.io.Serializable;

public class AskHelpVO extends FeedBaseVO implements Serializable {
}
