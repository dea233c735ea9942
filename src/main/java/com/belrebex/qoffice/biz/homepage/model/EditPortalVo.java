/*
 * Tracks an edited portal layout as a top element plus show and hide lists, and moves elements
 * between them. Both add methods go through the lazy getters, so the lists exist before they are
 * changed.
 */
package com.belrebex.qoffice.biz.homepage.model;

import java.util.ArrayList;
import java.util.List;

public class EditPortalVo {

    /**
     * portalId : 1
     * iocElement : {"contentId":1,"contentType":1,"elementName":"元素名字","configInfo":{}}
     * showElements : []
     * hideElements : []
     */

    private long portalId;
    // 置顶元素
    private AppPortalElementVo iocElement;
    // 显示元素列表
    private List<AppPortalElementVo> showElements;
    // 隐藏元素列表
    private List<AppPortalElementVo> hideElements;

    public long getPortalId() {
        return portalId;
    }

    public void setPortalId(long portalId) {
        this.portalId = portalId;
    }

    public AppPortalElementVo getIocElement() {
        return iocElement;
    }

    public void setIocElement(AppPortalElementVo iocElement) {
        this.iocElement = iocElement;
    }

    public List<AppPortalElementVo> getShowElements() {
        // Creates and keeps an empty list on first access, so this getter never returns null and
        // later additions persist.
        if (showElements == null) {
            showElements = new ArrayList<>();
        }
        return showElements;
    }

    public void setShowElements(List<AppPortalElementVo> showElements) {
        this.showElements = showElements;
    }

    public List<AppPortalElementVo> getHideElements() {
        if (hideElements == null) {
            hideElements = new ArrayList<>();
        }
        return hideElements;
    }

    public void setHideElements(List<AppPortalElementVo> hideElements) {
        this.hideElements = hideElements;
    }

    public void addShowElement(AppPortalElementVo element) {
        if (element == null) {
            return;
        }
        // Removes the element from the hide list by equals first; an absent element leaves that
        // list unchanged. A top element then replaces any current iocElement, and the replaced one
        // is not moved to a list. Other elements are appended to the show list without a duplicate
        // check.
        getHideElements().remove(element);
        if (element.isTopElement()) {
            iocElement = element;
        } else {
            getShowElements().add(element);
        }
    }

    public void addHideElement(AppPortalElementVo element) {
        if (element == null) {
            return;
        }
        // The element is added to the hide list even when it is a top element, and without a
        // duplicate check. iocElement is cleared whether or not it held this element.
        getHideElements().add(element);
        if (element.isTopElement()) {
            iocElement = null;
        } else {
            getShowElements().remove(element);
        }
    }
}
