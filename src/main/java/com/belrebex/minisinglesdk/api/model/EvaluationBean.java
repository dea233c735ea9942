/*
 * Serializable evaluation payload, returned as the data of ResponseEvaluationBean; level is held
 * as text and images as a string list.
 */
package com.belrebex.minisinglesdk.api.model;

import java.io.Serializable;
import java.util.ArrayList;

public class EvaluationBean implements Serializable{
    public String contacts;
    public String content;
    public ArrayList<String> images;
    public String level;
}
