/*
 * Turns server JSON into card records and also holds shared keys, type codes and contact-query
 * columns. getRolodexInfoList builds RolodexInfo objects and passes each non-empty content string
 * to analyzeContent, which fills in the name and organization. getUploadList builds BCradInfo
 * upload records stamped with the current user from AccountManager and a state from UploadState.
 * Parse failures are printed or logged rather than thrown, so callers get back a list, possibly
 * empty, or the same RolodexInfo they passed in.
 */
package com.belrebex.qoffice.biz.rolodex.bean;

import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.text.TextUtils;

import com.belrebex.base.core.db.generator.BCradInfo;
import com.belrebex.base.core.db.generator.RolodexInfo;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.qoffice.biz.login.data.AccountManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RolodexConstant {
    //联系人类型
    public static final int TYPE_PHONE = 1;
    /**
     * Together with TYPE_PHONE these codes run from 1 to 6 without gaps; RolodexForNet switches on
     * them and its serializer loops over exactly that range, so a code outside 1 to 6 would not be
     * written out.
     */
    public static final int TYPE_EMAIL = 2;
    public static final int TYPE_COMPANY = 3;
    public static final int TYPE_ADDRESS = 4;
    public static final int TYPE_URL = 5;
    public static final int TYPE_SOCIAL = 6;

    public static final String TYPE = "type";
    public static final String NAME = "name";
    public static final String ID = "id";

    public static final String ORG = "org";

    public static final String REMARK = "remark";

    /** 转发消息*/
    public static final String SEND_ROLODEXINFO_FORM = "[%s]%s\n";

    // 拍摄名片：1拍摄，2本地上传
    public static final String TYPE_GET_ROLODEX = "1";
    public static final String TYPE_GET_UPLOAD_ROLODEX = "2";

    /**
     * The order of this array fixes the index constants below: display name 0, number 1, photo id
     * 2, contact id 3. Reordering it would shift those indices, and photo id has no index constant
     * of its own.
     */
    public static final String[] PHONES_PROJECTION = new String[] {
            Phone.DISPLAY_NAME, Phone.NUMBER, Photo.PHOTO_ID, Phone.CONTACT_ID,
    };

    /**
     * 电话号码
     */
    public static final int PHONES_NUMBER_INDEX = 1;

    /**
     * 联系人显示名称
     */
    public static final int PHONES_DISPLAY_NAME_INDEX = 0;

    /**
     * 联系人ID
     */
    public static final int PHONES_CONTACT_ID_INDEX = 3;



    //解析成名片信息列表
    public static List<RolodexInfo> getRolodexInfoList(String jsonStr) {
        // The list is returned even when parsing fails, so if the string is not a JSON array the
        // caller gets an empty list, not null or an exception.
        List<RolodexInfo> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(jsonStr);
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each element has its own try block, so one malformed card drops only that card.
                // This includes a content string that is not a JSON object and a phone value that
                // is not an array.
                try {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    RolodexInfo rolodexInfo = new RolodexInfo();
                    rolodexInfo.setManagerPerson(obj.optLong("managerPerson"));
                    rolodexInfo.setEcid(obj.optString("ecid"));
                    String content = obj.optString("content");
                    if (!TextUtils.isEmpty(content)) {
                        rolodexInfo.setContent(content);
                        JSONObject contentJson = new JSONObject(content);
                        String phone = contentJson.optString("phone");
                        if (!TextUtils.isEmpty(phone)) {
                            JSONArray phoneJsonArray = new JSONArray(phone);
                            if (phoneJsonArray.length() != 0) {
                                // Each number is wrapped in bars, so phone entries "123" and "456"
                                // give "|123|456|".
                                StringBuilder sb = new StringBuilder("|");
                                for (int l = 0; l < phoneJsonArray.length(); l++) {
                                    sb.append(phoneJsonArray.getJSONObject(l).optString("workPhone")).append("|");
                                }
                                rolodexInfo.setWorkPhones(sb.toString());
                            } else {
                                // An empty phone array stores an empty string; when the phone key
                                // is missing or empty, workPhones is not set at all.
                                rolodexInfo.setWorkPhones("");
                            }
                        }
                        // analyzeContent sets the name and org on the same object and returns it,
                        // so this reassignment keeps the same reference.
                        rolodexInfo = RolodexConstant.analyzeContent(rolodexInfo.getContent(), rolodexInfo);
                    }
                    // Top-level fields are set after the content pass, and missing keys become
                    // empty strings or zero through the opt getters; remark is stored as remarks
                    // and addressUrl as headImagePath.
                    rolodexInfo.setCardId(obj.optString("cardId"));
                    rolodexInfo.setPhoneNum(obj.optString("phoneNum"));
                    rolodexInfo.setAddress(obj.optString("address"));
                    rolodexInfo.setType(obj.optInt("type"));
                    rolodexInfo.setHeadAddress(obj.optString("headAddress"));
                    rolodexInfo.setAccount(obj.optString("account"));
                    rolodexInfo.setCreateDate(obj.optString("createDate"));
                    rolodexInfo.setUpdateDate(obj.optString("updateDate"));
                    rolodexInfo.setRemarks(obj.optString("remark"));
                    rolodexInfo.setHeadImagePath(obj.optString("addressUrl"));
                    rolodexInfo.setGroupId(obj.optLong("groupId"));
                    rolodexInfo.setCardType(obj.optInt("cardType"));
                    rolodexInfo.setIsIdentify(obj.optInt("isIdentify"));
                    list.add(rolodexInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return list;
    }

    public static List<BCradInfo> getUploadList(String json) {
        JSONArray jsonArray = null;
        try {
            // A parse failure leaves jsonArray null, and the check below then returns an empty
            // list.
            jsonArray = new JSONArray(json);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        List<BCradInfo> loadList = new ArrayList<>();
        JSONObject obj;
        if (jsonArray != null && jsonArray.length() >= 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                // An element whose lookup throws JSONException is skipped without logging.
                try {
                    obj = (JSONObject) jsonArray.get(i);
                    String uuId = obj.optString("cardId");
                    String type = obj.optString("type");
                    String date = obj.optString("createDate");
                    String address = obj.optString("address");
                    // Here ecid takes thumbnailUrl and account takes addressUrl, which differs
                    // from the mapping in getRolodexInfoList.
                    String ecid = obj.optString("thumbnailUrl");
                    String account = obj.optString("addressUrl");
                    long groupId = obj.optLong("groupId");
                    BCradInfo bCradInfo = new BCradInfo();
                    // Each record is stamped with the signed-in user's id at parse time.
                    bCradInfo.setUserId(AccountManager.getInstance().getUserId());
                    bCradInfo.setUuId(uuId);
                    bCradInfo.setAddress(address);
                    bCradInfo.setDate(date);
                    bCradInfo.setGroupId(groupId);
                    String status = "";
                    // Type "0" or "1" maps to upload_succeed and "1000" maps to identified_failed,
                    // both marked unread. Any other type, including a missing one, keeps an empty
                    // status and leaves hasReaded unset.
                    if (type.equals("1") || type.equals("0")) {
                        status = UploadState.upload_succeed.toString();//上传成功
                        bCradInfo.setHasReaded(false);
                    } else if (type.equals("1000")) {
                        status = UploadState.identified_failed.toString();//识别失败
                        bCradInfo.setHasReaded(false);
                    }
                    bCradInfo.setStatus(status);
                    bCradInfo.setEcid(ecid);
                    bCradInfo.setAccount(account);
                    loadList.add(bCradInfo);
                } catch (JSONException e) {
                }
            }
        }

        return loadList;
    }

    /**
     * The content is parsed twice, so a failure in the name step does not stop the org step.
     * Invalid content leaves the name untouched but still sets org to an empty string.
     */
    public static RolodexInfo analyzeContent(String content, RolodexInfo rolodexinfo) {
        JSONObject info;
        try {
            info = new JSONObject(content);
            rolodexinfo.setName(info.optString("name"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            info = new JSONObject(content);
            String company = info.optString("company");
            // A missing company key yields an empty string, which fails to parse as an array and
            // ends in the catch with an empty org.
            JSONArray json = new JSONArray(company);
            String org = null;
            for (int i = 0; i < json.length(); i++) {
                JSONObject j = json.getJSONObject(i);
                // Only the first key that each object's iterator yields is checked. The first
                // object whose first key is org supplies the value and ends the scan, so
                // [{"org":"A"},{"org":"B"}] gives A.
                Iterator itr = j.keys();
                if (itr.hasNext()) {
                    Object key1orNull = itr.next();
                    if (key1orNull.toString().equals("org")) {
                        org = j.optString("org");
                        break;
                    }
                }
            }
            if (org == null) {
                rolodexinfo.setOrg("");
            } else {
                rolodexinfo.setOrg(org);
            }
        } catch (JSONException e) {
            LogUtil.e("tag", e.getMessage());
            rolodexinfo.setOrg("");
        }
        LogUtil.e("tag", rolodexinfo.getName() + "," + rolodexinfo.getOrg());
        return rolodexinfo;
    }
}
