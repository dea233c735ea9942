/*
 * Holds the settings and state of one comment being written: a length limit, hint text, a list of
 * function codes, the draft text, its attachments, and a send flag. It implements Serializable, so
 * Java serialization of an instance also requires every AttachmentVO in files to be serializable.
 */
package com.belrebex.qoffice.biz.comment.model;

import com.belrebex.qoffice.biz.comment.CommentUtils;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 评论实体
 */

public class CommentObject implements Serializable {
    /**
     * 评论字数限制
     */
    private int textLimited;

    /**
     * 评论输入框默认显示内容
     */
    private String placeholder;

    /**
     * In the default constructors this comes from CommentUtils.getFunctions. The list is stored as
     * given, not copied.
     */
    private ArrayList<Integer> functions;

    /**
     * 初始默认评论内容
     */
    private String content;

    private ArrayList<AttachmentVO> files;

    /**
     * 是否发送评论
     */
    private boolean isSendComment;

    /**
     * Chains to the one-argument form with a fixed placeholder text.
     */
    public CommentObject() {
        this("发表评论");
    }

    /**
     * Defaults to a limit of 1000, CommentUtils.getFunctions(3), empty content and a new empty
     * attachment list. isSendComment is left at false.
     */
    public CommentObject(String placeholder) {
        this(1000, placeholder, CommentUtils.getFunctions(3), "", new ArrayList<>());
    }

    /**
     * Both lists are kept by reference, so later changes the caller makes to them show up in this
     * object.
     */
    public CommentObject(int textLimited, String placeholder, ArrayList<Integer> functions, String content, ArrayList<AttachmentVO> files) {
        this.textLimited = textLimited;
        this.placeholder = placeholder;
        this.functions = functions;
        this.content = content;
        this.files = files;
    }

    public int getTextLimited() {
        return textLimited;
    }

    public void setTextLimited(int textLimited) {
        this.textLimited = textLimited;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public ArrayList<Integer> getFunctions() {
        return functions;
    }

    public void setFunctions(ArrayList<Integer> functions) {
        this.functions = functions;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ArrayList<AttachmentVO> getFiles() {
        return files;
    }

    public void setFiles(ArrayList<AttachmentVO> files) {
        this.files = files;
    }

    public boolean isSendComment() {
        return isSendComment;
    }

    public void setSendComment(boolean sendComment) {
        isSendComment = sendComment;
    }
}
