/*
 * Holds app ID constants and per-app badge state for the app centre: red-dot unread counts, "new"
 * and "hot" markers, and a cache of work-tab app info. Red-dot counts are keyed
 * "reddot-appId-orgId", held in memory and mirrored to SharePrefsManager, so each key is read from
 * prefs at most once per instance. New and hot markers are prefs keyed by prefix, current org ID
 * and appId. dotControl reads them to show a badge and clickApp updates them when an app is
 * opened. The work cache is static, so every instance shares it, and refreshWorkMap and recycle
 * clear it for all.
 */
package com.belrebex.qoffice.biz.appcenter.data;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.core.db.entity.FunctionEntity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.eventbus.EventShowReddot;
import com.belrebex.qoffice.biz.enterpriseserve.model.AppInfoVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.work.util.WorkUtils;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AppCenterManager {

    //我的应用首页的应用
    public static final String app_hwm_home         = "2016408";
    public static final String app_schedule         = "schedule";
    public static final String app_meeting_room     = "98089169";
    public static final String app_task             = "50551813";



    public static final String app_work             = "19957641";
    public static final String app_envelope         = "15";
    public static final String app_ysx_meet         = "1871243";



    //工作tab页签的应用
    public static final String app_file_trans       = "wenjianchuanshuzhushou";
    public static final String app_qly              = "4487564";
    public static final String app_activity         = "9975792";
    public static final String app_schedule_list    = "2020430";

    public static final String app_announcement     = "44321846";
    public static final String app_gongche          = "39317120";
    public static final String app_invoice          = "8687222";
    public static final String app_trail            = "58422111";

    public static final String app_qiandao          = "4";
    public static final String app_multi            = "2";  // 报表应用是多个,因此appId是1,2,3
    public static final String app_huibaozhushou    = "huibaozhushou";
    public static final String app_bonus            = "61801621";
    public static final String app_baoxiao          = "93199718";
    public static final String app_video_room       = "1297568";
    public static final String app_chongzhi         = "13";
    public static final String app_visitor          = "630522";

    //其他应用
    public static final String app_more = "90368174";
    public static final String app_note = "note";  // 网络判断 单独组装包中id
    public static final String app_yc = "1";  // 报表应用是多个,因此appId是1,2,3
    public static final String app_report_form = "1383189";  // 报表应用
    public static final String app_step = "7";  // h5计步
    public static final String app_card = "8"; // 证照管理
    //审批
    public static final String app_shenpi = "5";
    //投票
    public static final String app_vote = "6";
    public final static String app_yingxiao = "18";
    //邮件
    public static final String app_mail      = "16";
    //电视会议
    public static final String app_video_meeting = "20200512";
    public static final String app_shuaipingzhushou="100002";
    //工资单
    public final static String app_wage = "23027519";
    //工作圈
    public final static String app_work_circle = "2603492";

    /**
     * Prefix for "new" flag keys; with org 7 and appId "x" the key is "app_new_7_x".
     */
    public static final String KEY_APP_NEW = "app_new_";

    /**
     * Prefix for hot click-counter keys, built like the new keys.
     */
    public static final String KEY_APP_HOT = "app_hot_";

    /**
     * Static, so shared by every instance; filled by refreshWorkMap and read by getAppInfo.
     */
    private static Map<String, AppInfoVo> mWorkCacheMap = new ConcurrentHashMap<>();

    /**
     * Click threshold: the hot badge shows while a stored count is below 5, so the fifth click
     * hides it.
     */
    private int hot_size = 5;

    /**
     * Per-instance cache of red-dot counts, filled lazily from prefs or by setAppDotVisibility.
     */
    private Map<String, Integer> mReddotCache = new HashMap<>();

    public AppInfoVo getAppInfo(String appId)
    {
        return mWorkCacheMap.get(appId);
    }

    /**
     * Posts EventShowReddot only if postReadEvent is set and the previous in-memory count was
     * absent or 0. Cached 3 then 0 posts nothing; cached 0 then 2 posts. The prior value is never
     * read from prefs.
     */
    public void setAppDotVisibility(String appId, long orgId, int unRead, boolean postReadEvent) {
        String key = "reddot" + "-" + appId + "-" + orgId;
        boolean oldUnRead = false;
        if(mReddotCache.get(key) != null && mReddotCache.get(key) > 0){
            oldUnRead = true;
        }
        mReddotCache.put(key, unRead);
        // Persisted so isAppDotVisibility can recover the count once the in-memory map is gone.
        SharePrefsManager.getInstance().putInt(key, unRead);

        if(postReadEvent && !oldUnRead ) {
            EventBus.getDefault().post(new EventShowReddot(appId, orgId, unRead));
        }
    }

    public boolean isAppDotVisibility(String appId, long orgId) {
        if (TextUtils.isEmpty(appId)) {
            return false;
        }

        String key = "reddot" + "-" + appId + "-" + orgId;

        if (mReddotCache.containsKey(key)) {
            return mReddotCache.get(key) > 0;
        }

        // On a memory miss the prefs value is loaded once and cached for later calls.
        int unRead = SharePrefsManager.getInstance().getInt(key);
        mReddotCache.put(key, unRead);
        return unRead > 0;
    }

    //是否显示 new图标
    public boolean isShowNew(String appId)
    {
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        // Defaults to true, so an app never clicked in this org shows the new badge.
        return SharePrefsManager.getInstance().getBoolean(KEY_APP_NEW + orgId + "_" + appId, true);
    }

    public boolean isShowHot(String appId)
    {
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        int count = SharePrefsManager.getInstance().getInt(KEY_APP_HOT + orgId + "_" + appId, 0);
        if(count < hot_size)
            return true;
        return false;
    }

    public void clickApp(String appId, boolean isNew, boolean isHot, TextView tv)
    {

        long orgId = AccountManager.getInstance().getCurrentOrgId();
        // New takes priority over hot. Writing false hides the new badge permanently for this org
        // and app.
        if(isNew)//New应用,只能点一次减少红点
        {
            tv.setVisibility(View.GONE);
            SharePrefsManager.getInstance().putBoolean(KEY_APP_NEW + orgId + "_" + appId, false);
        }
        else if(isHot)//热点应用,能点多次
        {
            // Counts clicks per org and app. A stored 4 becomes 5, reaches hot_size and hides the
            // badge.
            int count = SharePrefsManager.getInstance().getInt(KEY_APP_HOT + orgId + "_" + appId, 0);
            ++count;
            SharePrefsManager.getInstance().putInt(KEY_APP_HOT + orgId + "_" + appId, count);
            if(count >= hot_size)
            {
                tv.setVisibility(View.GONE);
            }
        }
        else
        {
            // An app neither new nor hot loses its counter, so if it is later marked hot its count
            // starts again at 0.
            SharePrefsManager.getInstance().remove(KEY_APP_HOT + orgId + "_" + appId);
        }

    }

    //设置扩散点的展示
    public void dotControl(String id, boolean isNew, boolean isHot, TextView dotIv) {
        // New wins over hot, with a 2dp bottom padding for the new icon and 0 for hot. If neither
        // applies, visibility is left as it was, so callers set the default.
        if (isNew && isShowNew(id)) {
            dotIv.setVisibility(View.VISIBLE);
            dotIv.setPadding(dotIv.getPaddingLeft(), dotIv.getPaddingTop(), dotIv.getPaddingRight(), CommonUtils.dp2px(2));
            dotIv.setBackgroundResource(com.belrebex.uban.R.drawable.icon_new);
        } else if(isHot && isShowHot(id)){
            dotIv.setVisibility(View.VISIBLE);

            dotIv.setBackgroundResource(R.drawable.icon_hot);
            dotIv.setPadding(dotIv.getPaddingLeft(), dotIv.getPaddingTop(), dotIv.getPaddingRight(), 0);
        }
    }

    public boolean isMoreDot()
    {
        List<String> ids = WorkUtils.getNewTagAppIds();
        for(String id : ids)
        {
            // "10" is appended to each ID before the lookup, so the key checked is prefix + org +
            // "_" + id + "10".
            String key = id + "10";
            if (isShowNew(key)) {
                return true;
            }
        }

        return false;
    }

    public void refreshWorkMap(List<AppInfoVo> list)
    {
        // Cleared first, so a null or empty list leaves the cache empty.
        mWorkCacheMap.clear();
        if(CollectionsUtil.isNotEmpty(list))
        {
            for(AppInfoVo item : list)
            {
                // Only items with an app ID and type 0 or 1 are kept; a later duplicate ID
                // overwrites an earlier one.
                if(!TextUtils.isEmpty(item.getAppId()) && (item.getType() == 1 || item.getType() == 0))
                {
                    mWorkCacheMap.put(item.getAppId(), item);
                }
            }
        }
    }

    /**
     * Searches the current org's type-3 functions for an action URL containing the encoded form of
     * appid":<appId> followed by another escape. For example, appId "15" matches
     * "appid%22%3a15%2c" but not "...%3a150%2c". The action is lowercased, so an appId containing
     * capitals never matches.
     */
    public boolean haveApp(String appId) {
        List<FunctionEntity> list = DatabaseManager.getInstance().getDbFunctionManager().getFunctionByType(3,
                AccountManager.getInstance().getCurrentOrgId());
        if (CollectionsUtil.isNotEmpty(list)) {
            for (FunctionEntity entity : list) {
                if (entity.getAction() != null && entity.getAction().toLowerCase(Locale.US).contains("appid%22%3a" + appId + "%")) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Clears the shared work cache for every instance; red-dot state is untouched.
     */
    public void recycle()
    {
        mWorkCacheMap.clear();
    }
}
