/*
 * Plain mutable holder of five public String fields, with no behavior.
 */
package com.belrebex.core.utils;

public class LocalHtmlShareBean {
    public String title;

    public String author;

    public String description;
    
    public String image;

    public String url;
}
