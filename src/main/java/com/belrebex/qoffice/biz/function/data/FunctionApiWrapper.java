/*
 * Produces a fixed, locally built tree of function groups without any network call or connectivity
 * check. getFunctionGroups assembles the top-level groups through getFunctionGroup and marks the
 * first one with FunctionGroup.TYPE_COMMON. It then adds one last group that holds only sub-groups
 * instead of apps. The list is emitted and completed synchronously on the subscribing thread, and
 * each subscription builds a fresh list.
 */
package com.belrebex.qoffice.biz.function.data;

import com.belrebex.base.core.BaseManager;
import com.belrebex.qoffice.biz.function.model.FunctionDetail;
import com.belrebex.qoffice.biz.function.model.FunctionGroup;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * do: 调用协议层。
 */

public class FunctionApiWrapper extends BaseManager {

    /**
     * Volatile for the double-checked lazy init in getInstance.
     */
    private static volatile FunctionApiWrapper instance;

    public static FunctionApiWrapper getInstance() {
        if (instance == null) {
            synchronized (FunctionApiWrapper.class) {
                if (instance == null) {
                    instance = new FunctionApiWrapper();
                }
            }
        }
        return instance;
    }

    private FunctionApiWrapper() {

    }

    //获取模拟的功能分组数据
    public Observable<List<FunctionGroup>> getFunctionGroups() {

        return Observable.create(emitter -> {

            List<FunctionGroup> functionGroups = new ArrayList<>();
            FunctionGroup normals = getFunctionGroup("常用功能", 1, "待办", "待阅", "已办", "办结", "待阅", "已办", "办结", "待阅", "已办", "办结");
            normals.setType(FunctionGroup.TYPE_COMMON);
            functionGroups.add(normals);

            functionGroups.add(getFunctionGroup("门户入口", 2, "待办", "待阅", "已办"));

            functionGroups.add(getFunctionGroup("人事管理", 3, "待办", "待阅", "已办", "办结", "待阅", "已办", "办结", "待阅", "已办", "办结"));

            functionGroups.add(getFunctionGroup("培训管理", 4, "待办", "待阅", "已办", "办结", "待阅", "已办", "办结", "待阅", "已办", "办结"));

            functionGroups.add(getFunctionGroup("财务管理", 5, "待办", "待阅", "已办", "办结", "待阅", "已办", "办结", "待阅", "已办", "办结"));

            functionGroups.add(getFunctionGroup("工作管理", 6, "待办", "待阅", "已办", "办结", "待阅", "已办", "办结", "待阅", "已办", "办结"));

            functionGroups.add(getFunctionGroup("日程管理", 7, "待办", "待阅", "已办", "办结", "待阅", "已办", "办结", "待阅", "已办", "办结"));

            functionGroups.add(getFunctionGroup("会议管理", 8, "待办", "待阅", "已办", "办结", "待阅", "已办", "办结", "待阅", "已办", "办结"));

            functionGroups.add(getFunctionGroup("任务管理", 9, "待办", "待阅", "已办", "办结", "待阅", "已办", "办结", "待阅", "已办", "办结"));

            // This group is built by hand because it carries nested groups (sequences 11 to 13)
            // and no app list of its own. Its id and sequence are both 10, following the same
            // id-equals-sequence rule as getFunctionGroup.
            FunctionGroup functionComplexGroup = new FunctionGroup();
            functionComplexGroup.setGroupName("综合服务");
            functionComplexGroup.setSequence(10);
            functionComplexGroup.setGroupId(10L);
            ArrayList<FunctionGroup> functionComplexGroups = new ArrayList<>();

            functionComplexGroups.add(getFunctionGroup("示例APP", 11, "功能介绍", "APP下载"));

            functionComplexGroups.add(getFunctionGroup("综合金融服务手册", 12, "H5金融手册", "个人服务定制", "单位服务定制"));

            functionComplexGroups.add(getFunctionGroup("常用信息", 13, "分支机构信息", "开票信息"));

            functionComplexGroup.setGroupList(functionComplexGroups);
            functionGroups.add(functionComplexGroup);


            emitter.onNext(functionGroups);
            emitter.onComplete();
        });
    }

    /**
     * Builds one group whose id equals its sequence, with one name-only FunctionDetail per varargs
     * entry, in the given order. Duplicate names yield separate entries, and passing no names
     * gives an empty app list. For example, the call with sequence 2 and three names gives group
     * id 2, sequence 2 and three apps.
     */
    private FunctionGroup getFunctionGroup(String groupName, int sequence, String... apps) {

        FunctionGroup functionGroup = new FunctionGroup();
        functionGroup.setGroupName(groupName);
        functionGroup.setSequence(sequence);
        functionGroup.setGroupId(sequence);
        ArrayList<FunctionDetail> appList = new ArrayList<>();
        for (String app : apps) {
            FunctionDetail appDetail = new FunctionDetail();
            appDetail.setAppName(app);
            appList.add(appDetail);
        }
        functionGroup.setAppList(appList);
        return functionGroup;
    }

}
