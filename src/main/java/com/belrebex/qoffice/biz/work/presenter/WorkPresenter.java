/*
 * Feeds the work home screen. Each public method starts one asynchronous request through the work
 * manager or an API wrapper and passes the result to a WorkView method. Home data can come from a
 * local load or a server load, and both go through the same callback factory. The per-card methods
 * change the first WorkData of a card in place and then ask the view to refresh that position.
 * Saving an industry app change tells the view to restore the app only when the error handler
 * reports a failure.
 */
package com.belrebex.qoffice.biz.work.presenter;

import android.util.Pair;

import com.annimon.stream.Optional;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.protocol.cardcenter.CardATO;
import com.belrebex.protocol.entpay.CurrentCarOrderVO;
import com.belrebex.protocol.templatecentre.RecommendData;
import com.belrebex.protocol.worknum.WorkNumText;
import com.belrebex.qoffice.biz.admin.data.AdminApiWrapper;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.work.data.TemplateCentreApiWrapper;
import com.belrebex.qoffice.biz.work.data.WorkApiWrapper;
import com.belrebex.qoffice.biz.work.data.WorkManager;
import com.belrebex.qoffice.biz.work.data.WorkManagerImp;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.HomeWorkVo;
import com.belrebex.qoffice.biz.work.model.WorkData;
import com.belrebex.qoffice.biz.work.model.WorkMapper;
import com.belrebex.qoffice.biz.work.util.WorkUtils;

import java.util.ArrayList;
import java.util.List;

public class WorkPresenter extends BaseRxPresenter<WorkView> {

    private WorkManager mWorkManager;
    /**
     * Shared by the local and server home loads; an empty Optional reaches the view as null.
     * notifyComplete is true only for the server load, so that only it ends the loading state and
     * reports errors; the local load does neither.
     */
    private Callback<Optional<HomeWorkVo>> homeWorkCallback(final boolean notifyComplete) {
        return new Callback<Optional<HomeWorkVo>>() {
            @Override
            public void processData(Optional<HomeWorkVo> homeWorkOptional) {
                if (notifyComplete) {
                    getView().onLoadComplete();
                }
                // The flag is set on the same HomeWorkVo that is then passed to showHomeWork, so
                // the view sees it. A null or empty card list, or no type-21 card, leaves the flag
                // as it was loaded, and the loop stops at the first match.
                if (homeWorkOptional.isPresent()) {
                    HomeWorkVo homeWorkVo = homeWorkOptional.get();
                    List<HomeCardVo> homeCardVos = homeWorkVo.getCards();
                    if (!CollectionsUtil.isEmpty(homeCardVos)) {
                        for (final HomeCardVo homeCardVo : homeCardVos) {
                            // a card of type 21 turns the show flag on
                            if (homeCardVo.getType() == 21) {
                                homeWorkVo.setShowFlag(1);
                                break;
                            }
                        }
                    }
                    getView().showHomeWork(homeWorkOptional.get());
                } else {
                    getView().showHomeWork(null);
                }
            }

            @Override
            public void processError(Throwable e) {
                if (notifyComplete) {
                    ErrorCodeUtil.handleCommon(e, (code, msg) -> getView().showError(msg));
                    getView().onLoadComplete();
                }
                // Runs on every error, from the local or the server load, while a successful load
                // never calls setSwitchOrgClickable.
                getView().setSwitchOrgClickable(true);
            }
        };
    }

    public WorkPresenter() {
        mWorkManager = WorkManagerImp.getInstance();
    }

    /**
     * Both this load and the server load end in showHomeWork, so whichever finishes later decides
     * what the view shows.
     */
    public void getHomeWork() {
        subscribeIoOnly(mWorkManager.loadHomeWork(), homeWorkCallback(false));

    }

    public void getHomeWorkByServer() {
        subscribe(mWorkManager.loadHomeWorkByServer(), homeWorkCallback(true), false);
    }

    public void getBacklogNum() {
        subscribe(mWorkManager.getBacklogNum(), new Callback<Integer>() {
            @Override
            public void processData(Integer backlogNum) {
                getView().showBacklogNum(backlogNum);
            }
        }, false);
    }

