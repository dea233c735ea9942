package com.belrebex.miniapp;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.webkit.WebView;
import com.google.gson.reflect.TypeToken;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.belrebex.base.core.bluetooth.BlueToothManager;
import com.belrebex.base.core.bluetooth.BlueToothUtils;
import com.belrebex.base.core.bluetooth.ble.bean.BleAdapterStateBean;
import com.belrebex.base.core.bluetooth.ble.bean.BleCallBackBean;
import com.belrebex.base.core.bluetooth.ble.bean.BleJsResultInfo;
import com.belrebex.base.core.bluetooth.ble.bean.BleToothScanResultBean;
import com.belrebex.base.core.bluetooth.ble.bean.DeviceslistBean;
import com.belrebex.base.core.bluetooth.service.BlueToothManagerClient;
import com.belrebex.base.core.db.entity.SmallAppEntity;
import com.belrebex.base.core.db.entity.WorkbenchEntity;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.WorkbenchEntityDao;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.base.qoffice.biz.orderroom.model.TeamRemindMemberVo;
import com.belrebex.component.thread.task.AsyncTask;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.Jsons;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.miniapp.model.ScheduleModel;
import com.belrebex.minisinglesdk.coreinterface.ActionAnnotation;
import com.belrebex.minisinglesdk.coreinterface.BaseController;
import com.belrebex.minisinglesdk.coreinterface.CallbackHandler;
import com.belrebex.minisinglesdk.model.MiniCardPopBean;
import com.belrebex.minisinglesdk.model.PopActionBean;
import com.belrebex.minisinglesdk.myminipopfunction.MiniCardPopWindow;
import com.belrebex.minisinglesdk.utils.ResponeUtil;
import com.belrebex.qoffice.biz.meeting.create.CreateMeetActivity;
import com.belrebex.qoffice.biz.meeting.detail.MeetDetailActivity;
import com.belrebex.qoffice.biz.workbench.holiday.HolidayDetailActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetRemindDetailActivity;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;
import com.belrebex.qoffice.biz.workbench.model.mapper.WorkbenchMapper;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;
import com.belrebex.qoffice.biz.workbench.model.newcalendar.CalendarVo;
import com.belrebex.qoffice.biz.workbench.model.teamremind.TeamRemindVo;
import com.belrebex.qoffice.biz.workbench.newcalendar.CalendarDetailActivity;
import com.belrebex.qoffice.biz.workbench.newcalendar.CreateOrEditCalendarActivity;
import com.belrebex.qoffice.biz.workbench.newremind.CreateOrEditNewRemindActivity;
import com.belrebex.qoffice.biz.workbench.newremind.NewRemindDetailActivity;
import com.belrebex.qoffice.biz.workbench.personalnote.MemoDetailActivity;
import com.belrebex.qoffice.biz.workbench.teamremind.CreateOrEditTeamRemindActivity;
import com.belrebex.qoffice.biz.workbench.teamremind.TeamRemindDetailActivity;
import com.belrebex.qoffice.biz.workbench.teamschedule.TeamScheduleDetailActivity;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bridge controller for mini-app pages: each action takes a callback id and a JSON argument string
 * and answers the page through ResponeUtil using that id. Actions that return a CallbackHandler
 * answer later, when the handler is fed a result.
 */
public class MiniController extends BaseController{

    Activity mContext;
    WebView mWebview;

    @ActionAnnotation(isAsyn = true)
    public void search(String callbackModel, String s) {
        try {
            if (!TextUtils.isEmpty(s)) {
                JSONObject jsonObject = new JSONObject(s);
                String key = jsonObject.optString("key");
                int count = jsonObject.optInt("count");
                // A missing or zero count defaults to 3. The count is the total number of hits
                // across memos and schedules.
                if (count == 0) {
                    count = 3;
                }
                if (!TextUtils.isEmpty(key)) {
                    final int searchCount = count;
                    // search runs off the calling thread and answers the callback itself
                    AsyncTask.start(() -> {
                        HomeSearchResultVo homeSearchResultVo = new HomeSearchResultVo();
                        int needCount = searchCount;
                        try {
                            List<MemoDetailVo> memoDetailVos = PersonNoteManage.searchNotes(key,needCount);
                            homeSearchResultVo.setMemoResult(memoDetailVos);
                            // Memos fill the quota first and schedules only take what is left. For
                            // example, with count 3 and 2 memo hits, at most 1 schedule is
                            // requested; with 3 memo hits, schedules are not searched and that
                            // field stays unset.
                            needCount -= memoDetailVos.size();
                            if (needCount > 0) {
                                List<WorkbenchDetailVo> workbenchDetailVos = WorkbenchManager.getSearchSchedules(key, needCount, false);
                                homeSearchResultVo.setWorkbenchResult(workbenchDetailVos);
                            }
                        } catch (Exception e){
                        }
                        ResponeUtil.callJsNew(mWebview, callbackModel, Jsons.toJson(homeSearchResultVo));
                    });
                    // The async task sends the reply, so the "{}" fallback below must be skipped
                    // here. It is reached only for an empty argument, an empty key, or unparsable
                    // JSON.
                    return;
                }
            }
        } catch (Exception e) {

        }
        ResponeUtil.callJsNew(mWebview, callbackModel, "{}");
    }



