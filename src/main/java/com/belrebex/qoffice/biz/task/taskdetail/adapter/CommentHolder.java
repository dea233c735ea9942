/*
 * Declares an empty class with no fields, methods or state.
 */
package com.belrebex.qoffice.biz.task.taskdetail.adapter;

public class CommentHolder {

}