    public void getApplyNum() {
        // This total comes from the work manager, unlike getWorkNum(int, HomeCardVo), which asks
        // WorkApiWrapper for one card's number.
        subscribe(mWorkManager.getWorkNum(), new Callback<Integer>() {
            @Override
            public void processData(Integer applyNum) {
                getView().showApplyNum(applyNum);
            }
        }, false);
    }

    public void getRecommendData() {
        subscribe(TemplateCentreApiWrapper.getInstance().getRecommendUserInfos(Long.valueOf(AccountManager.getInstance().getCurrentOrgId())),
                new Callback<Pair<ArrayList<RecommendData>, MutableString>>() {

            @Override
            public void processData(Pair<ArrayList<RecommendData>, MutableString> data) {
                // Only the list half of the pair reaches the view; the MutableString half is
                // ignored.
                getView().showRecommendData(data.first);
            }
        }, false);
    }

    /**
     * get(0) needs the card to hold at least one WorkData, and it runs before any request starts.
     * The callback changes that same WorkData object, so a refresh at position shows the new
     * number and text. An empty Optional changes nothing and triggers no refresh.
     */
    public void getWorkNumText(int position, HomeCardVo homeCardVo) {
        WorkData workData = homeCardVo.getDatas().get(0);
        subscribe(mWorkManager.getWorkNumText(workData.getDataId()), new Callback<Optional<WorkNumText>>() {
            @Override
            public void processData(Optional<WorkNumText> workNumTextOptional) {
                if (workNumTextOptional.isPresent()) {
                    WorkNumText workNumText = workNumTextOptional.get();
                    workData.setWorkNum(workNumText.getNum());
                    workData.setCardData(workNumText.getText());
                    getView().notifyDataByPosition(position);
                }
            }
        }, false);
    }

    public void getWorkNum(int position, HomeCardVo homeCardVo) {
        // Unlike getWorkNumText, this sets the number field and not workNum or cardData. position
        // is only passed through to notifyDataByPosition.
        WorkData workData = homeCardVo.getDatas().get(0);
        subscribe(WorkApiWrapper.getInstance().getWorkNum(workData), new Callback<Integer>() {

            @Override
            public void processData(Integer data) {
                workData.setNumber(data);
                getView().notifyDataByPosition(position);
            }
        }, false);
    }

    public void getCarOrder() {
        subscribe(WorkApiWrapper.getInstance().queryCarOrder(), new Callback<CurrentCarOrderVO>() {
            @Override
            public void processData(CurrentCarOrderVO currentCarOrderVO) {
                getView().showDidiStatus(currentCarOrderVO);
            }
        }, false);
    }

    public void checkExperience() {
        subscribe(AdminApiWrapper.getInstance().checkExperience(AccountManager.getInstance().getUserId()), new Callback<Boolean>() {
            @Override
            public void processData(Boolean data) {
                getView().setExperience(data);
            }
        }, false);
    }

    public void userExperience() {
        AccountManager accountManager = AccountManager.getInstance();
        // The current account's user ID, phone and name go to the request. On success the view's
        // userExperience() runs, and on failure the message goes through the common error handler.
        subscribe(AdminApiWrapper.getInstance().userExperience(accountManager.getUserId(), accountManager.getPhone(), accountManager.getName()), new Callback<Void>() {
            @Override
            public void processData(Void data) {
                getView().userExperience();
            }

            @Override
            public void processError(Throwable e) {
                ErrorCodeUtil.handleCommon(e, (code, msg) -> getView().showError(msg));
            }
        });
    }

    public void changeIndustryApp(HomeCardVo homeCardVo) {
        CardATO cardATO = WorkMapper.INSTANCE.voToAce(homeCardVo);
        ArrayList<CardATO> cardATOList = new ArrayList<>();
        cardATOList.add(cardATO);
        // The card is mapped to a CardATO and sent as a one-element list. Success needs no action.
        subscribe(WorkApiWrapper.getInstance().saveShortcutSequence(WorkUtils.getRequestVo(), cardATOList), new Callback<Void>() {
            @Override
            public void processError(Throwable e) {
                // restoreIndustryApp sits inside the handleCommon callback, so it runs only when
                // that handler reports the error with a message, right after showError.
                ErrorCodeUtil.handleCommon(e, (code, msg) -> {
                    getView().showError(msg);
                    getView().restoreIndustryApp();
                });
            }

            @Override
            public void processData(Void data) {

            }
        });
    }
}
