/*
 * Holds a frequently used contact for pinyin search and selection, and converts it to and from the
 * Frequent database entity, UserVo and FriendVo. Sorting with compareTo puts the most recently
 * modified entries first, while equals matches on uid alone. getPinyin derives pinyin from name on
 * every call, so no pinyin is stored.
 */
package com.belrebex.qoffice.biz.contacts.model;

import com.belrebex.base.core.db.generator.Frequent;
import com.belrebex.base.qoffice.biz.orderroom.model.PinyinMemberAble;
import com.belrebex.component.util.pinyin.PinyinSearchUtil;
import com.belrebex.qoffice.biz.friends.model.FriendVo;
import com.belrebex.router.model.Selectable;

public class FrequentUserVo implements Comparable<FrequentUserVo>, PinyinMemberAble, Selectable{

    public String uid;
    public String name;
    public String title;
    /**
     * Defaults to true; setFromFriend forces it to true and setGroupFromDb leaves it untouched.
     */
    public boolean isLogin = true;
    public long modifyTime;
    public String mobile;
    //使用频率
    public int clickSize = 0;

    public FrequentUserVo() {
    }

    public FrequentUserVo(String uid) {
        this.uid = uid;
    }

    public void setGroupFromDb(Frequent frequent) {
        this.uid = frequent.getUid();
        this.name = frequent.getName();
        this.title = frequent.getTitle();
        this.modifyTime = frequent.getModifytime();
        this.mobile = frequent.getMobile();
        this.clickSize = frequent.getClickSize();
    }

    public Frequent getGroupFromDb() {
        Frequent frequent = new Frequent();
        frequent.setModifytime(modifyTime);
        frequent.setName(name);
        frequent.setTitle(title);
        frequent.setUid(uid);
        frequent.setMobile(mobile);
        frequent.setIsLogin(isLogin);
        frequent.setClickSize(clickSize);
        return frequent;
    }


    /**
     * uid becomes the decimal text of the numeric user id; modifyTime and clickSize are not
     * touched.
     */
    public void setFromUserVo(UserVo userVo) {
        this.uid = String.valueOf(userVo.uid);
        this.name = userVo.name;
        this.title = userVo.title;
        this.mobile = userVo.mobile;
        this.isLogin = userVo.isLogin;
    }

    /**
     * Title, modifyTime and clickSize keep their previous values.
     */
    public void setFromFriend(FriendVo friend) {
        this.uid = friend.getUid();
        this.name = friend.getName();
        this.mobile = friend.getMobile();
        this.isLogin = true;
    }

    public UserVo getUserVo() {
        UserVo userVo = new UserVo();
        // Requires uid to be a decimal long; otherwise Long.valueOf throws NumberFormatException.
        userVo.uid = Long.valueOf(this.uid);
        userVo.name = this.name;
        userVo.title = this.title;
        userVo.mobile = this.mobile;
        userVo.isLogin = this.isLogin;
        return userVo;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares uid only; a null argument gives false.
        if(obj != null) {
            FrequentUserVo user = (FrequentUserVo) obj;
            return uid.equals(user.uid);
        }
        return false;
    }

    @Override
    public int compareTo(FrequentUserVo frequent) {
        // Descending by modifyTime: 200 against 100 returns -1, so the entry with 200 sorts first;
        // equal times return 0.
        if (modifyTime > frequent.modifyTime) {
            return -1;
        }
        if (modifyTime < frequent.modifyTime) {
            return 1;
        }
        return 0;
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getPinyin() {
        return PinyinSearchUtil.getPinyin2(name);
    }

    @Override
    public String getSelectId() {
        return uid;
    }

    @Override
    public String getSelectType() {
        return "user";
    }
}
