/*
 * Implements RedPacketManager as a thin layer over the RedPacketApiWrapper singleton, putting the
 * wrapper's package-private methods behind a public interface. Most methods forward their
 * arguments unchanged; openRedPacket adds the signed-in account's name as sender, and
 * getRedPacketRecords picks between the sent and received lists. The class holds no state, so
 * every call returns a fresh cold stream from the wrapper, and nothing reaches the network until
 * that stream is subscribed.
 */
package com.belrebex.qoffice.biz.redpacket.source;

import com.belrebex.protocol.redpacketstruct.RedPacketCheckInfo;
import com.belrebex.protocol.redpacketstruct.RedPacketCreation;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.redpacket.model.AliInfoVO;
import com.belrebex.qoffice.biz.redpacket.model.CreateResultVO;
import com.belrebex.qoffice.biz.redpacket.model.RedPacketDetailVO;
import com.belrebex.qoffice.biz.redpacket.model.RedPacketRecordsDetailVO;
import com.belrebex.qoffice.biz.redpacket.model.SubRedPacketDetailVO;

import io.reactivex.Completable;
import io.reactivex.Observable;

public class RedPacketManagerImp implements RedPacketManager {

    @Override
    public Observable<CreateResultVO> createRedPacket(RedPacketCreation data, int eventType) {
        return RedPacketApiWrapper.getInstance().createRedPacket(data, eventType);
    }

    @Override
    public Observable<CreateResultVO> createRedPacketByBalance(RedPacketCreation data, String password) {
        return RedPacketApiWrapper.getInstance().createRedPacketByBalance(data, password);
    }

    @Override
    public Observable<SubRedPacketDetailVO> openRedPacket(long signId, double longitude, double latitude) {
        // The sender name is read from AccountManager when this method is called, not when the
        // returned stream is subscribed.
        return RedPacketApiWrapper.getInstance().openRedPacket(signId, AccountManager.getInstance().getName(), longitude, latitude);
    }

    @Override
    public Observable<RedPacketCheckInfo> checkRedPacket(long signId, double longitude, double latitude) {
        return RedPacketApiWrapper.getInstance().checkRedPacket(signId, longitude, latitude);
    }

    @Override
    public Observable<RedPacketDetailVO> getRedPacketDetail(long id) {
        return RedPacketApiWrapper.getInstance().getRedPacketDetail(id);
    }

    @Override
    public Observable<RedPacketRecordsDetailVO> getRedPacketRecords(int type, long fromTime, int pageSize) {
        // Only type 1 selects sent records; 0, 2 or any other value falls through to received
        // records, so type 0 returns getRecvRedPacketRecords.
        if (type == 1) {
            return RedPacketApiWrapper.getInstance().getSendRedPacketRecords(fromTime, pageSize);
        } else {
            return RedPacketApiWrapper.getInstance().getRecvRedPacketRecords(fromTime, pageSize);
        }
    }

    @Override
    public Observable<AliInfoVO> getAliInfo() {
        return RedPacketApiWrapper.getInstance().getAliInfo();
    }

    @Override
    public Completable sendRedPacket(long id) {
        return RedPacketApiWrapper.getInstance().sendRedPacket(id);
    }

    @Override
    public Completable sendSms(int codeType, String unkey) {
        return RedPacketApiWrapper.getInstance().sendSms(codeType, unkey);
    }

    @Override
    public Completable verifySmsCode(String code, String unkey) {
        return RedPacketApiWrapper.getInstance().verifySmsCode(code, unkey);
    }

    @Override
    public Observable<String> preBindAliAccount() {
        // The interface's Ali-named account methods map one to one onto the wrapper's generic
        // preBind, bind and unbind calls.
        return RedPacketApiWrapper.getInstance().preBindAccount();
    }

    @Override
    public Observable<AliInfoVO> bindAliAccount(String authCode) {
        return RedPacketApiWrapper.getInstance().bindAccount(authCode);
    }

    @Override
    public Completable unbindAliAccount(String unkey) {
        // unkey is passed on to the wrapper, which places it in the unbind request's code field.
        return RedPacketApiWrapper.getInstance().unbindAccount(unkey);
    }
}
