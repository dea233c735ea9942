/*
 * Declares an empty class that holds no fields, state or methods.
 */
package com.belrebex.qoffice.biz.rolodex.bean;

public class IntelligentEvent {
}
