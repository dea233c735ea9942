package com.belrebex.core.common.jsbridge;

import android.app.Activity;
import android.media.ExifInterface;
import android.net.Uri;
import android.text.TextUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.base.core.utils.CameraUtils;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.TwoContainer;
import com.belrebex.base.core.widget.timepicker.DateAndCustomDialog;
import com.belrebex.base.core.widget.timepicker.TimePickerDialog;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.Jsons;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.common.jsbridge.model.TextVo;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.widget.dialog.MultiSelectListDialog;
import com.belrebex.core.widget.dialog.PickerDialog;
import com.belrebex.core.widget.dialog.SelectDialog;
import com.belrebex.qoffice.biz.contacts.SelectDepartActivity;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.SelectReceiverActivity;
import com.belrebex.qoffice.biz.contacts.model.AdminInfo;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.contacts.selectperson.SelectPersonNewActivity;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.selector.MultiPictureSelectorActivity;
import com.belrebex.router.model.IBranchVo;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class SchemaController extends BaseController {

    Activity mContext;
    ProxyWebview mWebview;

    /**
     * Opens the camera or the picture picker, then hands back a handler that turns the returned
     * paths into local ids for the page. Every branch uses request code 114, so the result is
     * routed back here whichever source was chosen.
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<String[]> selectpic(String callbackId, String data) {
        Uri capturedUri = null;
        int max = 0;
        int selectType = 0;
        boolean exif = false;
        boolean origin = false;
        int need_exif = 0;
        int need_origin = 0;
        // With empty data nothing is launched, but a handler is still returned with max 0 and both
        // flags off.
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                max = jsonObject.optInt("max");
                selectType = jsonObject.optInt("selectType");
                need_exif = jsonObject.optInt("needExif");
                need_origin = jsonObject.optInt("needOrigin");
                // selectType 1 is the camera, 2 is the picker with its extra flag false, and any
                // other value is the plain picker limited to max.
                if (selectType == 1) {
                    File takePhotoFile = FileUtils.newImageCacheFile(mContext);
                    capturedUri = CameraUtils.openCapture(mContext, takePhotoFile.getPath(), 114);
                } else if (selectType == 2) {
                    MultiPictureSelectorActivity.startActivity(mContext, 0, 114, max, false);
                } else {
                    MultiPictureSelectorActivity.startActivity(mContext, 0, 114, max);
                }
            } catch (Exception e) {

            }
        }
        // Copied into final locals so the anonymous handler below can capture them.
        final Uri f_capturedUri = capturedUri;

        // Any positive value turns a flag on, so 1 and 5 both mean true and 0 or a missing key
        // means false.
        exif = need_exif > 0 ? true : false;
        origin = need_origin > 0 ? true : false;

        final boolean f_exif = exif;
        final boolean f_origin = origin;
        return new CallbackHandler<String[]>() {
            @Override
            public void onCallback(String[] paths) {
                // When a photo was captured, its own path replaces whatever paths the result
                // delivered, so the camera flow always reports exactly one file.
                if (f_capturedUri != null) {
                    paths = new String[]{f_capturedUri.getPath()};
                }
                // A null or empty result sends nothing back to the page.
                if (paths != null && paths.length > 0) {
                    ExifInterface[] exifs = null;
                    if (f_exif) {
                        // This array matches paths index by index. An entry stays null when that
                        // file's EXIF can't be read, so one bad file doesn't stop the others.
                        exifs = new ExifInterface[paths.length];
                        for (int i = 0; i < paths.length; i++) {
                            try {
                                exifs[i] = new ExifInterface(paths[i]);
                            } catch (Exception e) {
                            }
                        }
                    }
                    AppCommonUtils.handleImageFromWeb(paths, f_origin, exifs, new ApiCallback<List<String>>() {
                        @Override
                        public void onDataReceived(List<String> result) {
                            // The page gets {"localIds":[...]} only for a non-empty result. Errors
                            // and an empty list leave the callback unanswered.
                            if (result != null && result.size() > 0) {
                                Map<String, Object> map = new HashMap<>(1);
                                map.put("localIds", result);
                                ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJson(map));
                            }
                        }

                        @Override
                        public void onException(int errorCode, String errorMsg) {

                        }

                        @Override
                        public void onProgress(Object obj, int progress) {

                        }
                    });
                }
            }
        };

    }


    /**
     * Launches the organisation member picker with departments and users already chosen, under
     * request code 137. The handler always answers, with "[]" when nothing was picked.
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<List<UserVo>> selectalluser(String callbackId, String data) {


        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject joson = new JSONObject(data);
                long orgId = joson.optLong("orgid");
                int count = joson.optInt("count");
                ArrayList<Long> branchs = new ArrayList<>();
                ArrayList<UserVo> users = new ArrayList<>();
                JSONArray temps = joson.optJSONArray("department");
                if (temps != null && temps.length() > 0) {
                    for (int i = 0; i < temps.length(); i++) {
                        // optLong yields 0 for an entry that isn't a number, so such an entry
                        // becomes branch id 0 and isn't skipped.
                        branchs.add(temps.optLong(i));
                    }
                }
                temps = joson.optJSONArray("user");
                if (temps != null && temps.length() > 0) {
                    ArrayList<UserVo> tempUsers = CommonUtils.parseJson(temps.toString(), new TypeToken<ArrayList<UserVo>>() {
                    });
                    if (tempUsers != null && tempUsers.size() > 0) {
                        users.addAll(tempUsers);
                    }
                }
                SelectPersonActivity.startOrgBranchActivityForResult(mContext, orgId, branchs, users, count, 137);
            } catch (Exception e) {

            }
        }


        return new CallbackHandler<List<UserVo>>() {
            @Override
            public void onCallback(List<UserVo> result) {
                if (result != null && result.size() > 0) {
                    ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJsonExpose(result));
                } else {
                    ResponeUtil.callJsNew(mWebview, callbackId, "[]");
                }
            }
        };
    }

    /**
     * Picks users and departments together under request code 140.
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<TwoContainer<List<UserVo>, List<BranchVo>>> selectuserandbranch(String callbackId, String data) {

        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject joson = new JSONObject(data);
                long orgId = joson.optLong("orgid");
                SelectPersonNewActivity.startActivity(mContext, 1, orgId, false, 140);
            } catch (Exception e) {

            }
        }
        return container -> {
            List<UserVo> users = container.getFirst();
            List<BranchVo> branchs = container.getSecond();
            // "[]" is sent only when both lists are empty. If either one has items, the reply is
            // an object holding both lists, and one of them may be null.
            if (!CollectionsUtil.isNotEmpty(users) && !CollectionsUtil.isNotEmpty(branchs)) {
                ResponeUtil.callJsNew(mWebview, callbackId, "[]");
            } else {
                // A TreeMap sorts its keys, so "branchList" is written before "userList".
                Map<String, Object> dataMap = new TreeMap<>();
                dataMap.put("userList", users);
                dataMap.put("branchList", branchs);
                ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJsonExpose(dataMap));
            }
        };
    }

    /**
     * Opens a member selector for one organisation under request code 116. The receiver screen is
     * used when already-selected users are supplied, otherwise the plain person screen.
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<List<UserVo>> selectmembers(String callbackId, String data) {

        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject joson = new JSONObject(data);
                int selectMeType = joson.optInt("selectMeType");
                long orgId = joson.optLong("orgid");
                String orgName = joson.optString("orgName");
                // Also treats the literal text "null" as missing, because a JSON null read through
                // optString comes back as that text.
                if (TextUtils.isEmpty(orgName) || TextUtils.equals(orgName, "null")) {
                    orgName = AccountManager.getInstance().getCurrentOrgName();
                }
                int count = joson.optInt("count");
                String selectPersons = joson.optString("selected");
                int selectRangeType = joson.optInt("type");
                JSONArray temps = joson.optJSONArray("department");
                ArrayList<Long> branchs = new ArrayList<>();
                if (temps != null && temps.length() > 0) {
                    for (int i = 0; i < temps.length(); i++) {
                        branchs.add(temps.optLong(i));
                    }
                }
                // Bits of excludedtype are translated one by one into the selector's own flag
                // values below.
                int excludedType = joson.optInt("excludedtype");//需要排除掉的类型
                long zbUid = joson.optLong("zbUid");
                long zbId = joson.optLong("zbId");

                // With no exclusions the selector gets 1. Only the bits tested below are carried
                // over, and any other bit is ignored.
                int originType = 1;
                if (excludedType != 0) {


                    // Bit 0x0001 sets originType to 0x0011 outright; the later bits add to it with
                    // OR. Example: excludedtype 0x0003 gives 0x0011 | 0x0008 = 0x0019. Without bit
                    // 0x0001 the base 1 is kept, so 0x0002 alone gives 0x0009.
                    if ((excludedType & 0x0001) == 1) {
                        originType = 0x0010 | 0x0001;
                    }

                    if ((excludedType & 0x0002) == 0x0002) {
                        originType |= 0x0008;
                    }

                    if ((excludedType & 0x0004) == 0x0004) {
                        originType |= 0x0002;
                    }

                    if ((excludedType & 0x0008) == 0x0008) {
                        originType |= 0x0004;
                    }

                    if ((excludedType & 0x0010) == 0x0010) {
                        originType |= 0x0020;
                    }

                    if ((excludedType & 0x0020) == 0x0020) {
                        originType |= 0x0040;
                    }

                    if ((excludedType & 0x0100) == 0x0100) {
                        originType |= 0x0100;
                    }
                }


                ArrayList<UserVo> users = null;
                boolean useSelect = false;
                // Preselected users are only passed when count isn't 1. In single-selection mode
                // the "selected" list is never parsed.
                if (!TextUtils.isEmpty(selectPersons) && count != 1) {
                    users = CommonUtils.parseJson(selectPersons, new TypeToken<ArrayList<UserVo>>() {
                    });
                    if (users != null && users.size() > 0) {
                        useSelect = true;
                        // This applies the same self-exclusion bit used for originType above.
                        if ((excludedType & 0x0001) == 1) {
                            //排除自己时，已选人员都标记isLogin
                            for (UserVo userVo : users) {
                                userVo.isLogin = true;
                            }
                        }
                        SelectReceiverActivity.startOrgBranchActivityForResult(mContext, orgId,
                                orgName, branchs, originType,
                                count, selectMeType, selectRangeType, users, 116, zbUid, zbId);

                    }
                }

                // This also covers a "selected" list that parsed to null or empty, so a screen is
                // always launched once the JSON parses.
                if (!useSelect) {
                    SelectPersonActivity.startOrgBranchActivityForResult(mContext, orgId,
                            orgName, branchs, originType, count, selectMeType, selectRangeType, null, 116, zbUid, zbId);
                }

            } catch (Exception e) {

            }
        }

        return new CallbackHandler<List<UserVo>>() {
            @Override
            public void onCallback(List<UserVo> result) {
                if (result != null && result.size() > 0) {
                    // Missing department names are filled from the local contact database only for
                    // 100 results or fewer. This caps the per-user lookups, so larger results are
                    // returned as they are.
                    if (result.size() <= 100) {
                        for (UserVo userVo : result) {
                            // A departmentId of 0 or less is never looked up.
                            if (TextUtils.isEmpty(userVo.departName) && userVo.departmentId > 0) {
                                BranchVo branchVo = DatabaseManager.getInstance().getContactManager().getDepartment(userVo.orgId, userVo.departmentId);
                                if (branchVo != null) {
                                    userVo.departName = branchVo.name;
                                }
                            }

                        }
                    }
                    ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJsonExpose(result));
                } else {
                    ResponeUtil.callJsNew(mWebview, callbackId, "[]");
                }
            }
        };
    }

    /**
     * Synchronous call: returns the admins of orgId as JSON, or "" when orgId is missing or 0, or
     * when that organisation has no admins.
     */
    @ActionAnnotation(isAsyn = false)
    public String getorgadminlist(String callbackId, String data) {

        long orgId = 0;
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject joson = new JSONObject(data);
                orgId = joson.optLong("orgId");
            } catch (Exception e) {

            }
        }
        if (orgId != 0) {
            Map<String, List<AdminInfo>> adminsMap = AccountManager.getInstance().getAdminMap();
            if (adminsMap != null && adminsMap.size() > 0) {
                // The admin map is keyed by the organisation id written as a decimal string.
                List<AdminInfo> list = adminsMap.get(String.valueOf(orgId));
                if (list != null && list.size() > 0) {
                    return CommonUtils.toJson(list);
                }
            }
        }

        return "";
    }

    /**
     * Opens the department selector under request code 119, with one of four launch forms
     * depending on whether limiting departments and preselected departments were given.
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<List<BranchVo>> selectdepartments(String callbackId, String data) {

        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject joson = new JSONObject(data);
                long orgId = joson.optLong("orgid");
                int count = joson.optInt("count");
                String selectBranchs = joson.optString("selected");

                ArrayList<Long> branchs = new ArrayList<>();
                JSONArray temps = joson.optJSONArray("department");
                if (temps != null && temps.length() > 0) {
                    for (int i = 0; i < temps.length(); i++) {
                        branchs.add(temps.optLong(i));
                    }
                }

                ArrayList<BranchVo> selectedBranchs = null;
                if (!TextUtils.isEmpty(selectBranchs)) {
                    selectedBranchs = (ArrayList<BranchVo>) Jsons.fromJson(selectBranchs, new TypeToken<ArrayList<BranchVo>>() {
                    }.getType());
                }
                ArrayList<IBranchVo> tempList = null;
                // The selected branches are copied into an IBranchVo list so they can be passed
                // where that interface type is expected.
                if (selectedBranchs != null) {
                    tempList = new ArrayList<>();
                    for (BranchVo branchVo : selectedBranchs) {
                        tempList.add(branchVo);
                    }
                }
                // Four cases: limit plus preselection, limit only, preselection only, or neither.
                if (CollectionsUtil.isNotEmpty(branchs)) {
                    if (CollectionsUtil.isNotEmpty(selectedBranchs)) {
                        SelectDepartActivity.startActivity(mContext, orgId, branchs, tempList, count, 119);
                    } else {
                        SelectDepartActivity.startActivity(mContext, orgId, branchs, false, count, 119);
                    }


                } else {
                    if (CollectionsUtil.isNotEmpty(selectedBranchs)) {
                        SelectDepartActivity.startActivity(mContext, orgId, tempList, count, 119);
                    } else {
                        SelectDepartActivity.startActivity(mContext, orgId, count, 119);
                    }
                }
            } catch (Exception e) {

            }
        }


        return new CallbackHandler<List<BranchVo>>() {
            @Override
            public void onCallback(List<BranchVo> result) {
                if (result != null && result.size() > 0) {
                    ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJsonExpose(result));
                } else {
                    ResponeUtil.callJsNew(mWebview, callbackId, "[]");
                }
            }
        };
    }


    @ActionAnnotation(isAsyn = true)
    public void selectdate(String callbackId, String data) {
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject joson = new JSONObject(data);
                int type = joson.optInt("type");
                // defaultValue is in epoch milliseconds. A value of 0 or less starts the picker at
                // the current time.
                long pickerTime = joson.optLong("defaultValue");
                String mainColor = joson.optString("mainColor");
                Calendar calendar = Calendar.getInstance();
                if (pickerTime > 0) {
                    calendar.setTimeInMillis(pickerTime);
                } else {
                    calendar.setTimeInMillis(System.currentTimeMillis());
                }
                // Type 2 adds a custom column. The reply is the date as year-month-day, a space,
                // and then the custom item.
                if (type == 2) {
                    JSONArray customDatas = joson.optJSONArray("customData");
                    // customData is required here; if it is absent the exception is swallowed and
                    // no dialog appears.
                    List<String> customList = CommonUtils.parseJson(customDatas.toString(), new TypeToken<ArrayList<String>>() {
                    });
                    String customValue = joson.optString("defaultCustomValue");
                    DateAndCustomDialog dateAndCustomDialog = new DateAndCustomDialog(mContext, calendar, customList, customValue, (date, customData) -> {

                        String timestr = TimeUtils.formateTimeYY_MM_DD(date);

                        String finalstr = timestr + " " + customData;

                        ResponeUtil.callJsNew(mWebview, callbackId, getSingleString(finalstr));
                    }
                    );
                    dateAndCustomDialog.show();
                    // The colour is set after show(), and the same order is kept for the other
                    // dialogs below.
                    dateAndCustomDialog.setMainColor(mainColor);
                } else {
                    String pattern = joson.optString("format");
                    TimePickerDialog dialog = new TimePickerDialog(mContext, pattern, selectTime -> {
                        ResponeUtil.callJsNew(mWebview, callbackId, getSingleString(selectTime));
                    }, calendar);
                    dialog.setStyle(1);
                    dialog.show();
                    dialog.setMainColor(mainColor);
                }
            } catch (Exception e) {

            }
        }
    }

    @ActionAnnotation(isAsyn = true)
    public void picker(String callbackId, String data) {

        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject joson = new JSONObject(data);
                int type = joson.optInt("type");
                String title = joson.optString("title");
                // "list" is required; if it is absent, toString throws and no dialog is shown.
                JSONArray customDatas = joson.optJSONArray("list");
                String selectedValue = joson.optString("defaultValue");
                String selectData = null;
                String mainColor = joson.optString("mainColor");
                List<TextVo> list = new Gson().fromJson(customDatas.toString(), new TypeToken<List<TextVo>>() {
                }.getType());
                List<String> realList = new ArrayList<>();
                for (TextVo textVo : list) {
                    realList.add(textVo.getText());
                    // The default is matched by value but preselected by text. If several items
                    // share that value, the last one wins.
                    if (!TextUtils.isEmpty(selectedValue) && selectedValue.equals(textVo.getValue())) {
                        selectData = textVo.getText();
                    }
                }
                if (type == 0) {
                    PickerDialog pickerDialog = new PickerDialog(mContext, realList, selectedName -> {
                        if (selectedName != null) {
                            // The choice is mapped back by display text, so items with the same
                            // text always resolve to the first of them.
                            int indexOf = realList.indexOf(selectedName);
                            TextVo realTextVo = list.get(indexOf);
                            ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJson(realTextVo));
                        }
                    });
                    pickerDialog.setTitle(title);
                    pickerDialog.show();
                    pickerDialog.setMainColor(mainColor);
                    if (!TextUtils.isEmpty(selectData)) {
                        pickerDialog.setSelected(selectData);
                    }
                } else {
                    List<String> selectList = new ArrayList<>();
                    if (!TextUtils.isEmpty(selectData)) {
                        selectList.add(selectData);
                    }
                    SelectDialog selectDialog = new SelectDialog(mContext, title, realList, selectList, 0, result -> {
                        if (CollectionsUtil.isNotEmpty(result)) {
                            String selectedName = result.get(0);
                            int indexOf = realList.indexOf(selectedName);
                            TextVo realTextVo = list.get(indexOf);
                            ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJson(realTextVo));
                        }
                    });
                    selectDialog.show();
                }

            } catch (Exception e) {

            }
        }
    }

    /**
     * Multiple choice over text/value items. Both "list" and "defaultValue" must be present
     * arrays, or no dialog appears.
     */
    @ActionAnnotation(isAsyn = true)
    public void multipicker(String callbackId, String data) {

        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject joson = new JSONObject(data);
                String title = joson.optString("title");
                JSONArray customDatas = joson.optJSONArray("list");
                JSONArray selectedValue = joson.optJSONArray("defaultValue");
                List<TextVo> list = CommonUtils.parseJson(customDatas.toString(), new TypeToken<List<TextVo>>() {
                });
                List<String> valueList = CommonUtils.parseJson(selectedValue.toString(), new TypeToken<List<String>>() {
                });
                List<String> realList = new ArrayList<>();
                List<String> selectList = new ArrayList<>();
                for (TextVo textVo : list) {
                    realList.add(textVo.getText());
                    // Items are preselected when their value appears in defaultValue. The reply
                    // lists the chosen items in the order the dialog returns them.
                    if (CollectionsUtil.isNotEmpty(valueList) && valueList.contains(textVo.getValue())) {
                        selectList.add(textVo.getText());
                    }
                }
                SelectDialog selectDialog = new SelectDialog(mContext, title, realList, selectList, 1, result -> {
                    // An empty choice sends no reply at all, unlike the member pickers, which
                    // answer "[]".
                    if (CollectionsUtil.isNotEmpty(result)) {
                        List<TextVo> resultList = new ArrayList<>();
                        for (String selectValue : result) {
                            int indexOf = realList.indexOf(selectValue);
                            TextVo realTextVo = list.get(indexOf);
                            resultList.add(realTextVo);
                        }
                        ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJson(resultList));
                    }
                });
                selectDialog.show();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Multiple choice over plain strings. The reply is the confirmed list as a JSON array, and
     * cancelling sends nothing.
     */
    @ActionAnnotation(isAsyn = true)
    public void multiselect(String callbackId, String data) {
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject json = new JSONObject(data);
                JSONArray options = json.optJSONArray("data");
                JSONArray selectedValues = json.optJSONArray("selected");
                List<String> optionList = CommonUtils.parseJson(options.toString(), new TypeToken<List<String>>() {
                });
                List<String> selectList = CommonUtils.parseJson(selectedValues.toString(), new TypeToken<List<String>>() {
                });
                MultiSelectListDialog multiSelectListDialog = new MultiSelectListDialog(mContext, optionList, selectList, new MultiSelectListDialog.OnClickListener() {
                    @Override
                    public void onConfirm(List<String> selectList) {
                        ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJson(selectList));
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                multiSelectListDialog.show();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Packs the given strings, in order, into a JSON array and sends it to the page. No arguments
     * give "[]".
     */
    private void selectResponse(String callbackId, String... data) {
        List<String> reponese = new ArrayList<>();
        Collections.addAll(reponese, data);
        ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJson(reponese));
    }

}
