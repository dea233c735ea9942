package com.belrebex.qoffice.biz.contacts.selectperson.model;

import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.FrequentUserVo;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.contacts.model.TagGroupVO;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.contacts.selectperson.model.selectable.MoreSelectable;
import com.belrebex.qoffice.biz.contacts.selectperson.model.selectable.StringSelectable;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.router.model.IUserVo;
import com.belrebex.router.model.Selectable;

/**
 * One row of the select lists: the view type (1 title, 2 sub-title, 3 company, 4 branch, 5 user,
 * 6 group, 7 navigation, 8 select all, 9 tag, 10 more, 11 no result) and the item it shows.
 * Equal when the item's select type and id match.
 */
public class SelectVO {

    private int viewType;
    private Selectable data;

    public SelectVO(Selectable data) {
        this(0, data);
    }

    public SelectVO(int viewType, Selectable data) {
        this.viewType = viewType;
        this.data = data;
    }

    public SelectVO(int viewType, UserVo user) {
        this(viewType, (Selectable) user);
    }

    public SelectVO(int viewType, IUserVo user) {
        this(viewType, user instanceof Selectable ? (Selectable) user : new UserVo(user.getUserId(), user.getName()));
    }

    public int getViewType() {
        return viewType;
    }

    public Selectable getData() {
        return data;
    }

    /**
     * The item when it is of the given class, else null.
     */
    public <T> T getData(Class<T> clazz) {
        return clazz.isInstance(data) ? clazz.cast(data) : null;
    }

    public String getType() {
        return data == null ? null : data.getSelectType();
    }

    public String getSelectId() {
        return data == null ? null : data.getSelectId();
    }

    public String getName() {
        if (data instanceof UserVo) {
            return ((UserVo) data).getName();
        } else if (data instanceof FrequentUserVo) {
            return ((FrequentUserVo) data).getName();
        } else if (data instanceof BranchVo) {
            return ((BranchVo) data).getName();
        } else if (data instanceof OrganizationVo) {
            return ((OrganizationVo) data).getName();
        } else if (data instanceof GroupVo) {
            return ((GroupVo) data).name;
        } else if (data instanceof TagGroupVO) {
            return ((TagGroupVO) data).getTagName();
        } else if (data instanceof StringSelectable) {
            return ((StringSelectable) data).getText();
        } else if (data instanceof MoreSelectable) {
            return ((MoreSelectable) data).getTitle();
        }
        return "";
    }

    /**
     * The selected person, or null when the row is not a person.
     */
    public UserVo getUserVO() {
        if (data instanceof UserVo) {
            return (UserVo) data;
        } else if (data instanceof FrequentUserVo) {
            return ((FrequentUserVo) data).getUserVo();
        }
        return null;
    }

    /**
     * The page a click on this row opens: a company or branch opens its members (9), a group its
     * members (6), a tag its users (8).
     */
    public SelectFragmentVO nextFragmentVO() {
        switch (viewType) {
            case 3:
            case 4:
                return new SelectFragmentVO(9, getName(), this);
            case 6:
                return new SelectFragmentVO(6, getName(), this);
            case 9:
                return new SelectFragmentVO(8, getName(), this);
            default:
                return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SelectVO that = (SelectVO) o;
        return eq(getType(), that.getType()) && eq(getSelectId(), that.getSelectId());
    }

    private static boolean eq(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public int hashCode() {
        String type = getType();
        String id = getSelectId();
        return 31 * (type == null ? 0 : type.hashCode()) + (id == null ? 0 : id.hashCode());
    }
}
