package com.belrebex.core.common.jsbridge;

import android.app.Activity;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.text.TextUtils;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.belrebex.base.core.db.generator.User;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.NetworkUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.Jsons;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.common.jsbridge.model.WifiInfoVo;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.eventbus.EventUserInfoChange;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.activity.ActivityDetailActivity;
import com.belrebex.qoffice.biz.admin.ui.EditUserActivity;
import com.belrebex.qoffice.biz.bonus.presenter.SendBonusActivity;
import com.belrebex.qoffice.biz.collection.CollectionsListActivity;
import com.belrebex.qoffice.biz.contacts.InviteActivity;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.data.impl.OrgHelper;
import com.belrebex.qoffice.biz.contacts.manager.applyadmin.ApplyAdminActivity;
import com.belrebex.qoffice.biz.contacts.manager.contactadmin.ContactAdminActivity;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.main.OutsideActivity;
import com.belrebex.qoffice.biz.meeting.detail.MeetDetailActivity;
import com.belrebex.qoffice.biz.meetingroom.RoomIndexActivity;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.biz.qrcode.QrcodeActivity;
import com.belrebex.qoffice.biz.redpacket.PacketRecordsActivity;
import com.belrebex.qoffice.biz.trail.presenter.TrailActivity;
import com.belrebex.qoffice.biz.trail.presenter.record.TrailRecordActivity;
import com.belrebex.qoffice.biz.trail.presenter.recorddetail.RecordDetailActivity;
import com.belrebex.qoffice.biz.workbench.holiday.HolidayDetailActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetRemindDetailActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetingListActivity;
import com.belrebex.qoffice.biz.workbench.newcalendar.CalendarDetailActivity;
import com.belrebex.qoffice.biz.workbench.newremind.NewRemindDetailActivity;
import com.belrebex.qoffice.biz.workbench.personalnote.MemoDetailActivity;
import com.belrebex.qoffice.biz.workbench.teamremind.TeamRemindDetailActivity;
import com.belrebex.qoffice.biz.workbench.teamschedule.TeamScheduleDetailActivity;
import com.belrebex.qoffice.common.ServiceManager;

import de.greenrobot.event.EventBus;

