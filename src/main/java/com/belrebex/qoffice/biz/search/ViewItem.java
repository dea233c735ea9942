/*
 * Describes one row of the search result list. type selects the kind of row, and the other public
 * fields hold that row's data, along with title, keys and shared flags. The class has public
 * fields and no logic. Nothing here ties a type to the field that has to be set, so callers fill
 * in the fields they need.
 */
package com.belrebex.qoffice.biz.search;

import com.belrebex.minisinglesdk.api.model.SmallAppInfo;
import com.belrebex.protocol.search.NewsSearchVO;
import com.belrebex.protocol.search.TodoSearchContent;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.CloudContactVo;
import com.belrebex.qoffice.biz.contacts.model.Contacts;
import com.belrebex.qoffice.biz.contacts.model.MessageVO;
import com.belrebex.qoffice.biz.contacts.model.ServiceVO;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.friends.model.ContactsMatchedVo;
import com.belrebex.qoffice.biz.friends.model.FriendVo;
import com.belrebex.qoffice.biz.function.model.FunctionDetail;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.openaccount.model.OpenAccountVo;
import com.belrebex.qoffice.biz.rolodex.bean.SearchRolodexInfo;

import java.util.List;

public class ViewItem {
    /**
     * Type values run from 0 to 33 with no gaps, and many kinds have both a plain and a MORE_
     * variant.
     */
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_USER = 1;
    public static final int TYPE_MORE_PUBLIC = 2;
    public static final int TYPE_MORE_TRIB = 3;
    public static final int TYPE_MORE_MOBILE = 4;
    public static final int TYPE_MORE_USER = 5;
    public static final int TYPE_PUBLIC = 6;
    public static final int TYPE_TRIB = 7;
    public static final int TYPE_MOBILE = 8;
    public static final int TYPE_ROLODEX = 9;
    public static final int TYPE_SINGLE_MESSAGE = 10;
    public static final int TYPE_GROUP_MESSAGE = 11;
    public static final int TYPE_MORE_SINGLE_MESSAGE = 12;
    public static final int TYPE_MORE_GROUP_MESSAGE = 13;
    public static final int TYPE_MORE_ROLODEX = 14;
    public static final int TYPE_DEPARTMENT = 15;
    public static final int TYPE_MORE_DEPARTMENT = 16;
    public static final int TYPE_RECENT_MAIL_CONTACT = 17;
    public static final int TYPE_FRIEND = 18;
    public static final int TYPE_MORE_FRIEND = 19;
    public static final int TYPE_FRIEND_FOR_CY = 20;
    public static final int TYPE_SHARE_USER = 21;
    public static final int TYPE_MORE_SHARE_USER = 22;
    public static final int TYPE_APP = 23;
    public static final int TYPE_APP_LINE = 24;
    public static final int TYPE_MORE_APP = 25;
    public static final int TYPE_MORE_MESSAGE = 26;
    public static final int TYPE_OPENACCOUNT = 27;
    public static final int TYPE_MORE_OPENACCOUNT = 28;
    public static final int TYPE_SMALLAPP = 29;
    public static final int TYPE_MORE_SMALLAPP = 30;
    public static final int TYPE_MORE_NET_DATA = 31;
    public static final int TYPE_NEWS_ANNOUNCEMENT = 32;
    public static final int TYPE_TODO = 33;
    /**
     * Equals the number of types above, 0 through 33. It stays correct only while each new type
     * takes the next number and this count is raised with it.
     */
    public static final int TYPE_COUNT = 34;
    /**
     * Starts false and is changed only by callers.
     */
    public boolean isNetData = false;
    public String title;
    /**
     * A new ViewItem has type 0, which is TYPE_TITLE until a caller sets it.
     */
    public int type;
    public UserVo userVo;
    public ServiceVO publicItemVO;
    public GroupVo tribItemVO;
    public CloudContactVo cloudContactVo;
    public Contacts mobileItemVO;
    public String deptName;
    public MessageVO messageVO;
    public SearchRolodexInfo searchRolodexInfo;
    public List<String> keys;
    public BranchVo branchVo;
    public ContactsMatchedVo contactsMatchedVo;
    public FriendVo friend;
    public FunctionDetail appInfo;
    public OpenAccountVo openAccountVo;
    public SmallAppInfo smallApp;
    /**
     * apps holds a list of FunctionDetail, while appInfo holds a single one.
     */
    public List<FunctionDetail> apps;
    public NewsSearchVO newsSearchVO;
    public boolean isFirstItem;
    public TodoSearchContent todoSearchContent;

    /**
     * Leaves every object field null, every int at 0 and every flag false.
     */
    public ViewItem() {
    }
}
