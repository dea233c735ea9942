/*
 * Converts business-card records between JSON strings, database entities and view objects, and
 * loads card images into Fresco views. createRolodex and getRolodexInfo each build a RolodexInfo
 * and then pass its JSON content to analyzeContent, which copies the name, the remark and the
 * first "org" entry onto the record. getContentListVo, getListRolodexItemVo and getKey read
 * key/value entries out of JSON. The other helpers read phone contacts, build the "all" and
 * "default" group items, count default-group cards, and format text and sizes. The only shared
 * state is a length constant.
 */
package com.belrebex.qoffice.biz.rolodex.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.db.generator.RolodexInfo;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.rolodex.bean.ContactInLocal;
import com.belrebex.qoffice.biz.rolodex.bean.RolodexConstant;
import com.belrebex.qoffice.biz.rolodex.bean.RolodexGroupItem;
import com.belrebex.qoffice.biz.rolodex.model.RolodexInfoVo;
import com.belrebex.qoffice.biz.rolodex.model.RolodexItemVo;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RolodexUtils {

    /**
     * Length limit for formatString; longer strings are cut to five characters followed by "..".
     */
    private final static int STR_MAX_CHAR_COUNT = 6;

    /**
     * Phone, account and ecid start empty, type is 2 and manager is 1, and the update date is
     * copied from the creation date, which is taken from the current time. If content is not valid
     * JSON, the JSONException is swallowed and name, remarks and org stay unset.
     */
    public static RolodexInfo createRolodex(String cardId, String path, String content, long groupId, int cardType) {
        RolodexInfo rolodexInfo = new RolodexInfo();
        rolodexInfo.setCardId(cardId);

        rolodexInfo.setHeadAddress(path);
        rolodexInfo.setContent(content);
        rolodexInfo.setPhoneNum("");
        rolodexInfo.setType(2);
        rolodexInfo.setAccount("");

        rolodexInfo.setEcid("");
        rolodexInfo.setManagerPerson(1L);
        rolodexInfo.setCreateDate(TimeUtils.formateNowTime());
        rolodexInfo.setGroupId(groupId);
        rolodexInfo.setUpdateDate(rolodexInfo.getCreateDate());

        rolodexInfo.setCardType(cardType);
        // 设置几个重要的属性
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(content);
            analyzeContent(jsonObject, rolodexInfo);
        } catch (JSONException e) {

        }
        return rolodexInfo;

    }


    /**
     * Name and remark become "" when missing, because optString returns an empty string. The
     * "company" value is read as a JSON array of single-key objects, and the first entry whose
     * first key is "org" supplies the org. For example, [{"tel":"1"},{"org":"X"}] gives org "X".
     * Org falls back to "" when there is no such entry or when parsing fails.
     */
    public static void analyzeContent(JSONObject jsonObject, RolodexInfo rolodexInfo) {
        if (jsonObject == null) {
            return;
        }
        try {
            String name = jsonObject.optString("name");
            String remark = jsonObject.optString("remark");
            rolodexInfo.setName(name);
            rolodexInfo.setRemarks(remark);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String companyStr = jsonObject.optString("company");
            String org = null;
            if (!TextUtils.isEmpty(companyStr)) {
                JSONArray jsonArray = new JSONArray(companyStr);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    Iterator it = obj.keys();
                    // Only the first key of each entry is checked, so an object holding "org" as
                    // its second key is skipped.
                    if (it.hasNext()) {
                        String type = it.next().toString();
                        if (type.equals("org")) {
                            org = obj.optString("org");
                            break;
                        }
                    }
                }
            }

            if (org == null) {
                rolodexInfo.setOrg("");
            } else {
                rolodexInfo.setOrg(org);
            }

        } catch (Exception e) {
            rolodexInfo.setOrg("");
        }
    }

    /**
     * The field name is the entry at index key of the rolodex_info_sort string array. That field
     * is parsed as an array of single-key objects, giving one RolodexItemVo per entry with the key
     * and its value. Null input returns null. A missing or empty field, an out-of-range key, or
     * any parse error also returns null.
     */
    public static ArrayList<RolodexItemVo> getContentListVo(Context context, int key, JSONObject jsonObjectTotal) {
        if (jsonObjectTotal == null) {
            return null;
        }
        String[] values = context.getResources().getStringArray(R.array.rolodex_info_sort);
        try {
            String companyStr = jsonObjectTotal.optString(values[key]);
            if (!TextUtils.isEmpty(companyStr)) {
                ArrayList<RolodexItemVo> list = new ArrayList<>();
                JSONArray jsonArray = new JSONArray(companyStr);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    Iterator it = obj.keys();
                    // hasNext is not checked here, so an empty object throws, and the outer catch
                    // turns the whole result into null.
                    String type = it.next().toString();
                    RolodexItemVo vo = new RolodexItemVo();
                    try {
                        vo.setKey(type);
                        vo.setValue(obj.optString(type));
                        list.add(vo);
                    } catch (Exception e) {
                    }
                }
                return list;
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Columns are read by index from PHONES_PROJECTION: 0 is the name, 1 the number and 3 the
     * contact id. Rows without a number are skipped. Any exception, such as a SecurityException
     * when contacts cannot be read, returns the rows collected so far, which may be none.
     */
    public static ArrayList<ContactInLocal> getPhoneContacts(Context context) {
        ArrayList<ContactInLocal> list = new ArrayList<>();
        try {
            ContentResolver resolver = context.getContentResolver();
            Cursor phoneCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    RolodexConstant.PHONES_PROJECTION, null, null, null);
            if (phoneCursor != null) {
                while (phoneCursor.moveToNext()) {
                    String phoneNumber = phoneCursor.getString(1);
                    // 得到手机号码
                    if (TextUtils.isEmpty(phoneNumber))
                        continue;
                    // 得到联系人名称
                    String name = phoneCursor.getString(0);
                    //Contact表中的id
                    Long id = phoneCursor.getLong(3);
                    list.add(new ContactInLocal(name, phoneNumber, id));
                }
                phoneCursor.close();
            }
        } catch (Exception e) {
        }
        return list;
    }

    public static RolodexInfoVo changeRolodexInfoToVo(RolodexInfo rolodexInfo) {
        return new RolodexInfoVo(rolodexInfo);
    }

    /**
     * Arguments are passed positionally to the full constructor. Their order must match its
     * parameter order, because neighbouring fields share types and a swap would still compile.
     */
    public static RolodexInfo changeRolodexInfoVoToDB(RolodexInfoVo rolodexInfoVo) {
        return new RolodexInfo(rolodexInfoVo.getId(),
                rolodexInfoVo.getUserId(),
                rolodexInfoVo.getName(),
                rolodexInfoVo.getOrg(),
                rolodexInfoVo.getManagerPerson(),
                rolodexInfoVo.getEcid(),
                rolodexInfoVo.getContent(),
                rolodexInfoVo.getCardId(),
                rolodexInfoVo.getPhoneNum(),
                rolodexInfoVo.getAddress(),
                rolodexInfoVo.getType(),
                rolodexInfoVo.getAccount(),
                rolodexInfoVo.getHeadAddress(),
                rolodexInfoVo.getCreateDate(),
                rolodexInfoVo.getUpdateDate(),
                rolodexInfoVo.getRemarks(),
                rolodexInfoVo.getIsEffective(),
                rolodexInfoVo.getHeadImagePath(),
                rolodexInfoVo.getGroupId(),
                rolodexInfoVo.getWorkPhones(),
                rolodexInfoVo.getCardType(),
                rolodexInfoVo.getIsIdentify()
        );
    }

    /**
     * A local file is preferred when path names an existing file; otherwise url is loaded. When
     * neither is usable, the view keeps its current image. declUrl is not read.
     */
    public static void setRolodexCardView(String path, String url, String declUrl, SimpleDraweeView simpleDraweeView) {

        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            simpleDraweeView.setImageURI(Uri.parse("file://" + path));
        } else {
            if (!TextUtils.isEmpty(url)) {
                simpleDraweeView.setImageURI(Uri.parse(url));
            }
        }
    }

    /**
     * The "http" prefix also matches https. Any other value is treated as a local path and is
     * shown only if the file exists. An empty url hides the view, and nothing here makes it
     * visible again.
     */
    public static void setRolodexCardHeadView(String url, SimpleDraweeView simpleDraweeView) {
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("http")) {
                simpleDraweeView.setImageURI(Uri.parse(url));
            } else {
                if (new File(url).exists()) {
                    simpleDraweeView.setImageURI(Uri.parse("file://" + url));
                }
            }
        } else {
            simpleDraweeView.setVisibility(View.GONE);
        }
    }

    /**
     * Variant that attaches controllerListener, so the caller is notified of load results. The url
     * is parsed as-is, so a local path needs its own scheme.
     */
    public static void setRolodexCardHeadView(String url, SimpleDraweeView simpleDraweeView, ControllerListener controllerListener) {
        if (!TextUtils.isEmpty(url)) {
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setControllerListener(controllerListener)
                    .setUri(Uri.parse(url))
                    .build();
            simpleDraweeView.setController(controller);
        } else {
            simpleDraweeView.setVisibility(View.GONE);
        }
    }

    /**
     * Missing fields become "" or 0 through the optXxx getters. The server field "remark" maps to
     * remarks, and "addressUrl" maps to the head image path.
     */
    public static RolodexInfo getRolodexInfo(String data) {
        RolodexInfo info = new RolodexInfo();
        try {
            JSONObject jsonObject1 = new JSONObject(data);
            info.setManagerPerson(jsonObject1.optLong("managerPerson"));
            info.setEcid(jsonObject1.optString("ecid"));
            info.setContent(jsonObject1.optString("content"));
            info.setCardId(jsonObject1.optString("cardId"));
            info.setPhoneNum(jsonObject1.optString("phoneNum"));
            info.setAddress(jsonObject1.optString("address"));
            info.setType(jsonObject1.optInt("type"));
            info.setHeadAddress(jsonObject1.optString("headAddress"));
            info.setAccount(jsonObject1.optString("account"));
            info.setCreateDate(jsonObject1.optString("createDate"));
            // The update date is read from "updateDate".
            info.setUpdateDate(jsonObject1.optString("updateDate"));
            info.setRemarks(jsonObject1.optString("remark"));
            info.setHeadImagePath(jsonObject1.optString("addressUrl"));
            //处理内容中的重要的值

            JSONObject jsonObjectTotal = new JSONObject(info.getContent());
            analyzeContent(jsonObjectTotal, info);

            return info;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Builds one item per element of the named array. When an element has several keys, each pass
     * of the loop overwrites the key and value, so the last key read wins. Any parse error,
     * including a missing array, ends quietly and returns the items built so far.
     */
    public static List<RolodexItemVo> getListRolodexItemVo(String jsonString, String array) throws Exception {


        List<RolodexItemVo> listRolodexItemVo = new ArrayList<RolodexItemVo>();

        try {
            JSONObject json = new JSONObject(jsonString);

            JSONArray whichArray = (JSONArray) json.get(array);
            for (int i = 0; i < whichArray.length(); i++) {

                RolodexItemVo rolodexItemVo = new RolodexItemVo();
                Iterator<String> iterator = whichArray.getJSONObject(i).keys();

                while (iterator.hasNext()) {
                    String key = iterator.next();
                    String value = whichArray.getJSONObject(i).getString(key);
                    rolodexItemVo.setKey(key);
                    rolodexItemVo.setValue(value);

                }
                listRolodexItemVo.add(rolodexItemVo);

            }

        } catch (Exception e) {

        }


        return listRolodexItemVo;

    }


    /**
     * Unlike the other parsers here, this one lets errors reach the caller: invalid JSON or a
     * missing member throws JSONException.
     */
    public static String getKey(String jsonString, String whichObject) throws Exception {

        JSONObject json = new JSONObject(jsonString);

        Object o = json.get(whichObject);


        return o.toString();
    }

    /**
     * Adding 0.5 before truncation rounds to the nearest pixel. For example, 10 dp at density 2.75
     * gives 27.5 + 0.5 = 28 px.
     */
    public static int dp2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        int px = (int) (dp * density + 0.5f);
        return px;
    }

    /**
     * For example, "ABCDEFG" (7 chars) becomes "ABCDE..", while strings of six characters or fewer
     * are returned unchanged. A null str throws.
     */
    public static String formatString(String str) {
        if (str.length() > STR_MAX_CHAR_COUNT) {
            str = str.substring(0, STR_MAX_CHAR_COUNT - 1) + "..";
        }
        return str;
    }

    /**
     * Synthetic group with id -1 standing for all cards; its count of 0 is left for the caller to
     * fill in.
     */
    public static RolodexGroupItem getAllItem(Context context) {
        String all = context.getResources().getString(R.string.rolodex_all);

        RolodexGroupItem del = new RolodexGroupItem();
        del.setGroupId(-1L);
        del.setGroupName(all);
        del.setGroupCount(0);

        return del;
    }


    /**
     * Group id 0 is the default group, the same id that getDefCount counts.
     */
    public static RolodexGroupItem getDefItem(Context context) {
        String def = context.getResources().getString(R.string.rolodex_default);

        RolodexGroupItem del = new RolodexGroupItem();
        del.setGroupId(0L);
        del.setGroupName(def);
        del.setGroupCount(0);

        return del;
    }

    /**
     * Counts the cards whose group id is 0. A null group id throws NullPointerException when it is
     * unboxed.
     */
    public static int getDefCount(List<RolodexInfo> list) {
        int count = 0;

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getGroupId().longValue() == 0L) count++;
        }

        return count;
    }
}
