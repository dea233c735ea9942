package com.huawei.media.data;

/**
 * Conf extend as param msg of the data conference engine.
 */
public class ConfExtendAsParamMsg extends ConfExtendMsg {

}
