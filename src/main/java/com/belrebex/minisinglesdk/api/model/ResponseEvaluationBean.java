/*
 * Response envelope whose data field is a single EvaluationBean.
 */
package com.belrebex.minisinglesdk.api.model;

import java.io.Serializable;

public class ResponseEvaluationBean implements Serializable{
    public boolean success;
    public int code;
    public String msg;
    public EvaluationBean data;

}
