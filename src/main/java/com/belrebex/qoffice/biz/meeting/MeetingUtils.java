/*
 * Builds the flat row list for a meeting form screen from grouped control data, and later writes
 * the edited row values back into that data. genCreateList walks groups and controls and calls
 * genChildList, which calls genChild for each sub-control. genChild uses convertType to pick a row
 * type and decodes the sub-control's packed init and value bytes into the row. Divider rows from
 * addDivider are placed between rows. Before submission, processMeetingSubCtrl or uploadAttachment
 * packs each row's createData back into the input value of the MeetingSubCtrlData it holds;
 * uploadAttachment first uploads local attachment files in parallel.
 */
package com.belrebex.qoffice.biz.meeting;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackStruct;
import com.belrebex.base.core.LoadDataView;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.protocol.meetinginvite.AttachmentCtrlData;
import com.belrebex.protocol.meetinginvite.CheckBoxCtrlData;
import com.belrebex.protocol.meetinginvite.CheckBoxCtrlInit;
import com.belrebex.protocol.meetinginvite.DeptCtrlData;
import com.belrebex.protocol.meetinginvite.ExplainCtrlInit;
import com.belrebex.protocol.meetinginvite.MeetTopicCtrlData;
import com.belrebex.protocol.meetinginvite.MeetingAttachment;
import com.belrebex.protocol.meetinginvite.MeetingCommonIdValue;
import com.belrebex.protocol.meetinginvite.MeetingCreateInfo;
import com.belrebex.protocol.meetinginvite.MeetingCtrlData;
import com.belrebex.protocol.meetinginvite.MeetingGroupData;
import com.belrebex.protocol.meetinginvite.MeetingSubCtrlData;
import com.belrebex.protocol.meetinginvite.RoomCtrlData;
import com.belrebex.protocol.meetinginvite.SelectCtrlData;
import com.belrebex.protocol.meetinginvite.SelectCtrlInit;
import com.belrebex.protocol.meetinginvite.TextCtrlData;
import com.belrebex.protocol.meetinginvite.TextCtrlInit;
import com.belrebex.protocol.meetinginvite.TimeBeginEndCtrlData;
import com.belrebex.protocol.meetinginvite.UserCtrlData;
import com.belrebex.protocol.meetinginvite.UserCtrlInit;
import com.belrebex.qoffice.biz.meeting.adapter.MeetItemType;
import com.belrebex.qoffice.biz.meeting.model.CreateMeetingListVo;
import com.belrebex.qoffice.common.ServiceManager;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class MeetingUtils {

    /**
     * Mode values for genCreateList. TYPE_ADD_OR_EDIT drops minutes and sign rows. TYPE_DETAIL,
     * and any other value, keeps them.
     */
    public static final int TYPE_ADD_OR_EDIT = 1;
    public static final int TYPE_DETAIL = 2;

    /**
     * Returns rows in display order, with a wide divider closing each group. For example, a group
     * holding one switch control that is on, with children A and B, gives [switch, line, A, line,
     * B, line, wide]. If the switch is off, the same group gives only [switch, line, wide]. A null
     * or empty input gives an empty list.
     */
    public static LinkedList<CreateMeetingListVo> genCreateList(List<MeetingGroupData> meetingGroupDataList, int mode) {
        LinkedList<CreateMeetingListVo> list = new LinkedList<>();
        if (CollectionsUtil.isEmpty(meetingGroupDataList)) {
            return list;
        }

        for (MeetingGroupData groupData : meetingGroupDataList) {
            List<MeetingCtrlData> ctrList = groupData.getControls();
            for (MeetingCtrlData ctrlData : ctrList) {
                // A non-empty switch key marks a control whose children can be toggled as a
                // section. Controls without one are flattened directly below.
                if (!TextUtils.isEmpty(ctrlData.getSwitchKey())) {
                    CreateMeetingListVo item = new CreateMeetingListVo();
                    list.add(item);
                    // The divider goes in right after the switch row and before its children. The
                    // switch row's fields are filled in afterwards on the same object, which is
                    // already in the list.
                    addDivider(list, MeetItemType.TYPE_DIVIDER_LINE);

                    item.setType(MeetItemType.TYPE_SWITCH);
                    item.setName(ctrlData.getSwitchName());
                    item.setShow(ctrlData.getSwitchValue());
                    item.setData(new Pair<>(ctrlData.getDisplayTrue(), ctrlData.getDisplayFalse()));
                    item.setMeetingCtrlData(ctrlData);

                    // Each child's show flag follows the switch value. Passing true for isChilds
                    // makes genChildList add a line divider after every child.
                    List<CreateMeetingListVo> childList = genChildList(ctrlData.getChilds(), ctrlData.getSwitchValue(), true);

                    List<CreateMeetingListVo> newList = new ArrayList<>();
                    for (CreateMeetingListVo vo : childList) {
                        // Only real rows have these types, so the dividers genChildList placed
                        // after a dropped minutes or sign row stay in newList.
                        if (mode == TYPE_ADD_OR_EDIT && (vo.getType() == MeetItemType.TYPE_MINUTES || vo.getType() == MeetItemType.TYPE_SIGN))
                            continue;
                        newList.add(vo);
                    }

                    // The filtered children are stored on the switch row whether the switch is on
                    // or off. Only when it is on are they also inlined into the flat list.
                    item.setChildren(newList);
                    if (ctrlData.getSwitchValue()) {
                        list.addAll(newList);
                    }
                } else {
                    // Children of a plain control are always shown. genChildList adds no dividers
                    // here, so this loop adds one after each kept row, and a dropped minutes or
                    // sign row leaves no divider behind.
                    List<CreateMeetingListVo> childList = genChildList(ctrlData.getChilds(), true, false);
                    for (CreateMeetingListVo vo : childList) {
                        if (mode == TYPE_ADD_OR_EDIT && (vo.getType() == MeetItemType.TYPE_MINUTES || vo.getType() == MeetItemType.TYPE_SIGN))
                            continue;
                        list.add(vo);
                        addDivider(list, MeetItemType.TYPE_DIVIDER_LINE);
                    }
                }
            }
            // Added once per group, even when the group produced no rows.
            addDivider(list, MeetItemType.TYPE_DIVIDER_WIDE);


        }

        return list;
    }

    /**
     * Returns an empty list for null or empty input. A sub-control that genChild rejects (unknown
     * type) is skipped, and no divider is added for it.
     */
    public static List<CreateMeetingListVo> genChildList(List<MeetingSubCtrlData> meetingSubCtrlDataList, boolean show, boolean isChilds) {
        List<CreateMeetingListVo> list = new ArrayList<>();
        if (CollectionsUtil.isEmpty(meetingSubCtrlDataList)) {
            return list;
        }
        for (MeetingSubCtrlData subCtrlData : meetingSubCtrlDataList) {
            CreateMeetingListVo vo = genChild(subCtrlData, show);
            if (vo != null) {
                list.add(vo);
                if (isChilds) {
                    addDivider(list, MeetItemType.TYPE_DIVIDER_LINE);
                }
            }
        }
        return list;
    }


    /**
     * Returns null when convertType yields TYPE_UNKNOWN. Otherwise the row gets the base fields,
     * and then, depending on the type, the init bytes are decoded into setData and the value bytes
     * into setCreateData. If a decode fails, that field is left unset, but the row is still
     * returned. Sign, minutes and external-department rows get no decoded payload.
     */
    public static CreateMeetingListVo genChild(MeetingSubCtrlData subCtrlData, boolean show) {
        CreateMeetingListVo vo = new CreateMeetingListVo();
        int type = convertType(subCtrlData.getType());
        if (type == MeetItemType.TYPE_UNKNOWN)
            return null;
        vo.setType(type);
        vo.setShow(show);
        vo.setKey(subCtrlData.getKey());
        vo.setName(subCtrlData.getName());
        vo.setRequired(subCtrlData.getIsRequired());
        vo.setExtData(subCtrlData.getExtData());
        vo.setMeetingSubCtrlData(subCtrlData);
        byte[] initData = subCtrlData.getData();
        byte[] valueData = subCtrlData.getInputValue();
        // When the init decodes, an init type of 1 becomes a single-line row, titled or untitled
        // depending on whether a name is present. Any other init type becomes multi-line. If the
        // init fails to decode, the row keeps the generic TYPE_TEXT.
        if (type == MeetItemType.TYPE_TEXT) {
            TextCtrlInit init = new TextCtrlInit();
            if (PackData.string2Struct(initData, init)) {
                vo.setData(init);
                if (init.getType() == 1) {
                    if (TextUtils.isEmpty(subCtrlData.getName())) {
                        vo.setType(MeetItemType.TYPE_SINGLE_TEXT_NO_TITLE);
                    } else {
                        vo.setType(MeetItemType.TYPE_SINGLE_TEXT);
                    }
                } else {
                    vo.setType(MeetItemType.TYPE_MULTI_TEXT);
                }
            }

            TextCtrlData data = new TextCtrlData();
            if (PackData.string2Struct(valueData, data)) {
                vo.setCreateData(data);
            }
        } else if (type == MeetItemType.TYPE_EXPLAIN) {
            ExplainCtrlInit init = new ExplainCtrlInit();
            if (PackData.string2Struct(initData, init)) {
                vo.setData(init);
                if (TextUtils.isEmpty(subCtrlData.getName())) {
                    vo.setType(MeetItemType.TYPE_EXPLAIN_NO_TITLE);
                } else {
                    vo.setType(MeetItemType.TYPE_EXPLAIN_TITLE);
                }
            }
        } else if (type == MeetItemType.TYPE_SELECT_NORMAL) {
            SelectCtrlInit init = new SelectCtrlInit();
            if (PackData.string2Struct(initData, init)) {
                vo.setData(init);
            }

            SelectCtrlData data = new SelectCtrlData();
            if (PackData.string2Struct(valueData, data)) {
                vo.setCreateData(data);
            }
        } else if (type == MeetItemType.TYPE_CHECK_BOX) {
            CheckBoxCtrlInit init = new CheckBoxCtrlInit();
            if (PackData.string2Struct(initData, init)) {
                vo.setData(init);
            }

            CheckBoxCtrlData data = new CheckBoxCtrlData();
            if (PackData.string2Struct(valueData, data)) {
                vo.setCreateData(data);
            }
        } else if (type == MeetItemType.TYPE_TIME_BEGIN_END) {
            TimeBeginEndCtrlData data = new TimeBeginEndCtrlData();
            if (PackData.string2Struct(valueData, data)) {
                vo.setCreateData(data);
            }
        } else if (type == MeetItemType.TYPE_ROOM) {
            RoomCtrlData data = new RoomCtrlData();
            if (PackData.string2Struct(valueData, data)) {
                vo.setCreateData(data);
            }
        } else if (type == MeetItemType.TYPE_SELECT_USER) {
            UserCtrlInit init = new UserCtrlInit();
            if (PackData.string2Struct(initData, init)) {
                vo.setData(init);
            }

            UserCtrlData data = new UserCtrlData();
            if (PackData.string2Struct(valueData, data)) {
                vo.setCreateData(data);
            }
        } else if (type == MeetItemType.TYPE_SELECT_DEPT) {
            DeptCtrlData data = new DeptCtrlData();
            if (PackData.string2Struct(valueData, data)) {
                vo.setCreateData(data);
            }
        } else if (type == MeetItemType.TYPE_ATTACHMENT) {
            AttachmentCtrlData data = new AttachmentCtrlData();
            if (PackData.string2Struct(valueData, data)) {
                vo.setCreateData(data);
            }
        } else if (type == MeetItemType.TYPE_TOPIC) {
            MeetTopicCtrlData data = new MeetTopicCtrlData();
            if (PackData.string2Struct(valueData, data)) {
                vo.setCreateData(data);
            }
        }

        return vo;
    }


    /**
     * A divider row is a CreateMeetingListVo built with only its type set.
     */
    public static void addDivider(List<CreateMeetingListVo> list, int type) {
        list.add(getDivider(type));
    }

    public static CreateMeetingListVo getDivider(int type) {
        return new CreateMeetingListVo(type);
    }

    /**
     * Maps the protocol's control type codes to row types. For example, 11 maps to
     * TYPE_SELECT_NORMAL. Any code not listed, such as 3, stays TYPE_UNKNOWN, which makes genChild
     * return null and drops the control.
     */
    public static int convertType(int type) {
        int result = MeetItemType.TYPE_UNKNOWN;
        switch (type) {
            case 1:
                result = MeetItemType.TYPE_TEXT;
                break;

            case 2:
                result = MeetItemType.TYPE_EXPLAIN;
                break;

            case 11:    //选择框
                result = MeetItemType.TYPE_SELECT_NORMAL;
                break;

            case 16:    //复选框
                result = MeetItemType.TYPE_CHECK_BOX;
                break;

            case 21:    //开始结束时间
                result = MeetItemType.TYPE_TIME_BEGIN_END;
                break;

            case 26:    //选择用户
                result = MeetItemType.TYPE_SELECT_USER;
                break;

            case 27:    //选择部门
                result = MeetItemType.TYPE_SELECT_DEPT;
                break;

            case 28:    //选择外部机构
                result = MeetItemType.TYPE_SELECT_EXT_DEPT;
                break;

            case 24:    //签到
                result = MeetItemType.TYPE_SIGN;
                break;

            case 25:    //纪要
                result = MeetItemType.TYPE_MINUTES;
                break;

            case 23:    //会议室
                result = MeetItemType.TYPE_ROOM;
                break;

            case 31:    //附件
                result = MeetItemType.TYPE_ATTACHMENT;
                break;

            case 32:    //议题
                result = MeetItemType.TYPE_TOPIC;
                break;

        }
        return result;
    }

    public static MeetingCreateInfo getCreateInfo(List<CreateMeetingListVo> createMeetingListVoList)
    {
        MeetingCreateInfo createInfo = new MeetingCreateInfo();
        for (CreateMeetingListVo vo : createMeetingListVoList) {
            new MeetingGroupData();
        }
        return createInfo;
    }


    /**
     * Linear scan that returns the value of the first entry whose id matches, or null if none
     * does. The list must not be null.
     */
    public static String getMeetingValue(List<MeetingCommonIdValue> list, long id) {
        for (MeetingCommonIdValue value : list) {
            if (value.getId() == id) {
                return value.getValue();
            }
        }
        return null;
    }

    /**
     * Reverses genChild's decoding. Every row with non-null createData has that object packed back
     * into its sub-control's input value. Dividers and switch rows carry no createData and are
     * skipped. Any createData that is present must be a PackStruct, and the row must hold a
     * MeetingSubCtrlData.
     */
    public static void processMeetingSubCtrl(LinkedList<CreateMeetingListVo> list)
    {
        for (CreateMeetingListVo vo : list) {
            MeetingSubCtrlData data =vo.getMeetingSubCtrlData();
            PackStruct packStruct = (PackStruct) vo.getCreateData();
            if (packStruct != null) {
                data.setInputValue(PackData.struct2String(packStruct));
            }
        }
    }

    /**
     * Runs the callback at once when there is nothing to upload. Otherwise, the callback runs only
     * after every upload has finished and the attachment rows have been repacked. On any upload
     * error, the loading view is hidden, the error text is shown, and the callback does not run.
     */
    public static void uploadAttachment(CompositeDisposable disposable, LoadDataView mView, List<MeetingAttachment> attachmentList, LinkedList<CreateMeetingListVo> createList, Runnable runnable)
    {
        Log.d("tag", "@@@@ uploadAttachment:");
        if (CollectionsUtil.isEmpty(attachmentList)) {
            if (runnable != null)
                runnable.run();
            return;
        }

        // local attachments that have not been uploaded yet
        java.util.List<MeetingAttachment> needUploadList = new ArrayList<>();
        for (MeetingAttachment attachment : attachmentList) {
            // An attachment with source 1 needs uploading when its URL is null, empty or a file:
            // URI. Anything else is treated as already uploaded.
            if (attachment.getSource() == 1 && (attachment.getOriginalUrl() == null || attachment.getOriginalUrl().length() == 0 || attachment.getOriginalUrl().startsWith("file:"))) {
                needUploadList.add(attachment);
            }
        }

        if (CollectionsUtil.isEmpty(needUploadList)) {
            if (runnable != null) {
                runnable.run();
                Log.d("tag", "@@@@ runnable.run()");
            }
            return;
        }

        java.util.List<Observable<String>> observableList = new ArrayList<>();
        for (int i = 0; i < needUploadList.size(); ++i) {
            MeetingAttachment attachment = needUploadList.get(i);
            String path = attachment.getOriginalUrl() == null ? "" : attachment.getOriginalUrl();
            if (path.startsWith("file://")) {
                path = path.replaceAll("file://", "");
            } else if (path.startsWith("file:/")) {
                path = path.replaceAll("file:", "");
            }
            // Each emitted URL overwrites the attachment's originalUrl, so packing afterwards
            // carries the uploaded URL instead of the local path.
            observableList.add(ServiceManager.getInstance().getFileManager().upload(path, false)
                    .doOnNext(url -> {
                        attachment.setOriginalUrl(url);
                        Log.d("tag", "@@@@ url:" + url);
                    })
                    .compose(TransformUtils.<String>subscribeOn()));
        }

        // maxConcurrency equals the number of uploads, so all of them run at once. The merged
        // stream completes only after the last upload completes, and the first error ends it
        // through onError.
        disposable.add(Observable.fromIterable(observableList)
                .flatMap(Functions.<Observable<String>>identity(), observableList.size())
                .compose(TransformUtils.<String>schedule())
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String url) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorCodeUtil.handleRemindCode(e, (Integer integer, String s) -> {
                            mView.hideLoading();
                            mView.showError(s);
                        });

                    }

                    @Override
                    public void onComplete() {
                        if (runnable != null) {
                            for (CreateMeetingListVo vo : createList) {
                                if (vo.getType() == MeetItemType.TYPE_ATTACHMENT) {
                                    MeetingSubCtrlData data =vo.getMeetingSubCtrlData();
                                    PackStruct packStruct = (PackStruct) vo.getCreateData();
                                    AttachmentCtrlData createData = (AttachmentCtrlData)vo.getCreateData();
                                    if (packStruct != null) {
                                        data.setInputValue(PackData.struct2String(packStruct));
                                    }
                                }
                            }

                            runnable.run();

                        }
                    }
                }));
    }

    /**
     * Debug helper that logs each row's type and name in list order.
     */
    public static void printCreateListVo(List<CreateMeetingListVo> list)
    {
        for (CreateMeetingListVo vo : list) {
            Log.d("tag", "@@@@ type:" + vo.getType() + "  name:" + vo.getName());
        }
    }

}
