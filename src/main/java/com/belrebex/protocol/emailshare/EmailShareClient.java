/*
 * Client for the remote "EmailShare" service, covering shareMail, shareFile, shareImg,
 * getQnUploadInfo and shareMailV613. Each call has a static __pack method that turns the arguments
 * into an exactly sized byte array. The blocking form sends that array through the inherited
 * invoke and decodes the ResponseNode with the matching static __unpack method. The async form
 * hands the same bytes and a callback to asyncCall. The short overloads pass a 10000 timeout and
 * true for _bDyeing, and get supplies a single shared instance.
 */
package com.belrebex.protocol.emailshare;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableString;

import java.util.concurrent.locks.ReentrantLock;

public class EmailShareClient extends AaceCaller {
    /**
     * Guards creation of the shared instance; it is taken only while the instance is still null.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    /**
     * Volatile, so a thread that sees a non-null reference without taking the lock also sees a
     * fully built client.
     */
    private static volatile EmailShareClient uniqInstance = null;

    /**
     * Double-checked creation: the unlocked check serves the common case, and the second check
     * under the lock stops two threads that both saw null from building two clients.
     */
    public static EmailShareClient get() {
        if (uniqInstance != null) {
            return uniqInstance;
        }
        uniqLock_.lock();
        try {
            if (uniqInstance != null) {
                return uniqInstance;
            }
            uniqInstance = new EmailShareClient();
        } finally {
            uniqLock_.unlock();
        }
        return uniqInstance;
    }

    public static byte[] __packShareMail(EmailShareReq _kReq) {
        PackData _kPack = new PackData();

        // Two bytes are added for the two header bytes written before the request body, and
        // req.size() covers the rest, so the array is filled exactly.
        byte[] _vReqData = new byte[_kReq.size() + 2];
        _kPack.resetOutBuff(_vReqData);
        _kPack.packByte((byte)1);
        _kPack.packByte((byte)6);
        // The request writes itself into _vReqData, which resetOutBuff bound as the output buffer;
        // the method returns that same array.
        _kReq.packData(_kPack);
        return _vReqData;
    }

