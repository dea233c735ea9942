/*
 * Runs red packet, bonus and group-join requests for the chat screen and reports each result to
 * the attached ChatLoadView. Each public method passes a request from a manager to the base
 * class's subscribe or subscribeIo together with a Callback. The Callback's processData forwards
 * the data to a view method, and its processError turns the error into a code and message through
 * ErrorCodeUtil.
 */
package com.belrebex.qoffice.biz.im.presenter;

import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.protocol.redpacketstruct.RedPacketCheckInfo;
import com.belrebex.protocol.traffic.GiveDetail;
import com.belrebex.qoffice.biz.bonus.data.BonusManager;
import com.belrebex.qoffice.biz.bonus.data.BonusManagerImpl;
import com.belrebex.qoffice.biz.im.model.RedPacketVo;
import com.belrebex.qoffice.biz.redpacket.source.RedPacketManager;
import com.belrebex.qoffice.common.ServiceManager;

public class ChatPresenter extends BaseRxPresenter<ChatLoadView> {

    private RedPacketManager manager;

    private BonusManager mBonusManager;

    /**
     * The bonus manager is built here, while the red packet manager comes from the shared
     * ServiceManager.
     */
    public ChatPresenter() {
        mBonusManager = new BonusManagerImpl();
        manager = ServiceManager.getInstance().getRedPacketManager();
    }


    public void check(long redPacketId) {
        subscribe(mBonusManager.check(redPacketId), new Callback<GiveDetail>() {
            @Override
            public void processData(GiveDetail giveDetail) {
                getView().checkSuccess(giveDetail);
            }

            @Override
            public void processError(Throwable error) {
                // Only the message is shown; the error code is dropped.
                ErrorCodeUtil.handleCommon(error, (integer, s) -> getView().showError(s));
            }
        });
    }


    /**
     * redPacketVo and view must be non-null, because both are used without checks. The same
     * coordinates are sent to the server and passed back to the view as a LatLng.
     */
    public void checkPacket(RedPacketVo redPacketVo, double latitude, double longitude, View view) {

        subscribe(manager.checkRedPacket(redPacketVo.getPacketId(), latitude, longitude), new Callback<RedPacketCheckInfo>() {
            @Override
            public void processData(RedPacketCheckInfo data) {
                getView().checkPacketSuccess(data, redPacketVo, new LatLng(latitude, longitude));
                // On success the view is enabled again 1000 ms later, while on error it is enabled
                // at once, so either outcome ends with it enabled.
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null) {
                            view.setEnabled(true);
                        }
                    }
                }, 1000);

            }

            @Override
            public void processError(Throwable error) {
                view.setEnabled(true);
                ErrorCodeUtil.handleCommon(error, (integer, s) -> getView().showError(s));
            }
        });
    }

    public void sendRedPacket(long packetId) {
        // Both callbacks are empty, so the result and any error are ignored.
        subscribeIo(manager.sendRedPacket(packetId), new Callback() {
            @Override
            public void processData(Object data) {

            }

            @Override
            public void processError(Throwable error) {

            }
        }, false);

    }

    public void getBonus(long redPacketId, int trafficId) {
        subscribe(mBonusManager.getBonus(redPacketId, trafficId), new Callback<Boolean>() {
            @Override
            public void processData(Boolean aBoolean) {
                getView().getBonusSuccess();
            }

            @Override
            public void processError(Throwable error) {
                // Unlike check, the error code is passed on with the message so the view can act
                // on it.
                ErrorCodeUtil.handleCommon(error, (integer, s) -> getView().getBonusError(integer, s));
            }
        });
    }

    public void passJoinInvite(long groupId, String inviteCode) {
        subscribe(ServiceManager.getInstance().getConversationManager().addJoinGroup(groupId, inviteCode), new Callback() {
            @Override
            public void processData(Object data) {
                getView().joinGroupSuccess(groupId);
            }

            @Override
            public void processError(Throwable error) {
                // Join errors go through handleIm rather than handleCommon.
                ErrorCodeUtil.handleIm(error, (integer, s) -> getView().showError(s));
            }
        });
    }
}
