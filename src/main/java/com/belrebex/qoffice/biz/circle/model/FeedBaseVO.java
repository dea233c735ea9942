/*
 * Holds the fields that feed posts share: text, attached images or videos, and the department the
 * post belongs to. Subclasses add their own fields. The base class tells the feed kinds apart by
 * the runtime class, not by a stored field.
 */
package com.belrebex.qoffice.biz.circle.model;

import android.text.TextUtils;
import com.belrebex.component.util.CollectionsUtil;
import java.util.List;

import java.io.Serializable;

public class FeedBaseVO implements Serializable {

    private String content;
    private List<ImageVO> images;
    private long departmentId;
    private String departmentName;

    /**
     * 资讯类型: 1 随便说说, 2 兴趣讨论, 3 工作讨论, 4 求助
     */
    public int getFeedType() {
        // The checks run on the concrete class. A subclass of a listed type gets that type's
        // number. Any other class, including this base class itself, falls through to 1.
        if (this instanceof DiscussHobbyVO) {
            return 2;
        }
        if (this instanceof DiscussWorkVO) {
            return 3;
        }
        if (this instanceof AskHelpVO) {
            return 4;
        }
        return 1;
    }

    /**
     * 没有文字也没有图片
     */
    public boolean isEmpty() {
        // Text counts as missing only when it is null or has length zero. Whitespace-only text
        // therefore makes the post non-empty even when it has no images.
        return TextUtils.isEmpty(content) && CollectionsUtil.isEmpty(images);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<ImageVO> getImages() {
        return images;
    }

    public void setImages(List<ImageVO> images) {
        this.images = images;
    }

    public long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }
}