    /**
     * Decodes in three stages. A nonzero transport retcode is returned unchanged. Next the
     * service's own int return code is read, and a failure there returns -90006. Last comes the
     * response struct; if it fails to decode, the service code is returned when nonzero and -90006
     * otherwise. For example, code 0 with a truncated body gives -90006, and code 12 with the same
     * body gives 12.
     */
    public static int __unpackShareMail(ResponseNode _kRsp, EmailShareRsp _kRspObj) {
        int _nRetCode = _kRsp.getRetcode();
        if (_nRetCode != 0) {
            return _nRetCode;
        }
        PackData _kPack = new PackData();
        EmailShareRsp _kTmpRspObj = null;
        _kPack.resetInBuff(_kRsp.getRspdata());
        int _nAaceRetCode;
        try {
            _nAaceRetCode = _kPack.unpackInt();
        }
        catch (PackException _excp) {
            return -90006;
        }

        try {
            byte _nItemCnt = _kPack.unpackByte();
            if (_nItemCnt < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            // item1: rsp
            if (!PackData.matchType(_kPack.unpackFieldType().baseType_, (byte)6)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            // With a null _kRspObj the body is still decoded into a temporary object, so the
            // return code shows whether the body was well formed, but the decoded values are
            // thrown away.
            if (_kRspObj == null) {
                _kTmpRspObj = new EmailShareRsp();
            }
            else {
                _kTmpRspObj = _kRspObj;
            }
            _kTmpRspObj.unpackData(_kPack);
            // On success the service's code is returned, and that code may itself be nonzero.
            return _nAaceRetCode;
        }
        catch (PackException _excp) {
            return (_nAaceRetCode != 0)? _nAaceRetCode : -90006;
        }
    }

    public int shareMail(EmailShareReq _kReq, EmailShareRsp _kRspObj) {
        return shareMail(_kReq, _kRspObj, 10000, true);
    }

    /**
     * Passes _nTimeOut and _bDyeing through to invoke; the int result is the code from
     * __unpackShareMail, and the decoded fields go into _kRspObj.
     */
    public int shareMail(EmailShareReq _kReq, EmailShareRsp _kRspObj, int _nTimeOut, boolean _bDyeing) {
        ResponseNode _kRsp = invoke("EmailShare", "shareMail", __packShareMail(_kReq), _nTimeOut, _bDyeing);
        return __unpackShareMail(_kRsp, _kRspObj);
    }

    public boolean async_shareMail(EmailShareReq _kReq, ShareMailCallback _kCallback) {
        return async_shareMail(_kReq, _kCallback, 10000, true);
    }

    /**
     * Returns only asyncCall's boolean; this method decodes nothing itself and passes _kCallback
     * to asyncCall along with the packed bytes.
     */
    public boolean async_shareMail(EmailShareReq _kReq, ShareMailCallback _kCallback, int _nTimeOut, boolean _bDyeing) {
        return asyncCall("EmailShare", "shareMail", __packShareMail(_kReq), _kCallback, _nTimeOut, _bDyeing);
    }

    public static byte[] __packShareFile(String _emailKey) {
        PackData _kPack = new PackData();

        // Sized as the string's packed size plus the two header bytes; the string is written bare
        // after them, not wrapped in a struct.
        byte[] _vReqData = new byte[PackData.getSize(_emailKey)+2];
        _kPack.resetOutBuff(_vReqData);
        _kPack.packByte((byte)1);
        _kPack.packByte((byte)3);
        _kPack.packString(_emailKey);
        return _vReqData;
    }

    /**
     * Decodes in the same three stages as __unpackShareMail, but writes the two strings into the
     * caller's MutableString holders, which must be non-null once the body is reached. If the
     * second field fails, _qnKey has already been set while _shareId keeps its old value.
     */
    public static int __unpackShareFile(ResponseNode _kRsp, MutableString _qnKey, MutableString _shareId) {
        int _nRetCode = _kRsp.getRetcode();
        if (_nRetCode != 0) {
            return _nRetCode;
        }
        PackData _kPack = new PackData();
        _kPack.resetInBuff(_kRsp.getRspdata());
        int _nAaceRetCode;
        try {
            _nAaceRetCode = _kPack.unpackInt();
        }
        catch (PackException _excp) {
            return -90006;
        }

        try {
            // Fewer than two items throws PackException, and the catch below turns that into the
            // service code or -90006.
            byte _nItemCnt = _kPack.unpackByte();
            if (_nItemCnt < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            // item1: qnKey
            if (!PackData.matchType(_kPack.unpackFieldType().baseType_, (byte)3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            _qnKey.set(_kPack.unpackString());

            // item2: shareId
            if (!PackData.matchType(_kPack.unpackFieldType().baseType_, (byte)3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            _shareId.set(_kPack.unpackString());
            return _nAaceRetCode;
        }
        catch (PackException _excp) {
            return (_nAaceRetCode != 0)? _nAaceRetCode : -90006;
        }
    }

    public int shareFile(String _emailKey, MutableString _qnKey, MutableString _shareId) {
        return shareFile(_emailKey, _qnKey, _shareId, 10000, true);
    }

    public int shareFile(String _emailKey, MutableString _qnKey, MutableString _shareId, int _nTimeOut, boolean _bDyeing) {
        ResponseNode _kRsp = invoke("EmailShare", "shareFile", __packShareFile(_emailKey), _nTimeOut, _bDyeing);
        return __unpackShareFile(_kRsp, _qnKey, _shareId);
    }

    public boolean async_shareFile(String _emailKey, ShareFileCallback _kCallback) {
        return async_shareFile(_emailKey, _kCallback, 10000, true);
    }

    public boolean async_shareFile(String _emailKey, ShareFileCallback _kCallback, int _nTimeOut, boolean _bDyeing) {
        return asyncCall("EmailShare", "shareFile", __packShareFile(_emailKey), _kCallback, _nTimeOut, _bDyeing);
    }

    public static byte[] __packShareImg(String _imgUrl) {
        PackData _kPack = new PackData();

        // Built the same way as __packShareFile, with the image URL as the only string.
        byte[] _vReqData = new byte[PackData.getSize(_imgUrl)+2];
        _kPack.resetOutBuff(_vReqData);
        _kPack.packByte((byte)1);
        _kPack.packByte((byte)3);
        _kPack.packString(_imgUrl);
        return _vReqData;
    }

    /**
     * Same layout as __unpackShareFile: two strings, qnKey then shareId, and the same partial fill
     * when the second field is bad.
     */
    public static int __unpackShareImg(ResponseNode _kRsp, MutableString _qnKey, MutableString _shareId) {
        int _nRetCode = _kRsp.getRetcode();
        if (_nRetCode != 0) {
            return _nRetCode;
        }
        PackData _kPack = new PackData();
        _kPack.resetInBuff(_kRsp.getRspdata());
        int _nAaceRetCode;
        try {
            _nAaceRetCode = _kPack.unpackInt();
        }
        catch (PackException _excp) {
            return -90006;
        }

        try {
            byte _nItemCnt = _kPack.unpackByte();
            if (_nItemCnt < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            // item1: qnKey
            if (!PackData.matchType(_kPack.unpackFieldType().baseType_, (byte)3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            _qnKey.set(_kPack.unpackString());

            // item2: shareId
            if (!PackData.matchType(_kPack.unpackFieldType().baseType_, (byte)3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            _shareId.set(_kPack.unpackString());
            return _nAaceRetCode;
        }
        catch (PackException _excp) {
            return (_nAaceRetCode != 0)? _nAaceRetCode : -90006;
        }
    }

    public int shareImg(String _imgUrl, MutableString _qnKey, MutableString _shareId) {
        return shareImg(_imgUrl, _qnKey, _shareId, 10000, true);
    }

    public int shareImg(String _imgUrl, MutableString _qnKey, MutableString _shareId, int _nTimeOut, boolean _bDyeing) {
        ResponseNode _kRsp = invoke("EmailShare", "shareImg", __packShareImg(_imgUrl), _nTimeOut, _bDyeing);
        return __unpackShareImg(_kRsp, _qnKey, _shareId);
    }

    public boolean async_shareImg(String _imgUrl, ShareImgCallback _kCallback) {
        return async_shareImg(_imgUrl, _kCallback, 10000, true);
    }

    public boolean async_shareImg(String _imgUrl, ShareImgCallback _kCallback, int _nTimeOut, boolean _bDyeing) {
        return asyncCall("EmailShare", "shareImg", __packShareImg(_imgUrl), _kCallback, _nTimeOut, _bDyeing);
    }

    public static byte[] __packGetQnUploadInfo(FileInfo _kReq) {
        PackData _kPack = new PackData();

        // Same sizing as __packShareMail: the FileInfo's size plus the two header bytes.
        byte[] _vReqData = new byte[_kReq.size() + 2];
        _kPack.resetOutBuff(_vReqData);
        _kPack.packByte((byte)1);
        _kPack.packByte((byte)6);
        _kReq.packData(_kPack);
        return _vReqData;
    }

    /**
     * Works like __unpackShareMail with QnInfo as the response struct; a null _kRspObj decodes
     * into a temporary object that is thrown away.
     */
    public static int __unpackGetQnUploadInfo(ResponseNode _kRsp, QnInfo _kRspObj) {
        int _nRetCode = _kRsp.getRetcode();
        if (_nRetCode != 0) {
            return _nRetCode;
        }
        PackData _kPack = new PackData();
        QnInfo _kTmpRspObj = null;
        _kPack.resetInBuff(_kRsp.getRspdata());
        int _nAaceRetCode;
        try {
            _nAaceRetCode = _kPack.unpackInt();
        }
        catch (PackException _excp) {
            return -90006;
        }

        try {
            byte _nItemCnt = _kPack.unpackByte();
            if (_nItemCnt < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            // item1: rsp
            if (!PackData.matchType(_kPack.unpackFieldType().baseType_, (byte)6)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            if (_kRspObj == null) {
                _kTmpRspObj = new QnInfo();
            }
            else {
                _kTmpRspObj = _kRspObj;
            }
            _kTmpRspObj.unpackData(_kPack);
            return _nAaceRetCode;
        }
        catch (PackException _excp) {
            return (_nAaceRetCode != 0)? _nAaceRetCode : -90006;
        }
    }

    public int getQnUploadInfo(FileInfo _kReq, QnInfo _kRspObj) {
        return getQnUploadInfo(_kReq, _kRspObj, 10000, true);
    }

    public int getQnUploadInfo(FileInfo _kReq, QnInfo _kRspObj, int _nTimeOut, boolean _bDyeing) {
        ResponseNode _kRsp = invoke("EmailShare", "getQnUploadInfo", __packGetQnUploadInfo(_kReq), _nTimeOut, _bDyeing);
        return __unpackGetQnUploadInfo(_kRsp, _kRspObj);
    }

    public boolean async_getQnUploadInfo(FileInfo _kReq, GetQnUploadInfoCallback _kCallback) {
        return async_getQnUploadInfo(_kReq, _kCallback, 10000, true);
    }

    public boolean async_getQnUploadInfo(FileInfo _kReq, GetQnUploadInfoCallback _kCallback, int _nTimeOut, boolean _bDyeing) {
        return asyncCall("EmailShare", "getQnUploadInfo", __packGetQnUploadInfo(_kReq), _kCallback, _nTimeOut, _bDyeing);
    }

    public static byte[] __packShareMailV613(EmailInfo _kReq) {
        PackData _kPack = new PackData();

        // The EmailInfo size includes its extras list, so this buffer also covers every EmailExtra
        // packed after the five strings.
        byte[] _vReqData = new byte[_kReq.size() + 2];
        _kPack.resetOutBuff(_vReqData);
        _kPack.packByte((byte)1);
        _kPack.packByte((byte)6);
        _kReq.packData(_kPack);
        return _vReqData;
    }

    /**
     * Expects at least one item, a string, which is written into _url; _url stays unchanged when
     * decoding fails before that point.
     */
    public static int __unpackShareMailV613(ResponseNode _kRsp, MutableString _url) {
        int _nRetCode = _kRsp.getRetcode();
        if (_nRetCode != 0) {
            return _nRetCode;
        }
        PackData _kPack = new PackData();
        _kPack.resetInBuff(_kRsp.getRspdata());
        int _nAaceRetCode;
        try {
            _nAaceRetCode = _kPack.unpackInt();
        }
        catch (PackException _excp) {
            return -90006;
        }

        try {
            byte _nItemCnt = _kPack.unpackByte();
            if (_nItemCnt < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            // item1: url
            if (!PackData.matchType(_kPack.unpackFieldType().baseType_, (byte)3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            _url.set(_kPack.unpackString());
            return _nAaceRetCode;
        }
        catch (PackException _excp) {
            return (_nAaceRetCode != 0)? _nAaceRetCode : -90006;
        }
    }

    public int shareMailV613(EmailInfo _kReq, MutableString _url) {
        return shareMailV613(_kReq, _url, 10000, true);
    }

    /**
     * Same flow as the other blocking calls, under the remote method name "shareMailV613".
     */
    public int shareMailV613(EmailInfo _kReq, MutableString _url, int _nTimeOut, boolean _bDyeing) {
        ResponseNode _kRsp = invoke("EmailShare", "shareMailV613", __packShareMailV613(_kReq), _nTimeOut, _bDyeing);
        return __unpackShareMailV613(_kRsp, _url);
    }

    public boolean async_shareMailV613(EmailInfo _kReq, ShareMailV613Callback _kCallback) {
        return async_shareMailV613(_kReq, _kCallback, 10000, true);
    }

    /**
     * Asynchronous form of shareMailV613; the packed EmailInfo and _kCallback go to asyncCall, and
     * only its boolean comes back.
     */
    public boolean async_shareMailV613(EmailInfo _kReq, ShareMailV613Callback _kCallback, int _nTimeOut, boolean _bDyeing) {
        return asyncCall("EmailShare", "shareMailV613", __packShareMailV613(_kReq), _kCallback, _nTimeOut, _bDyeing);
    }
}
