package com.belrebex.qoffice.biz.im.model;

public class RevokeMessageVo {
}
