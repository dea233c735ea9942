/*
 * Wraps the red-packet and payment-account service clients as RxJava sources, one method per
 * remote call. Each method returns a cold Observable or Completable whose body runs only on
 * subscription, so every subscriber triggers its own blocking call. Inside a body, the inherited
 * connection check gates the call; the code then allocates empty holder objects, passes them to
 * the client as out-parameters, and reads them after a zero return code. A nonzero code, or a
 * response whose success flag is false, becomes an AceException error, and the account methods
 * cache the mapped account info through RedPacketUtil before emitting it.
 */
package com.belrebex.qoffice.biz.redpacket.source;

import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.protocol.euic.BindAccountRequest;
import com.belrebex.protocol.euic.BindAccountSignatureRequest;
import com.belrebex.protocol.euic.RedEnvelopesServiceClient;
import com.belrebex.protocol.euic.Response;
import com.belrebex.protocol.euic.SendSmsCodeRequest;
import com.belrebex.protocol.euic.UnbindAccountRequest;
import com.belrebex.protocol.euic.UserBindAccountRequest;
import com.belrebex.protocol.euic.UserBindAccountResponse;
import com.belrebex.protocol.euic.VerifySmsCodeRequest;
import com.belrebex.protocol.redpacketsrv.RedPacketSrvClient;
import com.belrebex.protocol.redpacketstruct.RecvRedPacketOutline;
import com.belrebex.protocol.redpacketstruct.RedPacketCheckInfo;
import com.belrebex.protocol.redpacketstruct.RedPacketCreation;
import com.belrebex.protocol.redpacketstruct.RedPacketDetail;
import com.belrebex.protocol.redpacketstruct.ResultMsg;
import com.belrebex.protocol.redpacketstruct.SendRedPacketOutline;
import com.belrebex.protocol.redpacketstruct.SubRedPacketDetail;
import com.belrebex.qoffice.biz.redpacket.RedPacketUtil;
import com.belrebex.qoffice.biz.redpacket.model.AliInfoVO;
import com.belrebex.qoffice.biz.redpacket.model.CreateResultVO;
import com.belrebex.qoffice.biz.redpacket.model.RedPacketDetailVO;
import com.belrebex.qoffice.biz.redpacket.model.RedPacketRecordsDetailVO;
import com.belrebex.qoffice.biz.redpacket.model.SubRedPacketDetailVO;
import com.belrebex.qoffice.biz.redpacket.model.mapper.RedPacketMapper;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * All methods except getInstance are package-private, so callers outside this package reach them
 * only through RedPacketManagerImp; the private constructor leaves getInstance as the only way to
 * obtain a wrapper.
 */
public class RedPacketApiWrapper extends BaseManager {

    private RedPacketApiWrapper() {

    }

    /**
     * Holds the single shared wrapper; it stays null until the first getInstance call.
     */
    private static RedPacketApiWrapper instance;

    /**
     * Creates the instance lazily on the first call and returns that same object on every later
     * call.
     */
    public static RedPacketApiWrapper getInstance() {
        if (instance == null) {
            instance = new RedPacketApiWrapper();
        }
        return instance;
    }


    /**
     * Creates a packet through addRedPacket and, on code 0, emits the new id and ticket read back
     * from the out-holders together with the eventType that was passed in.
     */
    Observable<CreateResultVO> createRedPacket(final RedPacketCreation data, final int eventType) {
        return Observable.create(e -> {
            // If the inherited connection check fails, this lambda skips the remote call and emits
            // nothing of its own.
            if (isThereInternetConnection(e)) {
                MutableLong id = new MutableLong();
                MutableString ticket = new MutableString();
                ResultMsg resultMsg = new ResultMsg();
                // Extra parameters keyed by integer. Only eventType 2 adds the entry 2 → "MD5";
                // for any other type the map is sent empty.
                TreeMap<Integer, String> map = new TreeMap<>();
                if (eventType == 2) {
                    map.put(2, "MD5");
                }
                int code = RedPacketSrvClient.get().addRedPacket(data, eventType, map, id, ticket, resultMsg);
                // Zero is the only success code; any other value is reported with the server's
                // error text from resultMsg.
                if (code == 0) {
                    e.onNext(new CreateResultVO(id.get(), ticket.get(), eventType));
                    e.onComplete();
                } else {
                    e.onError(new AceException(code, resultMsg.getErrMsg()));
                }
            }
        });
    }