import io.reactivex.observers.DisposableObserver;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SchemaController  extends BaseController{
    Activity mContext;
    ProxyWebview mWebview;

    @ActionAnnotation(isAsyn = false)
    public void workingtrack(String callbackId, String param) {
        try {
            JSONObject obj = new JSONObject(param);
            //type: 0跳转到轨迹记录页面，1跳转到记录详情页面，其他跳转到轨迹页面
            int type = obj.optInt("type");
            if (type == 0) {
                TrailRecordActivity.startActivity(mContext);
            } else if (type == 1) {
                long contailId = obj.optLong("contailId");
                RecordDetailActivity.startActivity(mContext, contailId, 0);
            } else {
                TrailActivity.startActivity(mContext);
            }

        } catch (JSONException e) {
        }
    }

    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<Boolean> gettdcode(final String callbackId, String param) {
        QrcodeActivity.startActivity(mContext);
        return new CallbackHandler<Boolean>() {
            @Override
            public void onCallback(Boolean response) {
                ResponeUtil.callJsNew(mWebview, callbackId, getSingleString(""));
            }
        };
    }

    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<String> camerascan(final String callbackId, String param) {
        QrcodeActivity.startActivity(mContext, 132);
        return new CallbackHandler<String>() {
            @Override
            public void onCallback(String response) {
                ResponeUtil.callJsNew(mWebview, callbackId, getSingleString(response));
            }
        };
    }

    @ActionAnnotation(isAsyn = false)
    public void activeall(String callbackId, String param) {
        try {
            JSONObject obj = new JSONObject(param);
            long orgId = obj.optLong("orgId");
            JSONArray array = obj.optJSONArray("deptIds");
            if (orgId != 0) {
                if (array != null && array.length() > 0) {
                    long[] deptIds = new long[array.length()];
                    for (int i = 0; i < array.length(); i++) {
                        long deptId = array.getLong(i);
                        deptIds[i] = deptId;
                    }
                    InviteActivity.startActivity(mContext, orgId, deptIds);
                } else {
                    InviteActivity.startActivity(mContext, orgId);
                }
            } else {
                InviteActivity.startActivity(mContext, AccountManager.getInstance().getCurrentOrgId());
            }
        } catch (JSONException e) {

        }
    }

    @ActionAnnotation(isAsyn = false)
    public void addadmin(String callbackId, String param) {
        try {
            JSONObject obj = new JSONObject(param);
            long orgId = obj.optLong("orgId");
            int type = obj.optInt("type");
            if (orgId != 0) {
                int role = 14;
                if (type == 2) {
                    role = 15;
                }
                SelectPersonActivity.startOrgActivityForResult(mContext, orgId, role, 114, 1, 1, 117);
            }
        } catch (JSONException e) {

        }
    }

    @ActionAnnotation(isAsyn = false)
    public void openschedulemeetinglist(String callbackId, String param) {
        try {
            long starttime = 0;
            long endtime = 0;
            int creatBytype = 0;
            if (!TextUtils.isEmpty(param)){
                JSONObject obj = new JSONObject(param);
                starttime = obj.optLong("starttime");
                endtime = obj.optLong("endtime");
                creatBytype = obj.optInt("creatBytype");
            }
            MeetingListActivity.startActivity(mContext, starttime, endtime, creatBytype);
        } catch (JSONException e) {

        }
    }

    @ActionAnnotation(isAsyn = false)
    public void openotherpage(String callbackId, String param) {
        try {
            JSONObject obj = new JSONObject(param);
            //type列表有 10表示跳转个人日历页面，13跳转到视频会议
            int type = obj.optInt("type");
            long id = obj.optLong("id");
            JSONObject paramObj = obj.optJSONObject("param");
            int subType = obj.optInt("subType",0);
            switch (type){
                case 1:
                    mContext.startActivity(MemoDetailActivity.getCallingIntent(mContext,id));
                    break;
                case 2:
                    TeamRemindDetailActivity.startActivity(mContext,id);
                    break;
                case 3:
                    int sigh = 0;
                    if (paramObj!=null)
                        sigh = paramObj.optInt("sigh");
                    if (subType==0){
                        MeetRemindDetailActivity.startActivityForSigh(mContext, id, sigh);
                    } else if (subType==2){
                        MeetDetailActivity.startActivity(mContext,id);
                    }
                    break;
                case 5:
                    NewRemindDetailActivity.startActivity(mContext,id);
                    break;
                case 6:
                    HolidayDetailActivity.startActivity(mContext,id);
                    break;
                case 7:
                    TeamScheduleDetailActivity.startActivity(mContext, id,0);
                    break;
                case 10:
                    CalendarDetailActivity.startActivity(mContext, id);
                    break;
                case 13:
                    Bundle bundle = new Bundle();
                    bundle.putLong("videoMeetingId", id);
                    new DefaultUriRequest(mContext, "/shengwang/VideoMeetDetailActivity").putExtras(bundle).start();
                    break;
                case 100:
                    PacketRecordsActivity.startActivity(mContext);
                    break;
                case 101:
                    PacketRecordsActivity.startActivity(mContext,1);
                    break;
                case 102:
                    CollectionsListActivity.startActivity(mContext);
                    break;
                default:
                    break;
            }

        } catch (JSONException e) {
        }
    }

    @ActionAnnotation(isAsyn = false)
    public void openvideomeeting(String callbackId, String param) {
        try {
            JSONObject obj = new JSONObject(param);
            long id = obj.optLong("id");
            Bundle bundle = new Bundle();
            bundle.putLong("videoMeetingId", id);
            new DefaultUriRequest(mContext, "/shengwang/VideoMeetDetailActivity").putExtras(bundle).start();
        } catch (JSONException e) {

        }
    }

    @ActionAnnotation(isAsyn = false)
    public void openactivity(String callbackId, String param) {
        try {
            JSONObject obj = new JSONObject(param);
            long id = obj.optLong("id");
            ActivityDetailActivity.startActivity(mContext, id);
        } catch (JSONException e) {

        }
    }

    @ActionAnnotation(isAsyn = false)
    public String iswifi(String callbackId, String param) {
        int type = NetworkUtils.searchCommuType(ApplicationContext.getInstance());
        if (type == 1) {
            return "1";
        } else {
            return "0";
        }
    }

    @ActionAnnotation(isAsyn = false)
    public void openwifisettings(String callbackId, String param) {
        try {
            Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
            mContext.startActivity(intent);
        } catch (Exception e) {

        }
    }

    @ActionAnnotation(isAsyn = false)
    public String iswifienabled(String callbackId, String param) {
        boolean isOpen = NetworkUtils.isWiFiEnable(mContext);
        if (isOpen) {
            return "1";
        } else {
            return "0";
        }
    }

    @ActionAnnotation(isAsyn = false)
    public String iscoverremind(String callbackId, String param) {
        boolean cover = SharePrefsManager.getInstance().getBoolean("signSave", true);
        if (cover) {
            return "1";
        }
        return "0";
    }

    @ActionAnnotation(isAsyn = false)
    public void openrecommandmanager(String callbackId, String param) {
        try {
            JSONObject obj = new JSONObject(param);
            long orgid = obj.optLong("orgid");
            long departid = obj.optLong("departid");
            if (departid > 0) {
                if (orgid > 0) {
                    ApplyAdminActivity.startActivity(mContext, orgid, departid);
                }
            } else {
                if (orgid > 0) {
                    ApplyAdminActivity.startActivity(mContext, orgid);
                }
            }

        } catch (JSONException e) {

        }
    }

    @ActionAnnotation(isAsyn = false)
    public void opencontractmanager(String callbackId, String param) {
        try {
            JSONObject obj = new JSONObject(param);
            long orgid = obj.optLong("orgid");
            long departid = obj.optLong("departid");
            JSONArray jsonArray = obj.optJSONArray("message");
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    if (jsonObject != null) {
                        map.put(jsonObject.optString("title"), jsonObject.getString("content"));
                    }
                }
            }


            if (departid > 0) {
                if (orgid > 0) {
                    ServiceManager.getInstance().getContactManager().getDeptAdminsByDeptId(orgid, departid, 10).subscribe(new DisposableObserver<List<UserVo>>() {
                        @Override
                        public void onNext(List<UserVo> list) {
                            if (list != null && list.size() > 0) {
                                if (map.size() > 0) {
                                    ContactAdminActivity.startActivity(mContext, orgid, departid, list, map);
                                } else {
                                    ContactAdminActivity.startActivity(mContext, orgid, departid, list);
                                }
                            } else {
                                ApplyAdminActivity.startActivity(mContext, orgid, departid);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ApplyAdminActivity.startActivity(mContext, orgid, departid);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                }

            } else {
                if (orgid > 0) {
                    ServiceManager.getInstance().getContactManager().getOrgAdminsByOrgId(orgid, 10).subscribe(new DisposableObserver<List<UserVo>>() {
                        @Override
                        public void onNext(List<UserVo> list) {
                            if (!CollectionsUtil.isEmpty(list)) {
                                if (map.size() > 0) {
                                    ContactAdminActivity.startActivity(mContext, orgid, departid, list, map);
                                } else {
                                    ContactAdminActivity.startActivity(mContext, orgid, departid, list);
                                }
                            } else {
                                ToastUtil.show(mContext, R.string.no_admin);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtil.show(mContext, R.string.no_admin);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                }
            }
        } catch (JSONException e) {

        }
    }
    @ActionAnnotation(isAsyn = false)
    public void opencontact(String callbackId, String param) {
        OutsideActivity.startActivity(mContext, 0);
    }

    @ActionAnnotation(isAsyn = false)
    public void openworkbench(String callbackId, String param) {
        OutsideActivity.startActivity(mContext, 1);
    }
    @ActionAnnotation(isAsyn = false)
    public void close(String callbackId, String param) {
        if (mContext != null) {
            mContext.finish();
        }
    }




    @ActionAnnotation(isAsyn = false)
    public void closesignalert(String callbackId, String param) {
        SharePrefsManager.getInstance().putBoolean("signAlert", false);
    }

    @ActionAnnotation(isAsyn = false)
    public void workbench(String callbackId, String param) {
        try {
            JSONObject obj = new JSONObject(param);
            int type = obj.optInt("type");
            SharePrefsManager.getInstance().putInt("workbench_calendar_type", type);
            if (mContext != null) {
                MainActivity.startActivity(mContext, type);
            }
        } catch (JSONException e) {
        }
    }
    @ActionAnnotation(isAsyn = false)
    public void launchchat(String callbackId, String param) {
        if (mContext != null) {
            SelectPersonActivity.startChatActivity(mContext, 8, 1000, 1393);
        }
    }

    //跳转至红包页面
    @ActionAnnotation(isAsyn = false)
    public void launchbonus(String callbackId, String param) {
        try {
            JSONObject obj = new JSONObject(param);
            int single = obj.optInt("single");
            int total = obj.optInt("total");
            long trafficId = obj.optInt("trafficId");
            JSONArray departments = obj.getJSONArray("departments");

            ArrayList<Long> depts = new ArrayList<>();
            if (departments != null && departments.length() > 0) {
                for (int i = 0; i < departments.length(); i++) {
                    long deptId = departments.getLong(i);
                    if (deptId != 0) {
                        depts.add(deptId);
                    }
                }
            }
            SendBonusActivity.startActivity(mContext, total,single,trafficId, depts);
        } catch (JSONException e) {
        }
    }

    @ActionAnnotation(isAsyn = true)
    public void availablewifilist(final String callbackId, String param) {
        NetworkUtils.getWifiList(mContext).subscribe((listOptional) -> {
            if (listOptional.isPresent()) {
                List<ScanResult> list = listOptional.get();
                List<WifiInfoVo> wifiInfoVoList = new ArrayList<>();
                for (ScanResult info : list) {
                    String ssid = info.SSID == null ? "" : info.SSID;
                    String mac = info.BSSID == null ? "" : info.BSSID;
                    WifiInfoVo wifiInfoVo = new WifiInfoVo(ssid, mac);
                    wifiInfoVoList.add(wifiInfoVo);
                }
                String result = CommonUtils.toJson(wifiInfoVoList);
                ResponeUtil.callJsNew(mWebview, callbackId, result);
            } else {
                ResponeUtil.callJsNew(mWebview, callbackId, "{}");
            }
        });
    }

    @ActionAnnotation(isAsyn = true)
    public void currentwifi(final String callbackId, String param) {
        NetworkUtils.getConnectionInfo(mContext, true).subscribe((wifiInfoOptional) -> {
            if (wifiInfoOptional.isPresent()) {
                WifiInfo wifiInfo = wifiInfoOptional.get();
                WifiInfoVo wifiInfoVo = new WifiInfoVo(wifiInfo.getSSID(),wifiInfo.getBSSID());
                String result = CommonUtils.toJson(wifiInfoVo);
                ResponeUtil.callJsNew(mWebview, callbackId, result);
            } else {
                ResponeUtil.callJsNew(mWebview, callbackId, "{}");
            }
        });
    }

    // 修改orgName
    @ActionAnnotation(isAsyn = false)
    public void updateorgname(final String callbackId, String param) {
        try {
            JSONObject obj = new JSONObject(param);
            long orgid = obj.optLong("orgid");
            String orgName = obj.getString("orgName");

            ServiceManager.getInstance().getContactManager().updataOrgName(orgid, orgName);

        } catch (JSONException e) {

        }
    }

    @ActionAnnotation(isAsyn = false)
    public void persondetail(String callbackId, String param) {
        try {
            JSONObject obj = new JSONObject(param);
            String myuid = obj.optString("uid");
            String name = obj.optString("name");
            if (!TextUtils.isEmpty(myuid)) {
                PersonDetailActivity.startActivity(mContext, name, myuid, "", SourceEnum.SOURCE_CONTACTS);
            }

        } catch (JSONException e) {

        }
    }

    @ActionAnnotation(isAsyn = false)
    public void updateuserinfo(final String callbackId, String param) {
        try {
            JSONObject obj = new JSONObject(param);
            User user = Jsons.fromJson(param, User.class);
            long orgid = obj.optLong("orgid");
            long newDeptId = obj.optLong("newDeptId");

            DatabaseManager.getInstance().getContactManager().updateUserInfo(orgid, newDeptId, user);
            EventUserInfoChange event=new EventUserInfoChange();
            EventBus.getDefault().post(event);
        } catch (JSONException e) {

        }
    }

    @ActionAnnotation(isAsyn = false)
    public void edituserdetail(String callbackId, String param) {
        try {
            JSONObject obj = new JSONObject(param);
            String myuid = obj.optString("uid");
            obj.optLong("name");
            long orgid = obj.optLong("orgid");
            EditUserActivity.startActivity(mContext, orgid, myuid);
        } catch (JSONException e) {

        }
    }

    @ActionAnnotation(isAsyn = false)
    public void getmeetingpage(String callbackId, String param) {
        try {
            JSONObject obj = new JSONObject(param);

            long orgid = obj.optLong("orgid");
            String orgname = obj.optString("orgname");

            if (!OrgHelper.getInstance().getOrgIds().contains(orgid)) {
                showDialog(orgname);
            } else {
                RoomIndexActivity.start(mContext, orgid);
            }
        } catch (JSONException e) {

        }
    }

    @ActionAnnotation(isAsyn = false)
    public void getbookingpage(String callbackId, String param) {
        try {
            JSONObject obj = new JSONObject(param);
            long orgid = obj.optLong("orgid");
            String orgname = obj.optString("orgname");

            if (!OrgHelper.getInstance().getOrgIds().contains(orgid)) {
                showDialog(orgname);
            } else {
                RoomIndexActivity.start(mContext, orgid, 1);
            }
        } catch (JSONException e) {

        }
    }

    @ActionAnnotation(isAsyn = false)
    public void msgreddot(String callbackId, String param) {
        try {
            JSONObject obj = new JSONObject(param);

            long orgid = obj.optLong("orgId");
            String appid = obj.optString("appId");
            int unreadCount = obj.getInt("unreadCount");

            ServiceManager.getInstance().getAppCenterManager().setAppDotVisibility(appid, orgid, unreadCount, true);
        } catch (JSONException e) {

        }
    }

}