    /**
     * Opens the meeting screen with request code 144. Missing or zero times are passed through as
     * 0. The returned handler answers later with the created item, or "{}" when the result is
     * null.
     */
    public CallbackHandler<ScheduleModel> createmeeting(final String callbackModel, String s) {
        try {
            MeetInviteVo vo = new MeetInviteVo();
            if (!TextUtils.isEmpty(s)) {
                JSONObject jsonObject = new JSONObject(s);
                vo.setContent(jsonObject.optString("content"));
                vo.setBeginTime(jsonObject.optLong("beginTime"));
                vo.setEndTime(jsonObject.optLong("endTime"));

            }
            // Request codes 144, 142, 143 and 141 differ per create screen, so each screen's
            // result can be told apart on return.
            CreateMeetActivity.startActivity1(mContext, vo.getBeginTime(), vo.getEndTime(), vo.getContent(), 144);
        } catch (Exception e) {

        }
        return (ScheduleModel result) -> {
            if (result != null) {
                ResponeUtil.callJsNew(mWebview, callbackModel, Jsons.toJson(result));
            } else {
                ResponeUtil.callJsNew(mWebview, callbackModel, "{}");
            }
        };
    }


    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<ScheduleModel> createremind(final String callbackModel, String s) {
        try {
            TeamRemindVo vo = new TeamRemindVo();
            if (!TextUtils.isEmpty(s)) {
                JSONObject jsonObject = new JSONObject(s);
                vo.setContent(jsonObject.optString("content"));
                long time = jsonObject.optLong("time");
                // Only a positive time makes the reminder a timed send. A missing time (0) or a
                // negative time sends without timing.
                if (time > 0) {
                    vo.setSendTime(time);
                    vo.setIsTimingSend(true);
                } else {
                    vo.setIsTimingSend(false);
                }

                JSONObject jsonExtra = jsonObject.optJSONObject("extra");
                if (jsonExtra != null) {
                    vo.setExtra(jsonExtra.toString());
                }

                JSONArray jsonArray = jsonObject.optJSONArray("users");
                if (jsonArray != null) {
                    vo.setMembers(CommonUtils.parseJson(jsonArray.toString(), new TypeToken<List<TeamRemindMemberVo>>() {
                    }));
                }

                // Source 4 is set only when an argument was given; an empty argument opens the
                // screen with a blank vo.
                vo.setFromSource(4);
            }
            // Only JSONException is caught here, so any other exception from building the vo or
            // starting the screen propagates to the caller.
            CreateOrEditTeamRemindActivity.startCreateActivityForResult(mContext, vo, 142);

        } catch (JSONException e) {

        }
        return (ScheduleModel result) -> {
            if (result != null) {
                ResponeUtil.callJsNew(mWebview, callbackModel, Jsons.toJson(result));
            } else {
                ResponeUtil.callJsNew(mWebview, callbackModel, "{}");
            }
        };
    }

    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<ScheduleModel> creatematter(final String callbackModel, String s) {// add 事务
        try {
            TeamRemindVo vo = new TeamRemindVo();
            if (!TextUtils.isEmpty(s)) {
                JSONObject jsonObject = new JSONObject(s);
                String uid = jsonObject.optString("uid");
                String name = jsonObject.optString("name");
                String content = jsonObject.optString("content");
                long time = jsonObject.optLong("time");
                // The time is stored as given, with no positivity check, so a missing time becomes
                // 0.
                vo.setRemindTime(time);

                String type = jsonObject.optString("type");

                // Source 3 and the url extra are set only for type "approve" with a non-empty url;
                // otherwise the source is left as the vo's default.
                if (!TextUtils.isEmpty(type) && type.equals("approve")) {
                    String url = jsonObject.optString("url");
                    if (!TextUtils.isEmpty(url)) {
                        Map<String, String> map = new HashMap<>();
                        map.put("url", url);
                        vo.setFromSource(3);
                        vo.setExtra(CommonUtils.toJson(map));
                    }
                }
                // A single member is added only when both uid and name are present; one without
                // the other adds no member.
                if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(name)) {
                    List<TeamRemindMemberVo> memberVos = new ArrayList<>();
                    memberVos.add(new TeamRemindMemberVo(uid, name));
                    vo.setMembers(memberVos);
                }

                vo.setContent(content);
            }

            CreateOrEditNewRemindActivity.startCreateActivityForResult(mContext, vo, 143);

        } catch (Exception e) {

        }
        return (ScheduleModel result) -> {
            if (result != null) {
                ResponeUtil.callJsNew(mWebview, callbackModel, Jsons.toJson(result));
            } else {
                ResponeUtil.callJsNew(mWebview, callbackModel, "{}");
            }
        };
    }

    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<ScheduleModel> createcalendar(final String callbackModel, String s) {
        try {
            CalendarVo vo = new CalendarVo();
            if (!TextUtils.isEmpty(s)) {
                JSONObject jsonObject = new JSONObject(s);
                vo.setContent(jsonObject.optString("content"));
                vo.setDesc(jsonObject.optString("desc"));
                // optBoolean yields false when wholeDay is missing or is not a boolean.
                vo.setIsWholeDay(jsonObject.optBoolean("wholeDay"));

                long bt = jsonObject.optLong("beginTime");
                vo.setBeginTime(bt);
                long end = jsonObject.optLong("endTime");
                vo.setEndTime(end);

                JSONArray jsonArray = jsonObject.optJSONArray("users");
                if (jsonArray != null) {
                    vo.setMembers(CommonUtils.parseJson(jsonArray.toString(), new TypeToken<List<TeamRemindMemberVo>>() {
                    }));
                }
            }

            CreateOrEditCalendarActivity.startCreateActivityForResult(mContext, vo, 141);
        } catch (Exception e) {

        }
        return (ScheduleModel result) -> {
            if (result != null) {
                ResponeUtil.callJsNew(mWebview, callbackModel, Jsons.toJson(result));
            } else {
                ResponeUtil.callJsNew(mWebview, callbackModel, "{}");
            }
        };
    }

    @ActionAnnotation(isAsyn = false)
    public void openotherpage(String callbackModel, String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            int type = jsonObject.optInt("type");
            long id = jsonObject.optLong("id");
            JSONObject jsonParams = jsonObject.optJSONObject("param");

            int subType = jsonObject.optInt("subType", 0);
            switch (type) {
                case 2:
                    TeamRemindDetailActivity.startActivity(mContext, id);
                    break;
                case 3:
                    // sigh defaults to 0 when param is absent.
                    int sigh = 0;
                    if (jsonParams != null) {
                        sigh = jsonParams.optInt("sigh");
                    }
                    // For type 3, subType 0 (also the default when missing) opens the remind
                    // detail; any other subType opens the meeting detail, which ignores sigh.
                    if (subType == 0) {
                        MeetRemindDetailActivity.startActivityForSigh(mContext, id, sigh);
                    } else {
                        MeetDetailActivity.startActivity(mContext, id);
                    }
                    break;
                case 5:
                    NewRemindDetailActivity.startActivity(mContext, id);
                    break;
                case 6:
                    HolidayDetailActivity.startActivity(mContext, id);
                    break;
                case 7:
                    TeamScheduleDetailActivity.startActivity(mContext, id,0);
                    break;
                case 10:
                    CalendarDetailActivity.startActivity(mContext, id);
                    break;
                case 13:
                    // Type 13 goes through the router by path, passing the id under
                    // "videoMeetingId".
                    Bundle bundle = new Bundle();
                    bundle.putLong("videoMeetingId", id);
                    new DefaultUriRequest(mContext, "/shengwang/VideoMeetDetailActivity")
                            .putExtras(bundle)
                            .start();
                    break;
                case 1:
                    mContext.startActivity(MemoDetailActivity.getCallingIntent(mContext, id));
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {

        }
    }

    @ActionAnnotation(isAsyn = true)
    public void queryschedule(String callbackModel, String params) {
        try {
            if (!TextUtils.isEmpty(params)) {
                JSONObject jsonObject = new JSONObject(params);
                String beginTime = jsonObject.optString("begintime");
                String endTime = jsonObject.optString("endtime");
                String title = jsonObject.optString("title");
                String owner = jsonObject.optString("owner");
                JSONArray partner = jsonObject.optJSONArray("partner");
                int type = jsonObject.optInt("type");

                DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
                if (daoSession != null) {
                    QueryBuilder<WorkbenchEntity> query = daoSession.getWorkbenchEntityDao().queryBuilder();
                    long realBeginTime = 0;
                    if (!TextUtils.isEmpty(beginTime)) {
                        try {
                            Date date = TimeUtils.sSimpleDateFormatDay.parse(beginTime);
                            realBeginTime = date.getTime();
                        } catch (Throwable throwable) {

                        }
                    }
                    long realEndTime = 0;
                    if (!TextUtils.isEmpty(endTime)) {
                        try {
                            Date date = TimeUtils.sSimpleDateFormatDay.parse(endTime);
                            // include the whole end day
                            realEndTime = date.getTime() + 24 * 60 * 60 * 1000;
                        } catch (Throwable throwable) {

                        }
                    }

                    // A value of 0 means the date was absent or did not parse, and that bound is
                    // then not applied. Both comparisons are strict: a record starting exactly at
                    // midnight of begintime is excluded.
                    if (realBeginTime > 0) {
                        query.where(WorkbenchEntityDao.Properties.StartTime.gt(realBeginTime));
                    }
                    if (realEndTime > 0) {
                        query.where(WorkbenchEntityDao.Properties.EndTime.lt(realEndTime));
                    }
                    // The page's type values are mapped to different stored WorkbenchType values
                    // (1→3, 2→5, 3→2, 4→10). Any other type, including a missing one (0), adds no
                    // type filter.
                    if (type == 1) {
                        query.where(WorkbenchEntityDao.Properties.WorkbenchType.eq(3));
                    } else if (type == 2) {
                        query.where(WorkbenchEntityDao.Properties.WorkbenchType.eq(5));
                    } else if (type == 3) {
                        query.where(WorkbenchEntityDao.Properties.WorkbenchType.eq(2));
                    } else if (type == 4) {
                        query.where(WorkbenchEntityDao.Properties.WorkbenchType.eq(10));
                    }

                    List<WorkbenchDetailVo> workbenchDetailVos = new ArrayList<>();
                    List<WorkbenchEntity> workbenchEntities = query.build().list();
                    if (workbenchEntities != null && workbenchEntities.size() > 0) {
                        for (WorkbenchEntity workbenchEntity : workbenchEntities) {
                            workbenchDetailVos.add(WorkbenchMapper.INSTANCE.dbToVo(workbenchEntity));
                        }
                    }
                    // With no matching rows the empty list is still serialised, so the page gets
                    // an empty array rather than "{}".
                    if (workbenchDetailVos.size() > 0) {

                        List<WorkbenchDetailVo> results = new ArrayList<>();
                        results.addAll(workbenchDetailVos);

                        for (WorkbenchDetailVo result : workbenchDetailVos) {
                            if (!TextUtils.isEmpty(title) && (TextUtils.isEmpty(result.getTitle()) || !result.getTitle().contains(title))) {
                                // Removal happens on the copy "results" while the loop walks the
                                // untouched original list, so the loop never changes the list it
                                // is walking. A record that fails any filter is dropped once and
                                // skips the remaining checks.
                                results.remove(result);
                                continue;
                            }
                            if (!TextUtils.isEmpty(owner) && (TextUtils.isEmpty(result.getFromUser()) || !result.getFromUser().contains(owner))) {
                                results.remove(result);
                                continue;
                            }
                            // Every non-empty partner entry must appear as a substring of
                            // getTeamJoiners(); one missing entry drops the record. Empty entries
                            // are ignored, so a partner array of only empty strings keeps
                            // everything.
                            if (partner != null && partner.length() > 0) {
                                boolean isContain = true;
                                for (int i = 0; i < partner.length(); i++) {
                                    String temp = partner.getString(i);
                                    if (!TextUtils.isEmpty(temp) && (TextUtils.isEmpty(result.getTeamJoiners()) || !result.getTeamJoiners().contains(temp))) {
                                        isContain = false;
                                        break;
                                    }
                                }
                                if (!isContain) {
                                    results.remove(result);
                                }
                            }
                        }
                        ResponeUtil.callJsNew(mWebview, callbackModel, CommonUtils.toJsonExpose(results));
                    } else {
                        ResponeUtil.callJsNew(mWebview, callbackModel, CommonUtils.toJsonExpose(workbenchDetailVos));
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    @ActionAnnotation(isAsyn = false)
    public void getAuthedCardIds(String callbackModel, String params) {
        LogUtil.releasePrint("minisdk===","getAutherCardIds");
        List<SmallAppEntity> smallAppEntities= DatabaseManager.getInstance().getDbSmallAppManager().queryAll();
        List<Integer> appIds=new ArrayList<>();
        if(!CollectionsUtil.isEmpty(smallAppEntities)){
            for (SmallAppEntity item:smallAppEntities
                 ) {
                appIds.add(item.getAppId());
            }
        }
        ResponeUtil.callJsNew(mWebview, callbackModel, Jsons.toJson(appIds));
        LogUtil.releasePrint("minisdk===","getAutherCardIds_end==="+Jsons.toJson(appIds));
    }

    @Override
    @ActionAnnotation(isAsyn = false)
    public void showBottomModal(String callbackModel, String params) {
        try {
            if (!TextUtils.isEmpty(params)) {
                JSONObject jsonParams = new JSONObject(params);
                String title = jsonParams.optString("title");
                JSONArray items = jsonParams.optJSONArray("items");
                MiniCardPopBean miniCardPopBean = new MiniCardPopBean();
                miniCardPopBean.title = title;
                ArrayList<PopActionBean> actionBeans = new ArrayList<PopActionBean>();
                // Each item must be a JSON object; any other element makes the cast throw, the
                // exception is swallowed, and no popup is shown.
                if (items != null && items.length() > 0) {
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject datum = (JSONObject) items.get(i);
                        PopActionBean popActionBean = new PopActionBean();
                        popActionBean.label = datum.optString("label");

                        popActionBean.icon = datum.optString("icon");
                        popActionBean.base64 = datum.optString("base64");
                        if (!TextUtils.isEmpty(popActionBean.base64)) {

                        }
                        actionBeans.add(popActionBean);
                    }
                }
                miniCardPopBean.items = actionBeans;

                MiniCardPopWindow miniCardPopWindow = MiniCardPopWindow.newInstance(mContext, miniCardPopBean, true);
                miniCardPopWindow.setOnItemClickLister(new MiniCardPopWindow.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(int index) {
                        try {
                            // The reply is the raw item object at the tapped index, so the page
                            // gets back every field it sent, not only label and icon.
                            ResponeUtil.callJsNew(mWebview, callbackModel, items.getJSONObject(index).toString());
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                });
                // Shown on the activity's decor view; mContext must be an Activity with a window
                // at this point.
                miniCardPopWindow.showAtBottom(mContext.getWindow().getDecorView(), "");
            }
        } catch (Exception e) {

        }
    }

    @ActionAnnotation(isAsyn = false)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public CallbackHandler<BleJsResultInfo<Boolean>> openBluetoothAdapter(final String callbackModel, String s) {
        try {
            BlueToothUtils.bleBeforeCheck(mContext, mWebview,callbackModel);
            // mContext is cast to FragmentActivity for every Bluetooth call; another Activity type
            // throws ClassCastException, which each method's catch handles.
            BlueToothManager.openAdapter((FragmentActivity) mContext, true);
            // True is sent with code 200 right after the open request. The returned handler
            // forwards later results with their own code, so the page may get more than one reply
            // on this id.
            ResponeUtil.callAppJs(mWebview, 200, callbackModel, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return integerBleJsResultInfo -> {
            ResponeUtil.callAppJs(mWebview, integerBleJsResultInfo.code, callbackModel, Jsons.toJson(integerBleJsResultInfo.data));
        };
    }

    @ActionAnnotation(isAsyn = false)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public CallbackHandler<BleJsResultInfo<Boolean>> closeBluetoothAdapter(final String callbackModel, String s) {
        try {
            BlueToothManager.closeAdapter((FragmentActivity) mContext, true);
            ResponeUtil.callAppJs(mWebview, 200, callbackModel, true);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the reply is "{}" without a status code, unlike the coded error replies
            // of the other Bluetooth actions.
            ResponeUtil.callJsNew(mWebview, callbackModel, "{}");
        }
        return integerBleJsResultInfo -> {
            ResponeUtil.callAppJs(mWebview, integerBleJsResultInfo.code, callbackModel, Jsons.toJson(integerBleJsResultInfo.data));
        };
    }

    @ActionAnnotation(isAsyn = false)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void getBluetoothAdapterState(final String callbackModel, String s) {
        try {
            // The method is already marked as needing API 18, so this check only matters if it is
            // called below that level; code 10009 is the error code for that case.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                BleAdapterStateBean results = BlueToothManager.getAdapterState((FragmentActivity) mContext);
                ResponeUtil.callAppJs(mWebview, 200, callbackModel, Jsons.toJson(results));
            } else {
                ResponeUtil.callAppJs(mWebview, 10009, callbackModel, "系统版本低于 5.0 不支持 BLE。");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ResponeUtil.callAppJs(mWebview, 10009, callbackModel, "{}");
        }

    }


    @ActionAnnotation(isAsyn = true)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public CallbackHandler<BleJsResultInfo<String>> onadapterstatechange(final String callbackModel, String s) {
        // Registers only a listener: nothing is sent now, and each state change arrives through
        // the returned handler.
        return integerBleJsResultInfo -> {
            ResponeUtil.callAppJs(mWebview, integerBleJsResultInfo.code, callbackModel, Jsons.toJson(integerBleJsResultInfo.data));
        };

    }

    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<BleJsResultInfo<String>> startBluetoothDevicesDiscovery(final String callbackModel, String s) {

        try {
            // With params, the scan options come from the page and no immediate reply is sent, so
            // results arrive only through the handler. Without params, default options are used
            // and true is sent at once.
            if (!TextUtils.isEmpty(s)) {
                BleCallBackBean bleCallBackBean = Jsons.fromJson(s, BleCallBackBean.class);
                BlueToothManager.startDevicesDiscovery((FragmentActivity) mContext, bleCallBackBean);

            } else {
                BleCallBackBean bleCallBackBean = new BleCallBackBean();
                BlueToothManager.startDevicesDiscovery((FragmentActivity) mContext, bleCallBackBean);
                ResponeUtil.callAppJs(mWebview, 200, callbackModel, Jsons.toJson(true));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // 10008 is the error code used by the discovery and device queries; the body is "{}".
            ResponeUtil.callAppJs(mWebview, 10008, callbackModel, "{}");
        }
        return integerBleJsResultInfo -> {
            ResponeUtil.callAppJs(mWebview, integerBleJsResultInfo.code, callbackModel, Jsons.toJson(integerBleJsResultInfo.data));
        };

    }


    @ActionAnnotation(isAsyn = false)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void stopBluetoothDevicesDiscovery(final String callbackModel, String s) {
        try {
            BlueToothManager.stopDevicesDiscovery((FragmentActivity) mContext);
            ResponeUtil.callAppJs(mWebview, 200, callbackModel, Jsons.toJson(true));
        } catch (Exception e) {
            e.printStackTrace();
            ResponeUtil.callAppJs(mWebview, 10008, callbackModel, "{}");
        }

    }

    @ActionAnnotation(isAsyn = true)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void getBluetoothDevices(final String callbackModel, String s) {
        try {

            // The reply is sent from the listener when the list is delivered, not when this method
            // returns.
            BlueToothManager.getBluetoothDevices((FragmentActivity) mContext, new BlueToothManagerClient.ScanDeviceLister() {
                @Override
                public void getDeviceList(List<BleToothScanResultBean> mDeviceList) {
                    DeviceslistBean deviceslistBean = new DeviceslistBean();
                    deviceslistBean.devices = mDeviceList;
                    ResponeUtil.callAppJs(mWebview, 200, callbackModel, Jsons.toJson(deviceslistBean));
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
            ResponeUtil.callAppJs(mWebview, 10008, callbackModel, "{}");
        }

    }

    @ActionAnnotation(isAsyn = false)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void getConnectedDevices(final String callbackModel, String s) {
        try {
            DeviceslistBean deviceslistBean = BlueToothManager.getConnectedDevices((FragmentActivity) mContext);
            ResponeUtil.callAppJs(mWebview, 200, callbackModel, Jsons.toJson(deviceslistBean));
        } catch (Exception e) {
            e.printStackTrace();
            ResponeUtil.callAppJs(mWebview, 10008, callbackModel, "{}");
        }

    }



}
