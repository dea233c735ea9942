/*
 * Declares the red-packet operations the rest of the app calls, as RxJava streams: Observable for
 * calls that yield a value and Completable for those that only succeed or fail.
 * RedPacketManagerImp implements it by delegating to RedPacketApiWrapper.
 */
package com.belrebex.qoffice.biz.redpacket.source;

import com.belrebex.protocol.redpacketstruct.RedPacketCheckInfo;
import com.belrebex.protocol.redpacketstruct.RedPacketCreation;
import com.belrebex.qoffice.biz.redpacket.model.AliInfoVO;
import com.belrebex.qoffice.biz.redpacket.model.CreateResultVO;
import com.belrebex.qoffice.biz.redpacket.model.RedPacketDetailVO;
import com.belrebex.qoffice.biz.redpacket.model.RedPacketRecordsDetailVO;
import com.belrebex.qoffice.biz.redpacket.model.SubRedPacketDetailVO;

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface RedPacketManager {

    Observable<CreateResultVO> createRedPacket(RedPacketCreation data, int type);

    Observable<CreateResultVO> createRedPacketByBalance(RedPacketCreation data, String password);

    /**
     * Takes no sender; the implementation supplies the current account name.
     */
    Observable<SubRedPacketDetailVO> openRedPacket(long signId, double longitude, double latitude);

    Observable<RedPacketCheckInfo> checkRedPacket(long signId, double longitude, double latitude);

    Observable<RedPacketDetailVO> getRedPacketDetail(long id);

    /**
     * outIn selects the list: the implementation treats 1 as sent records and any other value as
     * received records.
     */
    Observable<RedPacketRecordsDetailVO> getRedPacketRecords(int outIn, long fromTime, int pageSize);

    Observable<AliInfoVO> getAliInfo();

    Observable<AliInfoVO> bindAliAccount(String authCode);

    Completable unbindAliAccount(String unkey);

    Completable sendRedPacket(long id);

    Completable sendSms(int codeType, String unkey);

    Completable verifySmsCode(String code, String unkey);

    Observable<String> preBindAliAccount();

}
