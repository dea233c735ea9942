/*
 * Declares an empty public class that has no members.
 */
package com.belrebex.qoffice.biz.work.util;

public class NewWorkUtils {}