    /**
     * Balance-funded creation reads back only an id, so the result carries an empty ticket and
     * event type 0.
     */
    Observable<CreateResultVO> createRedPacketByBalance(final RedPacketCreation data, final String password) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                MutableLong id = new MutableLong();
                ResultMsg resultMsg = new ResultMsg();
                int code = RedPacketSrvClient.get().addRedPacketByBalance(data, password, id, resultMsg);
                if (code == 0) {
                    e.onNext(new CreateResultVO(id.get(), "", 0));
                    e.onComplete();
                } else {
                    e.onError(new AceException(code, resultMsg.getErrMsg()));
                }
            }
        });
    }


    /**
     * Opens a packet for the given sender and emits the mapped detail of the share that was
     * received.
     */
    Observable<SubRedPacketDetailVO> openRedPacket(long id, String sender, double longitude, double latitude) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                SubRedPacketDetail ace = new SubRedPacketDetail();
                ResultMsg resultMsg = new ResultMsg();
                // The client takes latitude before longitude, which is the reverse of this
                // method's own parameter order.
                int code = RedPacketSrvClient.get().openRedPacket(id, sender, latitude, longitude, ace, resultMsg);
                if (code == 0) {
                    SubRedPacketDetailVO vo = RedPacketMapper.INSTANCE.subAce2Vo(ace);
                    // RxJava 2 rejects null in onNext, so a null mapping result is replaced by an
                    // empty VO rather than failing the stream.
                    if (vo == null) {
                        vo = new SubRedPacketDetailVO();
                    }
                    e.onNext(vo);
                    e.onComplete();
                } else {
                    e.onError(new AceException(code, resultMsg.getErrMsg()));
                }
            }
        });
    }


    /**
     * Emits the raw protocol check info without mapping, using the same latitude-first argument
     * order as openRedPacket.
     */
    Observable<RedPacketCheckInfo> checkRedPacket(long signId, double longitude, double latitude) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                RedPacketCheckInfo checkInfo = new RedPacketCheckInfo();
                ResultMsg resultMsg = new ResultMsg();
                int code = RedPacketSrvClient.get().checkStatus(signId, latitude, longitude, checkInfo, resultMsg);
                if (code == 0) {
                    e.onNext(checkInfo);
                    e.onComplete();
                } else {
                    e.onError(new AceException(code, resultMsg.getErrMsg()));
                }
            }
        });
    }


    Observable<RedPacketDetailVO> getRedPacketDetail(long id) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                RedPacketDetail ace = new RedPacketDetail();
                ResultMsg resultMsg = new ResultMsg();
                int code = RedPacketSrvClient.get().getRedPacketDetail(id, ace, resultMsg);
                if (code == 0) {
                    RedPacketDetailVO vo = RedPacketMapper.INSTANCE.ace2Vo(ace);
                    // Same null guard as openRedPacket: an empty RedPacketDetailVO is emitted
                    // instead of null.
                    if (vo == null) {
                        vo = new RedPacketDetailVO();
                    }
                    e.onNext(vo);
                    e.onComplete();
                } else {
                    e.onError(new AceException(code, resultMsg.getErrMsg()));
                }
            }
        });
    }


    /**
     * Fetches one page of received packets starting at fromTime; the server fills total pages,
     * amount, page number, its own page size and the outline list.
     */
    Observable<RedPacketRecordsDetailVO> getRecvRedPacketRecords(long fromTime, int pageSize) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                MutableLong totalPage = new MutableLong();
                MutableLong amount = new MutableLong();
                MutableInteger pageNum = new MutableInteger();
                MutableInteger pageSizeAce = new MutableInteger();
                ArrayList<RecvRedPacketOutline> redPacketOutlineList = new ArrayList<>();
                ResultMsg resultMsg = new ResultMsg();
                int code = RedPacketSrvClient.get().getRecvRedPacketList(fromTime, pageSize, totalPage, amount, pageNum, pageSizeAce, redPacketOutlineList, resultMsg);
                if (code == 0) {
                    // Unlike the sent-records variant, this constructor also receives the page
                    // size reported by the server in pageSizeAce.
                    e.onNext(new RedPacketRecordsDetailVO(totalPage.get(), amount.get(), pageNum.get(), pageSizeAce.get(), redPacketOutlineList));
                    e.onComplete();
                } else {
                    e.onError(new AceException(code, resultMsg.getErrMsg()));
                }
            }
        });
    }


    /**
     * Sent-records counterpart: the client returns no page size here, so the VO is built without
     * one.
     */
    Observable<RedPacketRecordsDetailVO> getSendRedPacketRecords(long fromTime, int pageSize) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                MutableLong totalPage = new MutableLong();
                MutableLong amount = new MutableLong();
                MutableInteger pageNum = new MutableInteger();
                ArrayList<SendRedPacketOutline> redPacketOutlineList = new ArrayList<>();
                ResultMsg resultMsg = new ResultMsg();
                int code = RedPacketSrvClient.get().getSendRedPacketList(fromTime, pageSize, totalPage, amount, pageNum, redPacketOutlineList, resultMsg);
                if (code == 0) {
                    e.onNext(new RedPacketRecordsDetailVO(totalPage.get(), amount.get(), pageNum.get(), redPacketOutlineList));
                    e.onComplete();
                } else {
                    e.onError(new AceException(code, resultMsg.getErrMsg()));
                }
            }
        });
    }


    /**
     * Reads the bound account for pay type 1, caches it through RedPacketUtil.saveAliInfo, then
     * emits it.
     */
    Observable<AliInfoVO> getAliInfo() {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                UserBindAccountRequest request = new UserBindAccountRequest();
                request.setPayType(1);
                UserBindAccountResponse aceResponse = new UserBindAccountResponse();
                Response baseAceResponse = new Response();
                int code = RedEnvelopesServiceClient.get().getUserBindAccount(request, aceResponse, baseAceResponse);
                // Two failure layers: a nonzero transport code yields an AceException carrying
                // only that code, while code 0 with success false yields the server's code, cast
                // to int, and its message.
                if (code == 0) {
                    if (baseAceResponse.getSuccess()) {
                        AliInfoVO vo = RedPacketMapper.INSTANCE.ace2Vo(aceResponse);
                        // Saving happens before onNext, so the cached info is already updated when
                        // subscribers receive it.
                        RedPacketUtil.saveAliInfo(vo);
                        e.onNext(vo);
                        e.onComplete();
                    } else {
                        e.onError(new AceException((int) baseAceResponse.getCode(), baseAceResponse.getMessage()));
                    }

                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }


    /**
     * Confirms a created packet by id through affirmSendMsg and completes with no value on code 0.
     */
    Completable sendRedPacket(long id) {
        return Completable.create(e -> {
            if (isThereInternetConnection(e)) {
                ResultMsg resultMsg = new ResultMsg();
                int code = RedPacketSrvClient.get().affirmSendMsg(id, resultMsg);
                if (code == 0) {
                    e.onComplete();
                } else {
                    e.onError(new AceException(code, resultMsg.getErrMsg()));
                }
            }
        });
    }

    /**
     * Requests an SMS code of codeType with unkey sent as the request key, using the same
     * two-layer error handling as getAliInfo.
     */
    Completable sendSms(int codeType, String unkey) {
        return Completable.create(e -> {
            if (isThereInternetConnection(e)) {
                SendSmsCodeRequest request = new SendSmsCodeRequest();
                request.setCodeType(codeType);
                request.setKey(unkey);
                Response aceResponse = new Response();
                int code = RedEnvelopesServiceClient.get().sendSmsCode(request, aceResponse);
                if (code == 0) {
                    if (aceResponse.getSuccess()) {
                        e.onComplete();
                    } else {
                        e.onError(new AceException((int) aceResponse.getCode(), aceResponse.getMessage()));
                    }

                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    Completable verifySmsCode(String code, String unkey) {
        return Completable.create(e -> {
            if (isThereInternetConnection(e)) {
                VerifySmsCodeRequest request = new VerifySmsCodeRequest();
                request.setCode(code);
                request.setKey(unkey);
                Response aceResponse = new Response();
                // The result is named codeOut because the parameter code already holds the SMS
                // code being verified.
                int codeOut = RedEnvelopesServiceClient.get().verifySmsCode(request, aceResponse);
                if (codeOut == 0) {
                    if (aceResponse.getSuccess()) {
                        e.onComplete();
                    } else {
                        e.onError(new AceException((int) aceResponse.getCode(), aceResponse.getMessage()));
                    }
                } else {
                    e.onError(new AceException(codeOut));
                }
            }
        });
    }

    //预绑定
    Observable<String> preBindAccount() {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                BindAccountSignatureRequest request = new BindAccountSignatureRequest();
                request.setPayType(1);
                MutableString orderInfo = new MutableString();
                Response aceResponse = new Response();
                int code = RedEnvelopesServiceClient.get().bindAccountSignature(request, orderInfo, aceResponse);
                if (code == 0) {
                    if (aceResponse.getSuccess()) {
                        // A null order info becomes an empty string, so onNext is never called
                        // with null.
                        e.onNext(orderInfo.get() != null ? orderInfo.get() : "");
                        e.onComplete();
                    } else {
                        e.onError(new AceException((int) aceResponse.getCode(), aceResponse.getMessage()));
                    }
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Binds an account from authCode and, like getAliInfo, caches the mapped account info before
     * emitting it.
     */
    Observable<AliInfoVO> bindAccount(String authCode) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                BindAccountRequest request = new BindAccountRequest();
                request.setCode(authCode);
                request.setPayType(1);
                UserBindAccountResponse aceResponse = new UserBindAccountResponse();
                Response baseAceResponse = new Response();
                int code = RedEnvelopesServiceClient.get().bindAccount(request, aceResponse, baseAceResponse);
                if (code == 0) {
                    if (baseAceResponse.getSuccess()) {
                        AliInfoVO vo = RedPacketMapper.INSTANCE.ace2Vo(aceResponse);
                        RedPacketUtil.saveAliInfo(vo);
                        e.onNext(vo);
                        e.onComplete();
                    } else {
                        e.onError(new AceException((int) baseAceResponse.getCode(), baseAceResponse.getMessage()));
                    }

                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    Completable unbindAccount(String unkey) {
        return Completable.create(e -> {
            if (isThereInternetConnection(e)) {
                UnbindAccountRequest request = new UnbindAccountRequest();
                // Here unkey goes into the request's code field rather than its key as in sendSms
                // and verifySmsCode; the key is the fixed string "unbindAccount".
                request.setCode(unkey);
                request.setPayType(1);
                request.setKey("unbindAccount");
                Response aceResponse = new Response();
                int code = RedEnvelopesServiceClient.get().unbindAccount(request, aceResponse);
                if (code == 0) {
                    if (aceResponse.getSuccess()) {
                        e.onComplete();
                    } else {
                        e.onError(new AceException((int) aceResponse.getCode(), aceResponse.getMessage()));
                    }
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

}
