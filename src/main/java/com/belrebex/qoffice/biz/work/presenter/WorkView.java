/*
 * Callbacks that WorkPresenter uses to pass home-screen results to its screen: home data and end
 * of loading, counts, refreshing one item by position, recommendations, car order status,
 * experience state, and restoring an industry app after a failed save.
 */
package com.belrebex.qoffice.biz.work.presenter;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.protocol.entpay.CurrentCarOrderVO;
import com.belrebex.protocol.templatecentre.RecommendData;
import com.belrebex.qoffice.biz.work.model.HomeWorkVo;

import java.util.List;

public interface WorkView extends LoadDataView {
    void onLoadComplete();

    void showHomeWork(HomeWorkVo homeWorkVo);

    void notifyDataByPosition(int position);

    void showBacklogNum(Integer backlogNum);

    void showApplyNum(Integer applyNum);

    void setSwitchOrgClickable(boolean isClickAble);

    void showDidiStatus(CurrentCarOrderVO carOrderVO);

    void setExperience(boolean aBoolean);

    void userExperience();

    void showRecommendData(List<RecommendData> recommendDatas);

    void restoreIndustryApp();
}
