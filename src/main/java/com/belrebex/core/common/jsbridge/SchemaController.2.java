package com.belrebex.core.common.jsbridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Toast;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.share.TencentManager;
import com.belrebex.base.core.share.WeixinManager;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.dialog.ShareDialog;
import com.belrebex.base.qoffice.common.Event;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CommandUtils;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.ImageUtils;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.common.jsbridge.model.TextVo;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.widget.dialog.FuncIntroDialogV2;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.clouddisk.filelist.FileListActivity;
import com.belrebex.qoffice.biz.clouddisk.sharefilelist.ShareFileListActivity;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.model.OrgAndBranchVO;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.SelectChatActivity;
import com.belrebex.qoffice.biz.im.model.AssistantVo;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.sign.AutoSignManager;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.router.model.IBranchVo;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Action method请使用 ActionAnnotation注解, 并且方法参数为(String callbackId, String args).
 */
public class SchemaController extends BaseController {
    Activity mContext;
    ProxyWebview mWebview;

    /**
     * 停留或者其他埋点
     *
     * @param json 参数
     *             <p/>
     *             参数
     *             eventId pageType 事件 id
     *             param / 参数
     *             moduleId 模块 id
     *             belrebexId belrebex id
     */
    @ActionAnnotation(isAsyn = false)
    public void pagestat(String callbackId, String json) {

        try {
            JSONObject jsonObject = new JSONObject(json);
            String eventId = jsonObject.optString("eventId");
            String param = jsonObject.optString("param");
            int belrebexId = jsonObject.optInt("belrebexId");
            int moduleId = jsonObject.optInt("moduleId");
            if (belrebexId > 0 && moduleId > 0) {
                Event event = new Event(eventId, "" + moduleId, "" + belrebexId);
                if (!TextUtils.isEmpty(param)) {
                    event.setFourth(param);
                }
                DataClick.onEvent(event, 1);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 分享
     *
     * @param json 参数
     *             <p/>
     *             参数
     *             type 类型
     *             contentType 默认为link
     *             title 标题
     *             desc 描述
     *             link 链接
     *             pic 图片链接
     *             action cardAction
     *             eid  chat
     *             gid  chat
     */
    @ActionAnnotation(isAsyn = false)
    public void outershare(String callbackId, String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                int type = jsonObject.getInt("type");
                String title = jsonObject.optString("title");
                String desc = jsonObject.optString("desc");
                String link = jsonObject.optString("link");
                String pic = jsonObject.optString("pic");
                String action = jsonObject.optString("action");
                int contentType = jsonObject.optInt("contentType");

                String eid = jsonObject.optString("eid");
                String gid = jsonObject.optString("gid");

                if (TextUtils.isEmpty(link) && mWebview != null) {
                    link = mWebview.getUrl();
                }

                switch (type) {
                    case 1:
                        if (contentType == 0) {
                            WeixinManager.getInstance().shareWeixinByUrl(mContext, false, title, desc, pic, link);
                        } else if (contentType == 1) {
                            WeixinManager.getInstance().shareImage(mContext, false, ImageUtils.base642Bitmap(pic));
                        }
                        break;
                    case 2:
                        if (contentType == 0) {
                            WeixinManager.getInstance().shareWeixinByUrl(mContext, true, title, desc, pic, link);
                        } else {
                            WeixinManager.getInstance().shareImage(mContext, true, ImageUtils.base642Bitmap(pic));
                        }
                        break;
                    case 3:
                        if (contentType == 0) {
                            ForwardMessageVo vo = new ForwardMessageVo();
                            vo.setType(10);
                            vo.setContent(title);

                            AssistantVo assistantVo = new AssistantVo();
                            assistantVo.setUrl(link);
                            assistantVo.setContent(desc);
                            assistantVo.setImage(pic);
                            assistantVo.setAction(action);

                            vo.setAssistant(assistantVo);

                            if (TextUtils.isEmpty(eid) || TextUtils.isEmpty(gid)) {
                                SelectChatActivity.startActivity(mContext, vo, true);
                            } else {
                                SelectChatActivity.startActivity(mContext, vo, true, eid, gid);
                            }
                        } else if (contentType == 1) {
                            Bitmap bitmap = ImageUtils.base642Bitmap(pic);
                            PictureVo pictureVo = new PictureVo();
                            pictureVo.setWidth(bitmap.getWidth());
                            pictureVo.setHeight(bitmap.getHeight());

                            File file = new File(FileUtils.getImageCachePath(mContext), UUID.randomUUID() + ".jpg");
                            if (ImageUtils.writeBitmap(file.getAbsolutePath(), bitmap, 100)) {
                                pictureVo.setPath(file.getAbsolutePath());
                            }

                            ForwardMessageVo vo = new ForwardMessageVo();
                            vo.setPicture(pictureVo);
                            vo.setType(2);
                            SelectChatActivity.startActivity(mContext, vo);
                        }
                        break;
                    case 4:
                        if (contentType == 0) {
                            TencentManager.getInstance().shareToQQ(mContext, title, desc, pic, link);
                        } else {
                            TencentManager.getInstance().shareImage(mContext, ImageUtils.base642Bitmap(pic));
                        }
                        break;
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * 转发
     * params desc 内容
     *        filter 为 unactived 时选择未激活人员
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<List<UserVo>> msgshare(final String callbackId, String json) {

        String handlerContent = "";
        try {
            JSONObject jsonObject = new JSONObject(json);
            handlerContent = jsonObject.optString("desc");

            String filter = jsonObject.optString("filter");

            if ("unactived".equals(filter)) {
                SelectPersonActivity.startCommonActivityForResult(mContext, 520, 50, 0, 65, 113);
            } else {
                SelectPersonActivity.startCommonActivityForResult(mContext, 512, 50, 0, 69, 113);
            }

        } catch (Exception e) {

        }

        final String content = handlerContent;

        return new CallbackHandler<List<UserVo>>() {
            @Override
            public void onCallback(List<UserVo> list) {
                AppCommonUtils.Phonesendmessage(mContext, list, content);
            }
        };
    }

    /**
     * 获取组织列表
     */
    @ActionAnnotation(isAsyn = false)
    public String getorglist(String callbackId, String json) {
        long orgId = 0;
        try {
            JSONObject jsonObject = new JSONObject(json);
            orgId = jsonObject.optLong("orgId");
        } catch (Exception e) {

        }

        try {
            List<OrgAndBranchVO> list = ServiceManager.getInstance().getContactManager().getOrgStruct();

            List<HashMap<String, Object>> descriptionList = new ArrayList<>();
            List<UserVo> userVos = DatabaseManager.getInstance().getContactManager().queryUsersByUid(Long.valueOf(AccountManager.getInstance().getUserId()));
            Map<Long, UserVo> m0 = new HashMap<Long, UserVo>();
            if (userVos != null && userVos.size() > 0) {
                for (UserVo vo : userVos) {
                    m0.put(vo.orgId, vo);
                }
            }

            if (list != null && list.size() > 0) {
                for (OrgAndBranchVO vo : list) {
                    if (vo.organizationVo != null && (orgId == 0 || orgId == vo.organizationVo.getId())) {
                        Map<String, Object> m = new HashMap<String, Object>();
                        m.put("orgId", String.valueOf(vo.organizationVo.getId()));
                        m.put("orgName", URLEncoder.encode(vo.organizationVo.getName(),"UTF-8"));

                        if (vo.branchVos != null && vo.branchVos.size() > 0) {
                            List<HashMap<String, Object>> infos = new ArrayList<HashMap<String, Object>>();
                            m.put("deptName", URLEncoder.encode(vo.branchVos.get(0).getName(),"UTF-8"));

                            for (IBranchVo branch : vo.branchVos) {
                                Map<String, Object> childGroupNodes = new HashMap<String, Object>();
                                childGroupNodes.put("id", branch.getDepartmentId());
                                childGroupNodes.put("name", branch.getName());
                                infos.add((HashMap<String, Object>) childGroupNodes);
                            }
                            m.put("departments", infos);
                        } else {
                            m.put("deptName", "");
                        }

                        UserVo userVo = m0.get(vo.organizationVo.getId());
                        if (userVo != null) {
                            m.put("userName", URLEncoder.encode(userVo.name,"UTF-8"));
                        }
                        descriptionList.add((HashMap<String, Object>) m);

                        if (orgId != 0 && orgId == vo.organizationVo.getId()) break;
                    }
                }
            }


            if (descriptionList.size() > 0) {
                return CommonUtils.toJson(descriptionList);
            } else {
                return getSingleString("");
            }
        } catch (Exception e) {

        }
        return null;
    }

    @ActionAnnotation(isAsyn = false)
    public void alert(String callbackId, String json) {

        try {
            JSONObject jsonObject = new JSONObject(json);
            String title = jsonObject.optString("title");
            String msg = jsonObject.optString("msg");

            CommonDialog dialog = new CommonDialog(mContext);
            dialog.setTitle(title, msg);
            dialog.show();
        } catch (Exception e) {

        }
    }

    @ActionAnnotation(isAsyn = true)
    public void confirm(final String callbackId, String json) {

        try {
            JSONObject jsonObject = new JSONObject(json);
            String title = jsonObject.optString("title");
            String msg = jsonObject.optString("msg");
            String ok = jsonObject.optString("ok");
            String cancel = jsonObject.optString("cancel");
            int noCancel = jsonObject.optInt("nocancel");

            CommonDialog dialog = new CommonDialog(mContext, new CommonDialog.onConfirmListener() {
                @Override
                public void onConfirm() {
                    ResponeUtil.callJsNew(mWebview, callbackId, getSingleString("ok"));
                }
            });

            if (noCancel == 1) {
                dialog.setNoCancel();
            } else {
                dialog.setCancelListener(new CommonDialog.OnCancelListener() {
                    @Override
                    public void onCancel() {
                        ResponeUtil.callJsNew(mWebview, callbackId, getSingleString("cancel"));
                    }
                });
                if (!TextUtils.isEmpty(cancel)) {
                    dialog.setCancelText(cancel);
                }
            }

            dialog.setCancelable(false);
            dialog.setBgClickAble(false);

            dialog.setTitle(title, msg);
            if (!TextUtils.isEmpty(ok)) {
                dialog.setConfirmText(ok);
            }

            dialog.show();
        } catch (Exception e) {

        }
    }

    @ActionAnnotation(isAsyn = true)
    public void prompt(final String callbackId, String json) {

        try {
            JSONObject jsonObject = new JSONObject(json);
            String title = jsonObject.optString("title");
            String msg = jsonObject.optString("msg");
            String placeholder = jsonObject.optString("placeholder");
            int textLength = jsonObject.optInt("textLength");

            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit_text, null);
            final EditText dialogEditTextContent = (EditText) view.findViewById(R.id.editText);
            dialogEditTextContent.setHint(placeholder);

            if (textLength > 0) {
                dialogEditTextContent.setFilters(new InputFilter[] { new InputFilter.LengthFilter(textLength) });
            }

            CommonDialog dialog = new CommonDialog(mContext, new CommonDialog.onConfirmListener() {
                @Override
                public void onConfirm() {
                    String content = dialogEditTextContent.getText().toString();
                    ResponeUtil.callJsNew(mWebview, callbackId, getSingleString(content));
                    ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            });

            dialog.setTitle(title, msg);

            dialog.setView(view);
            dialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * params title msg placeholder textLength confirmText cancelText
     */
    @ActionAnnotation(isAsyn = true)
    public void multilineprompt(final String callbackId, String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String title = jsonObject.optString("title");
            String msg = jsonObject.optString("msg");
            String placeholder = jsonObject.optString("placeholder");
            int textLength = jsonObject.optInt("textLength");
            String confirmText = jsonObject.optString("confirmText");
            String cancelText = jsonObject.optString("cancelText");


            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_mutil_line_edit_text, null);
            final EditText dialogEditTextContent = (EditText) view.findViewById(R.id.editText);
            dialogEditTextContent.setHint(placeholder);

            if (textLength > 0) {
                dialogEditTextContent.setFilters(new InputFilter[] { new InputFilter.LengthFilter(textLength) });
            }

            CommonDialog dialog = new CommonDialog(mContext, () -> {
                String content = dialogEditTextContent.getText().toString();
                ResponeUtil.callJsNew(mWebview, callbackId, getSingleString(content));
                ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
            });

            dialog.setTitle(title, msg);
            dialog.setConfirmText(confirmText);
            dialog.setCancelText(cancelText);
            dialog.setView(view);
            dialog.show();
        } catch (Exception e) {

        }
    }

    @ActionAnnotation(isAsyn = false)
    public void toast(String callbackId, String json) {

        try {
            JSONObject jsonObject = new JSONObject(json);
            int time = jsonObject.optInt("time");
            String msg = jsonObject.optString("msg");

            if (time >= 1000) {
                Toast toast = Toast.makeText(mContext, msg, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else {
                Toast toast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        } catch (Exception e) {

        }
    }

    @ActionAnnotation(isAsyn = false)
    public void actionsheet(final String callbackId, String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String title = jsonObject.optString("title");

            JSONArray listArray = jsonObject.optJSONArray("list");

            Gson gson = new Gson();
            final List<TextVo> list = gson.fromJson(listArray.toString(), new TypeToken<List<TextVo>>(){}.getType());

            final ListDialog listDialog = new ListDialog(mContext, title, list);
            listDialog.setOnItemListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    listDialog.dismiss();
                    TextVo textVo = list.get(position);
                    ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJson(textVo));
                }
            });

            listDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @ActionAnnotation(isAsyn = false)
    public void checkMalware(String callbackId, String json) {
        ResponeUtil.callJsNew(mWebview, callbackId, Boolean.valueOf(AutoSignManager.getInstance().checkChecat()));
    }

    /**
     * 打开云盘
     * @param callbackId
     * @param json
     * dirid 当前目录 Id 可能不传
     * shareid 分享 Id 可能不传
     * orgid 组织 Id
     * sharetype 分享类型，为 4 时打开共享文件列表，可能不传
     */
    @ActionAnnotation(isAsyn = false)
    public void opendisk(String callbackId, String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                long dirid = jsonObject.optLong("dirid");
                long shareid = jsonObject.optLong("shareid");
                long orgid = jsonObject.optLong("orgid");
                int sharetype = jsonObject.optInt("sharetype");

                if (sharetype == 4) {
                    ShareFileListActivity.start(mContext, orgid);
                } else {
                    FileListActivity.start(mContext, "", orgid, dirid, shareid, sharetype);
                }

            } catch (Exception e) {
            }
        }
    }

    @ActionAnnotation(isAsyn = false)
    public void modal(String callbackId, String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                String title = jsonObject.optString("title");
                String msg = jsonObject.optString("msg");
                String link = jsonObject.optString("link");
                String img = jsonObject.optString("img");

                FuncIntroDialogV2 v2 = new FuncIntroDialogV2(mContext, new FuncIntroDialogV2.LearnMoreListener() {
                    @Override
                    public void onCkicked(View v) {
                        CommonWebViewActivity.startActivity(mContext, link);
                    }
                });

                v2.setImageUrl(img);
                v2.setIntroTitle(title);
                v2.setIntroDescs(msg.split("\\n"));
                if (TextUtils.isEmpty(link)) {
                    v2.setButtonStyle(1);
                } else {
                    v2.setButtonStyle(2);
                }

                v2.show();
            } catch (Exception e) {
            }
        }
    }

    @ActionAnnotation(isAsyn = true)
    public void share(final String callbackId, String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                final String title = jsonObject.optString("title");
                final String desc = jsonObject.optString("desc");
                final String link = jsonObject.optString("link");
                final String pic = jsonObject.optString("pic");

                new ShareDialog(mContext, new ShareDialog.OnItemClick() {
                    @Override
                    public void onItemCancel() {
                        ResponeUtil.callJsNew(mWebview, callbackId, getSingleString("cancel"));
                    }

                    @Override
                    public void onItemClick(ShareDialog.ShareItem item) {
                        ResponeUtil.callJsNew(mWebview, callbackId, getSingleString("ok"));
                        switch (item.name) {
                            case R.string.share_wechat:
                                WeixinManager.getInstance().shareWeixinByUrl(mContext, true, title, desc, pic, link);
                                break;
                            case R.string.share_moment:
                                WeixinManager.getInstance().shareWeixinByUrl(mContext, false, title, desc, pic, link);
                                break;
                            case R.string.contacts_tab:
                                ForwardMessageVo vo = new ForwardMessageVo();
                                vo.setType(10);
                                vo.setContent(title);

                                AssistantVo assistantVo = new AssistantVo();
                                assistantVo.setUrl(link);
                                assistantVo.setContent(desc);
                                assistantVo.setImage(pic);

                                vo.setAssistant(assistantVo);

                                SelectChatActivity.startActivity(mContext, vo, true);
                                break;
                            case R.string.setting_share_QQ:
                                TencentManager.getInstance().shareToQQ(mContext, title, desc, pic, link);
                                break;
                            case R.string.share_copy:
                                CommandUtils.copyText(mWebview.getUrl());
                                ToastUtil.show(mContext, R.string.copy_success);
                                break;
                            case R.string.share_browser:
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mWebview.getUrl()));
                                mContext.startActivity(intent);
                                break;

                        }
                    }
                }).show();
            } catch (Exception e) {

            }
        }
    }
}
