/*
 * Loads the org's app-center layout and mini-app cards and keeps the local database in step.
 * getAllFunctions takes the raw group and app lists from AppCenterApiWrapper and drops groups of
 * type 2. It then maps the groups to FunctionGroup, uses fillGroup to attach the referenced app
 * details to every group and nested group, saves the result via FunctionUtils and posts
 * EventAppCenterLoad. getAllMiniCards fetches card details through the mini-app SDK and, on
 * success, replaces the org's rows via DbSmallAppManager. Both read the current org id from
 * AccountManager once and use it for every later step.
 */
package com.belrebex.qoffice.biz.function.data;

import android.content.Context;

import com.belrebex.base.core.db.entity.SmallAppEntity;
import com.belrebex.base.core.utils.TwoContainer;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.eventbus.EventAppCenterLoad;
import com.belrebex.minisinglesdk.api.model.SmallAppInfo;
import com.belrebex.minisinglesdk.coreinterface.DefaultCallback;
import com.belrebex.minisinglesdk.myminipopfunction.DownloadMiniCardHelper;
import com.belrebex.minisinglesdk.utils.MiniAppDownloadManager;
import com.belrebex.protocol.baasappclient.BaasAppDetail;
import com.belrebex.protocol.baasappclient.BaasGroupApp;
import com.belrebex.qoffice.biz.function.FunctionUtils;
import com.belrebex.qoffice.biz.function.model.FunctionDetail;
import com.belrebex.qoffice.biz.function.model.FunctionGroup;
import com.belrebex.qoffice.biz.function.model.FunctionMapper;
import com.belrebex.qoffice.biz.login.data.AccountManager;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * do: 功能模块管理类。
 */

public class FunctionManager {

    private static volatile FunctionManager instance;

    public static FunctionManager getInstance() {
        if (instance == null) {
            synchronized (FunctionManager.class) {
                if (instance == null) {
                    instance = new FunctionManager();
                }
            }
        }
        return instance;
    }

    private FunctionManager() {

    }

    public Observable<List<FunctionGroup>> getAllFunctions() {
        // The org id is captured once here and used for the request, the app tags and saving.
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        return AppCenterApiWrapper.getInstance().getAllFunctions(orgId)
                .map(result-> {//过滤掉类型为2的分组
                    ArrayList<BaasGroupApp> baasGroupAppArrayList = result.getFirst();
                    ArrayList<BaasAppDetail> baasAppDetailArrayList = result.getSecond();
                    ArrayList<BaasGroupApp> groups = new ArrayList<>();
                    BaasGroupApp group;
                    for (BaasGroupApp baasGroupApp: baasGroupAppArrayList){
                        if (baasGroupApp.getType() != 2){
                            group = baasGroupApp;
                            groups.add(group);
                        }
                    }
                    return TwoContainer.zip(groups,baasAppDetailArrayList);
                })
                .map(result -> {
                    ArrayList<BaasGroupApp> baasGroupAppArrayList = result.getFirst();//分组模块
                    ArrayList<BaasAppDetail> baasAppDetailArrayList = result.getSecond();//应用列表
                    // Group membership comes only from each group's appIds; the flat app list is
                    // just the lookup table that fillGroup searches.
                    List<FunctionGroup> functionGroups = FunctionMapper.INSTANCE.acesToVo(baasGroupAppArrayList);
                    if (CollectionsUtil.isNotEmpty(functionGroups)) {
                        for (FunctionGroup functionGroup : functionGroups) {
                            fillGroup(functionGroup, baasAppDetailArrayList, orgId);
                        }
                    }
                    //数据入库
                    FunctionUtils.saveFunctionGroups(functionGroups, orgId, FunctionMapper.INSTANCE.acesToVos(baasAppDetailArrayList), true);
                    //发送APP拉取完毕的事件
                    EventBus.getDefault().post(new EventAppCenterLoad());

                    return functionGroups;
                });
    }

    /**
     * Replaces the group's apps with the details named by its appIds, in appIds order, stamping
     * each with orgId, then recurses into sub-groups. For appIds [7, 3] and details with ids 3, 5
     * and 7, the result is [7, 3]. An id with no detail is skipped, and the first match wins when
     * detail ids repeat. Empty appIds leave the existing app list as it was.
     */
    private void fillGroup(FunctionGroup functionGroup, ArrayList<BaasAppDetail> baasAppDetailArrayList, long orgId) {
        //先装配应用
        ArrayList<Long> appIds = functionGroup.getAppIds();
        if (CollectionsUtil.isNotEmpty(appIds)) {
            ArrayList<FunctionDetail> appList = new ArrayList<>();
            for (Long appId : appIds) {
                for (BaasAppDetail baasAppDetail : baasAppDetailArrayList) {
                    if (baasAppDetail.getId() == appId) {
                        FunctionDetail functionDetail = FunctionMapper.INSTANCE.aceToVo(baasAppDetail);
                        functionDetail.setOrgId(orgId);
                        appList.add(functionDetail);
                        break;
                    }
                }
            }
            functionGroup.setAppList(appList);
        }

        //再装配子分组
        ArrayList<FunctionGroup> functionGroups = functionGroup.getGroupList();
        if (CollectionsUtil.isNotEmpty(functionGroups)) {
            for (FunctionGroup deeperFunction: functionGroups){
                fillGroup(deeperFunction, baasAppDetailArrayList, orgId);
            }
        }
    }

    public void getAllMiniCards(Context context) {

        //拉取小应用卡片并入库
        long currentOrgId = AccountManager.getInstance().getCurrentOrgId();
        // The org id is sent as a string. The result arrives later on the callback, so this method
        // returns before anything is stored.
        MiniAppDownloadManager.cardsDetailCardList(context,
                AccountManager.getInstance().getUserId(),//获取当前uid
                currentOrgId + "", null, true, 0, null, new DefaultCallback<ArrayList<SmallAppInfo>>(context) {
                    // Errors are ignored here, so a failed fetch leaves the org's stored cards
                    // unchanged.
                    @Override
                    public void onException(int liteCode, String msg) {
                    }

                    @Override
                    protected void onDataSuccess(ArrayList<SmallAppInfo> result) {
                        List<SmallAppEntity> smallAppEntityList = FunctionMapper.INSTANCE.aceToDbs(result);
                        // Every card is tagged with the org captured before the request and marked
                        // as shown subscribed. If the org switches during the request, the cards
                        // are still stored under the org that was asked for.
                        if (CollectionsUtil.isNotEmpty(smallAppEntityList)){
                            for (SmallAppEntity smallAppEntity : smallAppEntityList){
                                smallAppEntity.setOrgId(currentOrgId);
                                smallAppEntity.setShowSubscribed(true);
                            }
                        }
                        // Called even for an empty result, which clears the org's stored cards.
                        DatabaseManager.getInstance().getDbSmallAppManager().refresh(smallAppEntityList, currentOrgId);
                    }
                });
        // Started right after the card request without waiting for it; its success callback is
        // empty.
        MiniAppDownloadManager.questMiniSDK(context, new DownloadMiniCardHelper.DownLoadMiniCallBack() {
            @Override
            public void onSuccess(String s) {

            }
        });
    }
}
