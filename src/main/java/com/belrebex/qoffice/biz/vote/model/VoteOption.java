package com.belrebex.qoffice.biz.vote.model;

import java.io.Serializable;

public class VoteOption implements Serializable {
}
