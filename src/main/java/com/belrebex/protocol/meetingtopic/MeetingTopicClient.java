/*
 * Client stubs for a remote service named "MeetingTopic". Each operation serializes its arguments
 * with PackData into an exactly sized byte array, sends it through the inherited invoke, and
 * decodes the reply into holders and lists the caller supplies. Every operation has the same
 * parts: a static __pack method that writes a field-count byte followed by tag-byte/value pairs, a
 * static __unpack method that checks the transport code, reads a service code and then checks each
 * field's tag before reading it, and two instance methods, the shorter of which supplies a timeout
 * of 10000 and a throw flag of true. The int return value is the only status; results arrive only
 * through the output parameters. get() hands out one shared instance, created on first use.
 */
package com.belrebex.protocol.meetingtopic;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.protocol.meetingtopicstruct.MeetingTopicBasicInfo;
import com.belrebex.protocol.meetingtopicstruct.MeetingTopicCommonDept;
import com.belrebex.protocol.meetingtopicstruct.MeetingTopicCommonUser;
import com.belrebex.protocol.meetingtopicstruct.MeetingTopicCreateInfo;
import com.belrebex.protocol.meetingtopicstruct.MeetingTopicDetail;
import com.belrebex.protocol.meetingtopicstruct.MeetingTopicFilter;
import com.belrebex.protocol.meetingtopicstruct.MeetingTopicPriorityInfo;
import com.belrebex.protocol.meetingtopicstruct.MeetingTopicStatusFilter;
import com.belrebex.protocol.meetingtopicstruct.TopicApplyBasicInfo;
import com.belrebex.protocol.meetingtopicstruct.TopicApplyCreateInfo;
import com.belrebex.protocol.meetingtopicstruct.TopicApplyDetail;
import com.belrebex.protocol.meetingtopicstruct.TopicApplyFilter;
import com.belrebex.protocol.meetingtopicstruct.TopicApplyOperInfo;
import com.belrebex.protocol.meetingtopicstruct.TopicCollectBasicInfo;
import com.belrebex.protocol.meetingtopicstruct.TopicCollectCreateInfo;
import com.belrebex.protocol.meetingtopicstruct.TopicCollectDetail;
import com.belrebex.protocol.meetingtopicstruct.TopicCollectFilter;
import com.belrebex.protocol.meetingtopicstruct.TopicCollectForMeetingInfo;
import com.belrebex.protocol.meetingtopicstruct.TopicCollectForTopicInfo;
import com.belrebex.protocol.meetingtopicstruct.TopicCollectMgrBasicInfo;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * invoke and the transport behind it come from AaceCaller. Every public operation here calls it
 * with the service name "MeetingTopic" and its own method name as string literals.
 */
public class MeetingTopicClient extends AaceCaller {
    /**
     * Guards only the creation of uniqInstance inside get(); no other method takes this lock.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    /**
     * volatile, so a thread that takes the lock-free path in get() sees a fully constructed
     * instance once another thread has published it.
     */
    private static volatile MeetingTopicClient uniqInstance = null;

    //单例模式
    public static MeetingTopicClient get() {
        // Fast path: once the instance exists, callers never touch the lock.
        if (uniqInstance != null) return uniqInstance;
        uniqLock_.lock();
        // Second check under the lock. If two threads both saw null on the fast path, only the
        // first to get the lock builds the instance; the second returns it here.
        if (uniqInstance != null) {
            uniqLock_.unlock();
            return uniqInstance;
        }
        // The constructor runs while the lock is held, so at most one instance is ever assigned.
        uniqInstance = new MeetingTopicClient();
        uniqLock_.unlock();
        return uniqInstance;
    }

    /**
     * Builds the request as a field count of 2, then a tag byte and the uid, then a tag byte and
     * the struct. _metaSize starts at 3: the count byte plus the two tag bytes. The struct's
     * size() and PackData.getSize(_uid) add the payload lengths, so the array is exactly as long
     * as what is written. Adding a field means changing the count byte, this constant and the pack
     * calls together. A null _info throws NullPointerException at size() before anything is sent.
     */
    public static byte[] __packCreateMeetingTopicCollect(long _uid, TopicCollectCreateInfo _info) {
        PackData _packDataObj = new PackData();
        int _metaSize = 3;
        _metaSize += _info.size();
        byte[] _outData = new byte[PackData.getSize(_uid)+_metaSize];
        _packDataObj.resetOutBuff(_outData);
        // The first byte is the number of fields that follow. The matching __unpack on the service
        // side and the reply decoders in this file both rely on that count.
        _packDataObj.packByte((byte)2);
        // The same tag value is written before every long and int field packed in this file. It is
        // also the tag the decoders here require before unpackLong.
        _packDataObj.packByte((byte)2);
        _packDataObj.packLong(_uid);
        // The same tag value is written before every struct serialized with packData in this file.
        _packDataObj.packByte((byte)6);
        // The struct writes its own fields into the same buffer, continuing right after the uid.
        // It must write exactly size() bytes, or the exact-length array no longer matches.
        _info.packData(_packDataObj);
        return _outData;
    }

    /**
     * Decodes in three stages. A nonzero transport code from the ResponseNode is returned at once,
     * leaving both holders untouched. Otherwise the payload's leading int replaces _retcode, and
     * failing to read it yields -90006. Finally a field count and two tagged fields are read: the
     * new collect id, then the message text.
     */
    public static int __unpackCreateMeetingTopicCollect(ResponseNode _responseData, MutableLong _outCollectId, MutableString _outErrMsg) {
        int _retcode = _responseData.getRetcode();
        if (_retcode != 0) {
            return _retcode;
        }	
        PackData _packDataObj = new PackData();
        _packDataObj.resetInBuff(_responseData.getRspdata());
        try {
            // The service's own result code. From here on it is the value returned, including 0
            // for success.
            _retcode = _packDataObj.unpackInt();
        } catch(PackException e) {
            return -90006;
        }
        try {
            byte _count;
            _count = _packDataObj.unpackByte();
            // Only a minimum is enforced. A reply carrying more than two fields passes, and
            // anything after the message is left unread.
            if (_count < 2) throw new PackException(3, "PACK_LENGTH_ERROR");
            // A tag mismatch is turned into the same PackException path as a truncated buffer, so
            // both end in the handler below.
            if (PackData.matchType(_packDataObj.unpackFieldType().baseType_, (byte)2) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            // The id holder is set before the message is parsed. If the message field then fails,
            // the holder already has the new value while the method still returns an error code.
            _outCollectId.set(_packDataObj.unpackLong());
            if (PackData.matchType(_packDataObj.unpackFieldType().baseType_, (byte)3) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            _outErrMsg.set(_packDataObj.unpackString());
        } catch(PackException e) {
            // A nonzero service code wins over the generic -90006. For example, a reply with
            // service code 12 and a malformed message returns 12, while a reply with code 0 and a
            // malformed message returns -90006.
            return _retcode != 0 ? _retcode : -90006;
        }
        return _retcode;
    }

    /////////////////synchronous_method////////////////////////////
    public int createMeetingTopicCollect(long _uid, TopicCollectCreateInfo _info, MutableLong _outCollectId, MutableString _outErrMsg) {
        // Short form: passes a timeout of 10000 and a throw flag of true unchanged to invoke.
        return createMeetingTopicCollect(_uid, _info, _outCollectId, _outErrMsg, 10000, true);
    }

    /**
     * Fixed order: pack, invoke, unpack. Packing happens before any call goes out, so a bad
     * argument such as a null struct throws before anything is sent.
     */
    public int createMeetingTopicCollect(long _uid, TopicCollectCreateInfo _info, MutableLong _outCollectId, MutableString _outErrMsg, int _timeout, boolean _isThrow) {
        byte[] _input = __packCreateMeetingTopicCollect(_uid, _info);
        // The method name travels as a string literal. Renaming the Java method does not change
        // what is sent, and the literal must match the service's operation name.
        ResponseNode _responseData = invoke("MeetingTopic", "createMeetingTopicCollect", _input, _timeout, _isThrow);
        // Whatever invoke returned goes straight to the static decoder, so the return code and
        // holder rules of __unpackCreateMeetingTopicCollect apply unchanged.
        return __unpackCreateMeetingTopicCollect(_responseData, _outCollectId, _outErrMsg);
    }

    /**
     * Single-argument request: a count byte of 1, one tag, and the id. _metaSize is 2, the count
     * byte plus one tag byte; getSize(_collectId) covers the value itself.
     */
    public static byte[] __packGetMeetingTopicCollectDetail(long _collectId) {
        PackData _packDataObj = new PackData();
        int _metaSize = 2;
        byte[] _outData = new byte[PackData.getSize(_collectId)+_metaSize];
        _packDataObj.resetOutBuff(_outData);
        _packDataObj.packByte((byte)1);
        _packDataObj.packByte((byte)2);
        _packDataObj.packLong(_collectId);
        return _outData;
    }

    /**
     * Reads the service code, then requires at least two fields: a struct decoded into _out, then
     * the message. A nonzero transport code returns before _out is touched.
     */
    public static int __unpackGetMeetingTopicCollectDetail(ResponseNode _responseData, TopicCollectDetail _out, MutableString _outErrMsg) {
        int _retcode = _responseData.getRetcode();
        if (_retcode != 0) {
            return _retcode;
        }	
        PackData _packDataObj = new PackData();
        _packDataObj.resetInBuff(_responseData.getRspdata());
        try {
            _retcode = _packDataObj.unpackInt();
        } catch(PackException e) {
            return -90006;
        }
        try {
            byte _count;
            _count = _packDataObj.unpackByte();
            if (_count < 2) throw new PackException(3, "PACK_LENGTH_ERROR");
            // The struct tag must come first. A reply that leads with any other tag fails with
            // -90006, unless the service code is already nonzero.
            if (PackData.matchType(_packDataObj.unpackFieldType().baseType_, (byte)6) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            // A null _out is replaced by a local instance so the struct bytes are still consumed
            // and the message after them can be read. The decoded struct is then not reachable by
            // the caller.
            if (_out == null) _out = new TopicCollectDetail();
            // unpackData reads from the current position and leaves the reader just past the
            // struct, where the message tag must be.
            _out.unpackData(_packDataObj);
            if (PackData.matchType(_packDataObj.unpackFieldType().baseType_, (byte)3) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            // _outErrMsg must be a non-null holder. A null one throws NullPointerException, which
            // the PackException handler does not catch.
            _outErrMsg.set(_packDataObj.unpackString());
        } catch(PackException e) {
            return _retcode != 0 ? _retcode : -90006;
        }
        return _retcode;
    }

    /////////////////synchronous_method////////////////////////////
    public int getMeetingTopicCollectDetail(long _collectId, TopicCollectDetail _out, MutableString _outErrMsg) {
        // Default timeout 10000 and throw flag true, as in every short form in this file.
        return getMeetingTopicCollectDetail(_collectId, _out, _outErrMsg, 10000, true);
    }

    public int getMeetingTopicCollectDetail(long _collectId, TopicCollectDetail _out, MutableString _outErrMsg, int _timeout, boolean _isThrow) {
        byte[] _input = __packGetMeetingTopicCollectDetail(_collectId);
        ResponseNode _responseData = invoke("MeetingTopic", "getMeetingTopicCollectDetail", _input, _timeout, _isThrow);
        return __unpackGetMeetingTopicCollectDetail(_responseData, _out, _outErrMsg);
    }

    /**
     * Produces the same bytes as __packGetMeetingTopicCollectDetail for the same id. Only the
     * method name given to invoke selects the operation.
     */
    public static byte[] __packGetMeetingTopicCollectForTopic(long _topicId) {
        PackData _packDataObj = new PackData();
        int _metaSize = 2;
        byte[] _outData = new byte[PackData.getSize(_topicId)+_metaSize];
        _packDataObj.resetOutBuff(_outData);
        _packDataObj.packByte((byte)1);
        _packDataObj.packByte((byte)2);
        _packDataObj.packLong(_topicId);
        return _outData;
    }

    /**
     * Same decoding steps as __unpackGetMeetingTopicCollectDetail, but fills a
     * TopicCollectForTopicInfo. A null _out is again replaced by a local that the caller never
     * sees.
     */
    public static int __unpackGetMeetingTopicCollectForTopic(ResponseNode _responseData, TopicCollectForTopicInfo _out, MutableString _outErrMsg) {
        int _retcode = _responseData.getRetcode();
        if (_retcode != 0) {
            return _retcode;
        }	
        PackData _packDataObj = new PackData();
        _packDataObj.resetInBuff(_responseData.getRspdata());
        try {
            _retcode = _packDataObj.unpackInt();
        } catch(PackException e) {
            return -90006;
        }
        try {
            byte _count;
            _count = _packDataObj.unpackByte();
            if (_count < 2) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (PackData.matchType(_packDataObj.unpackFieldType().baseType_, (byte)6) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            // Local fallback only keeps parsing aligned so the message can still be read into
            // _outErrMsg.
            if (_out == null) _out = new TopicCollectForTopicInfo();
            _out.unpackData(_packDataObj);
            if (PackData.matchType(_packDataObj.unpackFieldType().baseType_, (byte)3) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            _outErrMsg.set(_packDataObj.unpackString());
        } catch(PackException e) {
            return _retcode != 0 ? _retcode : -90006;
        }
        return _retcode;
    }

    /////////////////synchronous_method////////////////////////////
    public int getMeetingTopicCollectForTopic(long _topicId, TopicCollectForTopicInfo _out, MutableString _outErrMsg) {
        // Default timeout 10000 and throw flag true.
        return getMeetingTopicCollectForTopic(_topicId, _out, _outErrMsg, 10000, true);
    }

    public int getMeetingTopicCollectForTopic(long _topicId, TopicCollectForTopicInfo _out, MutableString _outErrMsg, int _timeout, boolean _isThrow) {
        byte[] _input = __packGetMeetingTopicCollectForTopic(_topicId);
        ResponseNode _responseData = invoke("MeetingTopic", "getMeetingTopicCollectForTopic", _input, _timeout, _isThrow);
        return __unpackGetMeetingTopicCollectForTopic(_responseData, _out, _outErrMsg);
    }

    /**
     * Same one-long layout as the other single-id requests: count 1, tag, value, with _metaSize 2.
     */
    public static byte[] __packGetMeetingTopicCollectForMeeting(long _mtId) {
        PackData _packDataObj = new PackData();
        int _metaSize = 2;
        byte[] _outData = new byte[PackData.getSize(_mtId)+_metaSize];
        _packDataObj.resetOutBuff(_outData);
        _packDataObj.packByte((byte)1);
        _packDataObj.packByte((byte)2);
        _packDataObj.packLong(_mtId);
        return _outData;
    }

    /**
     * Requires at least two reply fields: a struct into TopicCollectForMeetingInfo, then the
     * message. A failure in either leaves any earlier writes in place.
     */
    public static int __unpackGetMeetingTopicCollectForMeeting(ResponseNode _responseData, TopicCollectForMeetingInfo _out, MutableString _outErrMsg) {
        int _retcode = _responseData.getRetcode();
        if (_retcode != 0) {
            return _retcode;
        }	
        PackData _packDataObj = new PackData();
        _packDataObj.resetInBuff(_responseData.getRspdata());
        try {
            _retcode = _packDataObj.unpackInt();
        } catch(PackException e) {
            return -90006;
        }
        try {
            byte _count;
            _count = _packDataObj.unpackByte();
            if (_count < 2) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (PackData.matchType(_packDataObj.unpackFieldType().baseType_, (byte)6) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            // As elsewhere, a null _out is swapped for a local object; results decoded into it are
            // dropped when the method returns.
            if (_out == null) _out = new TopicCollectForMeetingInfo();
            _out.unpackData(_packDataObj);
            if (PackData.matchType(_packDataObj.unpackFieldType().baseType_, (byte)3) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            _outErrMsg.set(_packDataObj.unpackString());
        } catch(PackException e) {
            return _retcode != 0 ? _retcode : -90006;
        }
        return _retcode;
    }

    /////////////////synchronous_method////////////////////////////
    public int getMeetingTopicCollectForMeeting(long _mtId, TopicCollectForMeetingInfo _out, MutableString _outErrMsg) {
        return getMeetingTopicCollectForMeeting(_mtId, _out, _outErrMsg, 10000, true);
    }

    public int getMeetingTopicCollectForMeeting(long _mtId, TopicCollectForMeetingInfo _out, MutableString _outErrMsg, int _timeout, boolean _isThrow) {
        byte[] _input = __packGetMeetingTopicCollectForMeeting(_mtId);
        // The operation is chosen by the string literal alone; the request bytes cannot tell it
        // apart from the other single-id requests.
        ResponseNode _responseData = invoke("MeetingTopic", "getMeetingTopicCollectForMeeting", _input, _timeout, _isThrow);
        return __unpackGetMeetingTopicCollectForMeeting(_responseData, _out, _outErrMsg);
    }

    /**
     * Two fields: the id and a list of longs. _metaSize 4 covers the count byte, the id tag, the
     * list tag and the element tag written after it. For members [7, 9] the total is 4 +
     * getSize(2) + getSize(7L) + getSize(9L) + getSize(_cid). A null list adds 1 for the single
     * zero byte written in place of the element count.
     */
    public static byte[] __packSendMeetingTopicCollectPrompt(long _cid, ArrayList<Long> _members) {
        PackData _packDataObj = new PackData();
        int _metaSize = 4;
        // null and empty are written differently: null writes packByte(0), while an empty list
        // writes packInt(0) and is sized by getSize(0).
        if (_members == null) _metaSize += 1;
        else {
            _metaSize += PackData.getSize(_members.size());
            for (int i = 0; i < _members.size(); i++) {
                // Each element is unboxed with longValue(), so a null element throws
                // NullPointerException while sizing, before the buffer is allocated.
                _metaSize += PackData.getSize(_members.get(i).longValue());
            }
        }
        byte[] _outData = new byte[PackData.getSize(_cid)+_metaSize];
        _packDataObj.resetOutBuff(_outData);
        _packDataObj.packByte((byte)2);
        _packDataObj.packByte((byte)2);
        _packDataObj.packLong(_cid);
        // The list tag is followed by the element tag. Here that is the tag used for standalone
        // longs, since every element is written with packLong.
        _packDataObj.packByte((byte)4);
        _packDataObj.packByte((byte)2);
        if (_members == null) _packDataObj.packByte((byte)0);
        else {
            // The element count goes before the elements so the reader knows how many longs
            // follow.
            _packDataObj.packInt(_members.size());
            for (int i = 0; i < _members.size(); i++) {
                _packDataObj.packLong(_members.get(i).longValue());
            }
        }
        return _outData;
    }

    /**
     * Message-only reply: after the service code, at least one field is required, and it must
     * carry the string tag.
     */
    public static int __unpackSendMeetingTopicCollectPrompt(ResponseNode _responseData, MutableString _outErrMsg) {
        int _retcode = _responseData.getRetcode();
        if (_retcode != 0) {
            return _retcode;
        }	
        PackData _packDataObj = new PackData();
        _packDataObj.resetInBuff(_responseData.getRspdata());
        try {
            _retcode = _packDataObj.unpackInt();
        } catch(PackException e) {
            return -90006;
        }
        try {
            byte _count;
            _count = _packDataObj.unpackByte();
            // The threshold is 1 because the message is the only field this operation returns.
            if (_count < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (PackData.matchType(_packDataObj.unpackFieldType().baseType_, (byte)3) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            _outErrMsg.set(_packDataObj.unpackString());
        } catch(PackException e) {
            return _retcode != 0 ? _retcode : -90006;
        }
        return _retcode;
    }

    /////////////////synchronous_method////////////////////////////
    public int sendMeetingTopicCollectPrompt(long _cid, ArrayList<Long> _members, MutableString _outErrMsg) {
        // Default timeout 10000 and throw flag true.
        return sendMeetingTopicCollectPrompt(_cid, _members, _outErrMsg, 10000, true);
    }

    /**
     * _members is not copied. It is read while packing, before invoke, so changing it after this
     * call returns has no effect on what was sent.
     */
    public int sendMeetingTopicCollectPrompt(long _cid, ArrayList<Long> _members, MutableString _outErrMsg, int _timeout, boolean _isThrow) {
        byte[] _input = __packSendMeetingTopicCollectPrompt(_cid, _members);
        ResponseNode _responseData = invoke("MeetingTopic", "sendMeetingTopicCollectPrompt", _input, _timeout, _isThrow);
        return __unpackSendMeetingTopicCollectPrompt(_responseData, _outErrMsg);
    }

    /**
     * Four fields: uid, filter struct, cursor and page size. _metaSize 5 is the count byte plus
     * four tag bytes; the filter's size() and getSize for each scalar add the rest. A null _filter
     * throws NullPointerException at size().
     */
    public static byte[] __packGetMeetingTopicCollectList(long _uid, TopicCollectFilter _filter, long _cursor, int _count) {
        PackData _packDataObj = new PackData();
        int _metaSize = 5;
        _metaSize += _filter.size();
        _metaSize += PackData.getSize(_cursor);
        _metaSize += PackData.getSize(_count);
        byte[] _outData = new byte[PackData.getSize(_uid)+_metaSize];
        _packDataObj.resetOutBuff(_outData);
        _packDataObj.packByte((byte)4);
        _packDataObj.packByte((byte)2);
        _packDataObj.packLong(_uid);
        _packDataObj.packByte((byte)6);
        _filter.packData(_packDataObj);
        // The page size is an int but is tagged with the same value as the longs around it and
        // written with packInt.
        _packDataObj.packByte((byte)2);
        _packDataObj.packLong(_cursor);
        _packDataObj.packByte((byte)2);
        _packDataObj.packInt(_count);
        return _outData;
    }

    /**
     * Reads the service code, then requires at least three fields in order: the next cursor as a
     * long, a list of TopicCollectBasicInfo, and the message.
     */
    public static int __unpackGetMeetingTopicCollectList(ResponseNode _responseData, MutableLong _outNextCursor, ArrayList<TopicCollectBasicInfo> _collectList, MutableString _outErrMsg) {
        int _retcode = _responseData.getRetcode();
        if (_retcode != 0) {
            return _retcode;
        }	
        PackData _packDataObj = new PackData();
        _packDataObj.resetInBuff(_responseData.getRspdata());
        try {
            _retcode = _packDataObj.unpackInt();
        } catch(PackException e) {
            return -90006;
        }
        try {
            byte _count;
            _count = _packDataObj.unpackByte();
            if (_count < 3) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (PackData.matchType(_packDataObj.unpackFieldType().baseType_, (byte)2) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            // The cursor holder is updated before the list is read. A later failure leaves it
            // changed while the method reports an error.
            _outNextCursor.set(_packDataObj.unpackLong());
            if (PackData.matchType(_packDataObj.unpackFieldType().baseType_, (byte)4) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            // Element count for the list that follows.
            int _list1_size = _packDataObj.unpackInt();
            // Negative counts and counts above 10485760 are rejected before ensureCapacity, so a
            // corrupt length cannot trigger a huge allocation.
            if (_list1_size > 10485760 || _list1_size < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
            // The list is appended to, not cleared. Earlier contents stay, so pass an empty list
            // to get only this reply's items.
            _collectList.ensureCapacity(_list1_size);
            for (int i = 0; i < _list1_size; i++) {
                TopicCollectBasicInfo _list_element = new TopicCollectBasicInfo();
                // Each element decodes itself from the shared reader in turn. One element that
                // reads too few or too many bytes shifts every read after it.
                _list_element.unpackData(_packDataObj);
                // Elements are added as they are decoded. A failure partway through leaves the
                // already-decoded ones in the caller's list.
                _collectList.add(_list_element);
            }
            if (PackData.matchType(_packDataObj.unpackFieldType().baseType_, (byte)3) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            _outErrMsg.set(_packDataObj.unpackString());
        } catch(PackException e) {
            return _retcode != 0 ? _retcode : -90006;
        }
        return _retcode;
    }

    /////////////////synchronous_method////////////////////////////
    public int getMeetingTopicCollectList(long _uid, TopicCollectFilter _filter, long _cursor, int _count, MutableLong _outNextCursor, ArrayList<TopicCollectBasicInfo> _collectList, MutableString _outErrMsg) {
        // Default timeout 10000 and throw flag true.
        return getMeetingTopicCollectList(_uid, _filter, _cursor, _count, _outNextCursor, _collectList, _outErrMsg, 10000, true);
    }

    public int getMeetingTopicCollectList(long _uid, TopicCollectFilter _filter, long _cursor, int _count, MutableLong _outNextCursor, ArrayList<TopicCollectBasicInfo> _collectList, MutableString _outErrMsg, int _timeout, boolean _isThrow) {
        byte[] _input = __packGetMeetingTopicCollectList(_uid, _filter, _cursor, _count);
        ResponseNode _responseData = invoke("MeetingTopic", "getMeetingTopicCollectList", _input, _timeout, _isThrow);
        return __unpackGetMeetingTopicCollectList(_responseData, _outNextCursor, _collectList, _outErrMsg);
    }

    /**
     * Produces the same bytes as __packGetMeetingTopicCollectList for the same arguments. Only the
     * method name passed to invoke differs.
     */
    public static byte[] __packGetMeetingTopicCollectMgrList(long _uid, TopicCollectFilter _filter, long _cursor, int _count) {
        PackData _packDataObj = new PackData();
        int _metaSize = 5;
        _metaSize += _filter.size();
        _metaSize += PackData.getSize(_cursor);
        _metaSize += PackData.getSize(_count);
        byte[] _outData = new byte[PackData.getSize(_uid)+_metaSize];
        _packDataObj.resetOutBuff(_outData);
        _packDataObj.packByte((byte)4);
        _packDataObj.packByte((byte)2);
        _packDataObj.packLong(_uid);
        _packDataObj.packByte((byte)6);
        _filter.packData(_packDataObj);
        _packDataObj.packByte((byte)2);
        _packDataObj.packLong(_cursor);
        _packDataObj.packByte((byte)2);
        _packDataObj.packInt(_count);
        return _outData;
    }

    /**
     * Same three-field reply shape as __unpackGetMeetingTopicCollectList, with elements decoded as
     * TopicCollectMgrBasicInfo.
     */
    public static int __unpackGetMeetingTopicCollectMgrList(ResponseNode _responseData, MutableLong _outNextCursor, ArrayList<TopicCollectMgrBasicInfo> _collectList, MutableString _outErrMsg) {
        int _retcode = _responseData.getRetcode();
        if (_retcode != 0) {
            return _retcode;
        }	
        PackData _packDataObj = new PackData();
        _packDataObj.resetInBuff(_responseData.getRspdata());
        try {
            _retcode = _packDataObj.unpackInt();
        } catch(PackException e) {
            return -90006;
        }
        try {
            byte _count;
            _count = _packDataObj.unpackByte();
            if (_count < 3) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (PackData.matchType(_packDataObj.unpackFieldType().baseType_, (byte)2) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            _outNextCursor.set(_packDataObj.unpackLong());
            if (PackData.matchType(_packDataObj.unpackFieldType().baseType_, (byte)4) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int _list1_size = _packDataObj.unpackInt();
            // Same size bound: a count outside 0..10485760 fails before any allocation.
            if (_list1_size > 10485760 || _list1_size < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
            // Appends to the caller's list; existing entries are kept.
            _collectList.ensureCapacity(_list1_size);
            for (int i = 0; i < _list1_size; i++) {
                TopicCollectMgrBasicInfo _list_element = new TopicCollectMgrBasicInfo();
                _list_element.unpackData(_packDataObj);
                _collectList.add(_list_element);
            }
            if (PackData.matchType(_packDataObj.unpackFieldType().baseType_, (byte)3) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            _outErrMsg.set(_packDataObj.unpackString());
        } catch(PackException e) {
            return _retcode != 0 ? _retcode : -90006;
        }
        return _retcode;
    }

    /////////////////synchronous_method////////////////////////////
    public int getMeetingTopicCollectMgrList(long _uid, TopicCollectFilter _filter, long _cursor, int _count, MutableLong _outNextCursor, ArrayList<TopicCollectMgrBasicInfo> _collectList, MutableString _outErrMsg) {
        // Default timeout 10000 and throw flag true.
        return getMeetingTopicCollectMgrList(_uid, _filter, _cursor, _count, _outNextCursor, _collectList, _outErrMsg, 10000, true);
    }

    public int getMeetingTopicCollectMgrList(long _uid, TopicCollectFilter _filter, long _cursor, int _count, MutableLong _outNextCursor, ArrayList<TopicCollectMgrBasicInfo> _collectList, MutableString _outErrMsg, int _timeout, boolean _isThrow) {
        byte[] _input = __packGetMeetingTopicCollectMgrList(_uid, _filter, _cursor, _count);
        ResponseNode _responseData = invoke("MeetingTopic", "getMeetingTopicCollectMgrList", _input, _timeout, _isThrow);
        return __unpackGetMeetingTopicCollectMgrList(_responseData, _outNextCursor, _collectList, _outErrMsg);
    }

    /**
     * Two fields: uid as a long and platform as an int, both under the same tag. _metaSize 3 is
     * the count byte plus two tags, plus getSize(_platform).
     */
    public static byte[] __packGetUserDepts(long _uid, int _platform) {
        PackData _packDataObj = new PackData();
        int _metaSize = 3;
        _metaSize += PackData.getSize(_platform);
        byte[] _outData = new byte[PackData.getSize(_uid)+_metaSize];
        _packDataObj.resetOutBuff(_outData);
        _packDataObj.packByte((byte)2);
        _packDataObj.packByte((byte)2);
        _packDataObj.packLong(_uid);
        _packDataObj.packByte((byte)2);
        _packDataObj.packInt(_platform);
        return _outData;
    }

    /**
     * Reply without a cursor: at least two fields, a list of MeetingTopicCommonDept and then the
     * message. The list is the first field, so a list tag must follow the count byte directly.
     */
    public static int __unpackGetUserDepts(ResponseNode _responseData, ArrayList<MeetingTopicCommonDept> _userDepts, MutableString _outErrMsg) {
        int _retcode = _responseData.getRetcode();
        if (_retcode != 0) {
            return _retcode;
        }	
        PackData _packDataObj = new PackData();
        _packDataObj.resetInBuff(_responseData.getRspdata());
        try {
            _retcode = _packDataObj.unpackInt();
        } catch(PackException e) {
            return -90006;
        }
        try {
            byte _count;
            _count = _packDataObj.unpackByte();
            if (_count < 2) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (PackData.matchType(_packDataObj.unpackFieldType().baseType_, (byte)4) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int _userDepts1_size = _packDataObj.unpackInt();
            // Length is bounded to 0..10485760 before space is reserved.
            if (_userDepts1_size > 10485760 || _userDepts1_size < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
            _userDepts.ensureCapacity(_userDepts1_size);
            for (int i = 0; i < _userDepts1_size; i++) {
                MeetingTopicCommonDept _userDepts_element = new MeetingTopicCommonDept();
                _userDepts_element.unpackData(_packDataObj);
                // Entries are appended after anything already in _userDepts.
                _userDepts.add(_userDepts_element);
            }
            if (PackData.matchType(_packDataObj.unpackFieldType().baseType_, (byte)3) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            _outErrMsg.set(_packDataObj.unpackString());
        } catch(PackException e) {
            return _retcode != 0 ? _retcode : -90006;
        }
        return _retcode;
    }

    /////////////////synchronous_method////////////////////////////
    public int getUserDepts(long _uid, int _platform, ArrayList<MeetingTopicCommonDept> _userDepts, MutableString _outErrMsg) {
        // Default timeout 10000 and throw flag true.
        return getUserDepts(_uid, _platform, _userDepts, _outErrMsg, 10000, true);
    }

    public int getUserDepts(long _uid, int _platform, ArrayList<MeetingTopicCommonDept> _userDepts, MutableString _outErrMsg, int _timeout, boolean _isThrow) {
        byte[] _input = __packGetUserDepts(_uid, _platform);
        ResponseNode _responseData = invoke("MeetingTopic", "getUserDepts", _input, _timeout, _isThrow);
        return __unpackGetUserDepts(_responseData, _userDepts, _outErrMsg);
    }

    /**
     * Same layout as __packCreateMeetingTopicCollect, carrying a MeetingTopicCreateInfo: count 2,
     * uid, struct. _metaSize 3 plus the struct's size() and the uid's size.
     */
    public static byte[] __packCreateMeetingTopic(long _uid, MeetingTopicCreateInfo _body) {
        PackData _packDataObj = new PackData();
        int _metaSize = 3;
        _metaSize += _body.size();
        byte[] _outData = new byte[PackData.getSize(_uid)+_metaSize];
        _packDataObj.resetOutBuff(_outData);
        _packDataObj.packByte((byte)2);
        _packDataObj.packByte((byte)2);
        _packDataObj.packLong(_uid);
        _packDataObj.packByte((byte)6);
        _body.packData(_packDataObj);
        return _outData;
    }

    /**
     * Returns the new id through _outMeetingTopicId, then the message. Requires at least two
     * fields, with the long tag first.
     */
    public static int __unpackCreateMeetingTopic(ResponseNode _responseData, MutableLong _outMeetingTopicId, MutableString _outErrMsg) {
        int _retcode = _responseData.getRetcode();
        if (_retcode != 0) {
            return _retcode;
        }	
        PackData _packDataObj = new PackData();
        _packDataObj.resetInBuff(_responseData.getRspdata());
        try {
            _retcode = _packDataObj.unpackInt();
        } catch(PackException e) {
            return -90006;
        }
        try {
            byte _count;
            _count = _packDataObj.unpackByte();
            if (_count < 2) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (PackData.matchType(_packDataObj.unpackFieldType().baseType_, (byte)2) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            // Set before the message is read. If the message tag is wrong, the id is already
            // stored even though an error code comes back.
            _outMeetingTopicId.set(_packDataObj.unpackLong());
            if (PackData.matchType(_packDataObj.unpackFieldType().baseType_, (byte)3) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            _outErrMsg.set(_packDataObj.unpackString());
        } catch(PackException e) {
            return _retcode != 0 ? _retcode : -90006;
        }
        return _retcode;
    }

    /////////////////synchronous_method////////////////////////////
    public int createMeetingTopic(long _uid, MeetingTopicCreateInfo _body, MutableLong _outMeetingTopicId, MutableString _outErrMsg) {
        // Default timeout 10000 and throw flag true.
        return createMeetingTopic(_uid, _body, _outMeetingTopicId, _outErrMsg, 10000, true);
    }

    public int createMeetingTopic(long _uid, MeetingTopicCreateInfo _body, MutableLong _outMeetingTopicId, MutableString _outErrMsg, int _timeout, boolean _isThrow) {
        byte[] _input = __packCreateMeetingTopic(_uid, _body);
        ResponseNode _responseData = invoke("MeetingTopic", "createMeetingTopic", _input, _timeout, _isThrow);
        return __unpackCreateMeetingTopic(_responseData, _outMeetingTopicId, _outErrMsg);
    }

    /**
     * Reuses the MeetingTopicCreateInfo struct from creation. The leading long here is the id of
     * the record being changed, written in the same position that creation uses for the uid.
     */
    public static byte[] __packModMeetingTopic(long _meetingId, MeetingTopicCreateInfo _topic) {
        PackData _packDataObj = new PackData();
        int _metaSize = 3;
        _metaSize += _topic.size();
        byte[] _outData = new byte[PackData.getSize(_meetingId)+_metaSize];
        _packDataObj.resetOutBuff(_outData);
        _packDataObj.packByte((byte)2);
        _packDataObj.packByte((byte)2);
        _packDataObj.packLong(_meetingId);
        _packDataObj.packByte((byte)6);
        _topic.packData(_packDataObj);
        return _outData;
    }

    /**
     * Message-only reply: at least one field, and it must carry the string tag.
     */
    public static int __unpackModMeetingTopic(ResponseNode _responseData, MutableString _outErrMsg) {
        int _retcode = _responseData.getRetcode();
        if (_retcode != 0) {
            return _retcode;
        }	
        PackData _packDataObj = new PackData();
        _packDataObj.resetInBuff(_responseData.getRspdata());
        try {
            _retcode = _packDataObj.unpackInt();
        } catch(PackException e) {
            return -90006;
        }
        try {
            byte _count;
            _count = _packDataObj.unpackByte();
            if (_count < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (PackData.matchType(_packDataObj.unpackFieldType().baseType_, (byte)3) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            _outErrMsg.set(_packDataObj.unpackString());
        } catch(PackException e) {
            return _retcode != 0 ? _retcode : -90006;
        }
        return _retcode;
    }

    /////////////////synchronous_method////////////////////////////
    public int modMeetingTopic(long _meetingId, MeetingTopicCreateInfo _topic, MutableString _outErrMsg) {
        // Default timeout 10000 and throw flag true.
        return modMeetingTopic(_meetingId, _topic, _outErrMsg, 10000, true);
    }

    public int modMeetingTopic(long _meetingId, MeetingTopicCreateInfo _topic, MutableString _outErrMsg, int _timeout, boolean _isThrow) {
        byte[] _input = __packModMeetingTopic(_meetingId, _topic);
        ResponseNode _responseData = invoke("MeetingTopic", "modMeetingTopic", _input, _timeout, _isThrow);
        return __unpackModMeetingTopic(_responseData, _outErrMsg);
    }

    /**
     * Single-id request: count 1, tag, id; _metaSize 2.
     */
    public static byte[] __packGetMeetingTopicDetail(long _meetingTopicId) {
        PackData _packDataObj = new PackData();
        int _metaSize = 2;
        byte[] _outData = new byte[PackData.getSize(_meetingTopicId)+_metaSize];
        _packDataObj.resetOutBuff(_outData);
        _packDataObj.packByte((byte)1);
        _packDataObj.packByte((byte)2);
        _packDataObj.packLong(_meetingTopicId);
        return _outData;
    }

    /**
     * At least two reply fields: a MeetingTopicDetail struct, then the message.
     */
    public static int __unpackGetMeetingTopicDetail(ResponseNode _responseData, MeetingTopicDetail _out, MutableString _outErrMsg) {
        int _retcode = _responseData.getRetcode();
        if (_retcode != 0) {
            return _retcode;
        }	
        PackData _packDataObj = new PackData();
        _packDataObj.resetInBuff(_responseData.getRspdata());
        try {
            _retcode = _packDataObj.unpackInt();
        } catch(PackException e) {
            return -90006;
        }
        try {
            byte _count;
            _count = _packDataObj.unpackByte();
            if (_count < 2) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (PackData.matchType(_packDataObj.unpackFieldType().baseType_, (byte)6) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            // A null _out gets a local instance so the message can still be reached; the detail
            // decoded into it is lost.
            if (_out == null) _out = new MeetingTopicDetail();
            _out.unpackData(_packDataObj);
            if (PackData.matchType(_packDataObj.unpackFieldType().baseType_, (byte)3) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            _outErrMsg.set(_packDataObj.unpackString());
        } catch(PackException e) {
            return _retcode != 0 ? _retcode : -90006;
        }
        return _retcode;
    }

    /////////////////synchronous_method////////////////////////////
    public int getMeetingTopicDetail(long _meetingTopicId, MeetingTopicDetail _out, MutableString _outErrMsg) {
        // Default timeout 10000 and throw flag true.
        return getMeetingTopicDetail(_meetingTopicId, _out, _outErrMsg, 10000, true);
    }

    public int getMeetingTopicDetail(long _meetingTopicId, MeetingTopicDetail _out, MutableString _outErrMsg, int _timeout, boolean _isThrow) {
        byte[] _input = __packGetMeetingTopicDetail(_meetingTopicId);
        ResponseNode _responseData = invoke("MeetingTopic", "getMeetingTopicDetail", _input, _timeout, _isThrow);
        return __unpackGetMeetingTopicDetail(_responseData, _out, _outErrMsg);
    }

    /**
     * Byte-identical to __packResetMeetingTopicStatus and __packGetMeetingTopicDetail for the same
     * id. The operation name given to invoke is the only difference.
     */
    public static byte[] __packSendMeetingTopicDataPrompt(long _meetingId) {
        PackData _packDataObj = new PackData();
        int _metaSize = 2;
        byte[] _outData = new byte[PackData.getSize(_meetingId)+_metaSize];
        _packDataObj.resetOutBuff(_outData);
        _packDataObj.packByte((byte)1);
        _packDataObj.packByte((byte)2);
        _packDataObj.packLong(_meetingId);
        return _outData;
    }

    /**
     * Message-only reply, requiring at least one field.
     */
    public static int __unpackSendMeetingTopicDataPrompt(ResponseNode _responseData, MutableString _outErrMsg) {
        int _retcode = _responseData.getRetcode();
        if (_retcode != 0) {
            return _retcode;
        }	
        PackData _packDataObj = new PackData();
        _packDataObj.resetInBuff(_responseData.getRspdata());
        try {
            _retcode = _packDataObj.unpackInt();
        } catch(PackException e) {
            return -90006;
        }
        try {
            byte _count;
            _count = _packDataObj.unpackByte();
            if (_count < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (PackData.matchType(_packDataObj.unpackFieldType().baseType_, (byte)3) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            _outErrMsg.set(_packDataObj.unpackString());
        } catch(PackException e) {
            return _retcode != 0 ? _retcode : -90006;
        }
        return _retcode;
    }

    /////////////////synchronous_method////////////////////////////
    public int sendMeetingTopicDataPrompt(long _meetingId, MutableString _outErrMsg) {
        // Default timeout 10000 and throw flag true.
        return sendMeetingTopicDataPrompt(_meetingId, _outErrMsg, 10000, true);
    }

    public int sendMeetingTopicDataPrompt(long _meetingId, MutableString _outErrMsg, int _timeout, boolean _isThrow) {
        byte[] _input = __packSendMeetingTopicDataPrompt(_meetingId);
        ResponseNode _responseData = invoke("MeetingTopic", "sendMeetingTopicDataPrompt", _input, _timeout, _isThrow);
        return __unpackSendMeetingTopicDataPrompt(_responseData, _outErrMsg);
    }

    /**
     * Single-long request with count 1 and _metaSize 2, like the other one-id calls.
     */
    public static byte[] __packResetMeetingTopicStatus(long _meetingId) {
        PackData _packDataObj = new PackData();
        int _metaSize = 2;
        byte[] _outData = new byte[PackData.getSize(_meetingId)+_metaSize];
        _packDataObj.resetOutBuff(_outData);
        _packDataObj.packByte((byte)1);
        _packDataObj.packByte((byte)2);
        _packDataObj.packLong(_meetingId);
        return _outData;
    }

    /**
     * Returns the service code, or -90006 if the payload cannot be read. The message is the only
     * data field.
     */
    public static int __unpackResetMeetingTopicStatus(ResponseNode _responseData, MutableString _outErrMsg) {
        int _retcode = _responseData.getRetcode();
        if (_retcode != 0) {
            return _retcode;
        }	
        PackData _packDataObj = new PackData();
        _packDataObj.resetInBuff(_responseData.getRspdata());
        try {
            _retcode = _packDataObj.unpackInt();
        } catch(PackException e) {
            return -90006;
        }
        try {
            byte _count;
            _count = _packDataObj.unpackByte();
            if (_count < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (PackData.matchType(_packDataObj.unpackFieldType().baseType_, (byte)3) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            _outErrMsg.set(_packDataObj.unpackString());
        } catch(PackException e) {
            return _retcode != 0 ? _retcode : -90006;
        }
        return _retcode;
    }

    /////////////////synchronous_method////////////////////////////
    public int resetMeetingTopicStatus(long _meetingId, MutableString _outErrMsg) {
        // Default timeout 10000 and throw flag true.
        return resetMeetingTopicStatus(_meetingId, _outErrMsg, 10000, true);
    }

    public int resetMeetingTopicStatus(long _meetingId, MutableString _outErrMsg, int _timeout, boolean _isThrow) {
        byte[] _input = __packResetMeetingTopicStatus(_meetingId);
        ResponseNode _responseData = invoke("MeetingTopic", "resetMeetingTopicStatus", _input, _timeout, _isThrow);
        return __unpackResetMeetingTopicStatus(_responseData, _outErrMsg);
    }

    /**
     * Three fields: uid, meeting id and a boolean. _metaSize 5 is the count byte, three tag bytes,
     * and one byte for the boolean, which has no getSize call. The two longs add
     * getSize(_meetingId) here and getSize(_uid) at allocation.
     */
    public static byte[] __packSetMeetingTopicFavorite(long _uid, long _meetingId, boolean _isFavorite) {
        PackData _packDataObj = new PackData();
        int _metaSize = 5;
        _metaSize += PackData.getSize(_meetingId);
        byte[] _outData = new byte[PackData.getSize(_uid)+_metaSize];
        _packDataObj.resetOutBuff(_outData);
        _packDataObj.packByte((byte)3);
        _packDataObj.packByte((byte)2);
        _packDataObj.packLong(_uid);
        _packDataObj.packByte((byte)2);
        _packDataObj.packLong(_meetingId);
        // The tag written before the boolean is the same one the decoders here require before
        // unpackBool.
        _packDataObj.packByte((byte)1);
        _packDataObj.packBool(_isFavorite);
        return _outData;
    }

    /**
     * Message-only reply, requiring at least one field.
     */
    public static int __unpackSetMeetingTopicFavorite(ResponseNode _responseData, MutableString _outErrMsg) {
        int _retcode = _responseData.getRetcode();
        if (_retcode != 0) {
            return _retcode;
        }	
        PackData _packDataObj = new PackData();
        _packDataObj.resetInBuff(_responseData.getRspdata());
        try {
            _retcode = _packDataObj.unpackInt();
        } catch(PackException e) {
            return -90006;
        }
        try {
            byte _count;
            _count = _packDataObj.unpackByte();
            if (_count < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (PackData.matchType(_packDataObj.unpackFieldType().baseType_, (byte)3) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            _outErrMsg.set(_packDataObj.unpackString());
        } catch(PackException e) {
            return _retcode != 0 ? _retcode : -90006;
        }
        return _retcode;
    }

    /////////////////synchronous_method////////////////////////////
    public int setMeetingTopicFavorite(long _uid, long _meetingId, boolean _isFavorite, MutableString _outErrMsg) {
        // Default timeout 10000 and throw flag true.
        return setMeetingTopicFavorite(_uid, _meetingId, _isFavorite, _outErrMsg, 10000, true);
    }

    public int setMeetingTopicFavorite(long _uid, long _meetingId, boolean _isFavorite, MutableString _outErrMsg, int _timeout, boolean _isThrow) {
        byte[] _input = __packSetMeetingTopicFavorite(_uid, _meetingId, _isFavorite);
        ResponseNode _responseData = invoke("MeetingTopic", "setMeetingTopicFavorite", _input, _timeout, _isThrow);
        return __unpackSetMeetingTopicFavorite(_responseData, _outErrMsg);
    }

    /**
     * Same four-field shape as the other list requests, with a MeetingTopicFilter struct: count 4,
     * uid, filter, cursor, page size. _metaSize 5 covers the count byte and four tags.
     */
    public static byte[] __packGetMeetingTopicList(long _uid, MeetingTopicFilter _filter, long _cursor, int _count) {
        PackData _packDataObj = new PackData();
        int _metaSize = 5;
        _metaSize += _filter.size();
        _metaSize += PackData.getSize(_cursor);
        _metaSize += PackData.getSize(_count);
        byte[] _outData = new byte[PackData.getSize(_uid)+_metaSize];
        _packDataObj.resetOutBuff(_outData);
        _packDataObj.packByte((byte)4);
        _packDataObj.packByte((byte)2);
        _packDataObj.packLong(_uid);
        _packDataObj.packByte((byte)6);
        _filter.packData(_packDataObj);
        _packDataObj.packByte((byte)2);
        _packDataObj.packLong(_cursor);
        _packDataObj.packByte((byte)2);
        _packDataObj.packInt(_count);
        return _outData;
    }

    /**
     * Reads the next cursor into _nextCursor, then a list of MeetingTopicBasicInfo appended to
     * _meetingList, then the message. At least three fields are required.
     */
    public static int __unpackGetMeetingTopicList(ResponseNode _responseData, MutableLong _nextCursor, ArrayList<MeetingTopicBasicInfo> _meetingList, MutableString _outErrMsg) {
        int _retcode = _responseData.getRetcode();
        if (_retcode != 0) {
            return _retcode;
        }	
        PackData _packDataObj = new PackData();
        _packDataObj.resetInBuff(_responseData.getRspdata());
        try {
            _retcode = _packDataObj.unpackInt();
        } catch(PackException e) {
            return -90006;
        }
        try {
            byte _count;
            _count = _packDataObj.unpackByte();
            if (_count < 3) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (PackData.matchType(_packDataObj.unpackFieldType().baseType_, (byte)2) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            _nextCursor.set(_packDataObj.unpackLong());
            if (PackData.matchType(_packDataObj.unpackFieldType().baseType_, (byte)4) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int _meetingList1_size = _packDataObj.unpackInt();
            // Rejects counts below 0 or above 10485760 before reserving capacity.
            if (_meetingList1_size > 10485760 || _meetingList1_size < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
            _meetingList.ensureCapacity(_meetingList1_size);
            for (int i = 0; i < _meetingList1_size; i++) {
                MeetingTopicBasicInfo _meetingList_element = new MeetingTopicBasicInfo();
                // Each struct consumes its own bytes; the loop runs exactly the number of times
                // the count said.
                _meetingList_element.unpackData(_packDataObj);
                _meetingList.add(_meetingList_element);
            }
            if (PackData.matchType(_packDataObj.unpackFieldType().baseType_, (byte)3) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            _outErrMsg.set(_packDataObj.unpackString());
        } catch(PackException e) {
            return _retcode != 0 ? _retcode : -90006;
        }
        return _retcode;
    }

    /////////////////synchronous_method////////////////////////////
    public int getMeetingTopicList(long _uid, MeetingTopicFilter _filter, long _cursor, int _count, MutableLong _nextCursor, ArrayList<MeetingTopicBasicInfo> _meetingList, MutableString _outErrMsg) {
        // Default timeout 10000 and throw flag true.
        return getMeetingTopicList(_uid, _filter, _cursor, _count, _nextCursor, _meetingList, _outErrMsg, 10000, true);
    }

    public int getMeetingTopicList(long _uid, MeetingTopicFilter _filter, long _cursor, int _count, MutableLong _nextCursor, ArrayList<MeetingTopicBasicInfo> _meetingList, MutableString _outErrMsg, int _timeout, boolean _isThrow) {
        byte[] _input = __packGetMeetingTopicList(_uid, _filter, _cursor, _count);
        ResponseNode _responseData = invoke("MeetingTopic", "getMeetingTopicList", _input, _timeout, _isThrow);
        return __unpackGetMeetingTopicList(_responseData, _nextCursor, _meetingList, _outErrMsg);
    }

    /**
     * Same request layout as __packGetMeetingTopicList, except the filter struct is a
     * MeetingTopicStatusFilter.
     */
    public static byte[] __packGetMeetingTopicListByStatus(long _uid, MeetingTopicStatusFilter _filter, long _cursor, int _count) {
        PackData _packDataObj = new PackData();
        int _metaSize = 5;
        _metaSize += _filter.size();
        _metaSize += PackData.getSize(_cursor);
        _metaSize += PackData.getSize(_count);
        byte[] _outData = new byte[PackData.getSize(_uid)+_metaSize];
        _packDataObj.resetOutBuff(_outData);
        _packDataObj.packByte((byte)4);
        _packDataObj.packByte((byte)2);
        _packDataObj.packLong(_uid);
        _packDataObj.packByte((byte)6);
        _filter.packData(_packDataObj);
        _packDataObj.packByte((byte)2);
        _packDataObj.packLong(_cursor);
        _packDataObj.packByte((byte)2);
        _packDataObj.packInt(_count);
        return _outData;
    }

    /**
     * Differs from __unpackGetMeetingTopicList only in decoding each element as a full
     * MeetingTopicDetail instead of a basic record.
     */
    public static int __unpackGetMeetingTopicListByStatus(ResponseNode _responseData, MutableLong _nextCursor, ArrayList<MeetingTopicDetail> _meetingList, MutableString _outErrMsg) {
        int _retcode = _responseData.getRetcode();
        if (_retcode != 0) {
            return _retcode;
        }	
        PackData _packDataObj = new PackData();
        _packDataObj.resetInBuff(_responseData.getRspdata());
        try {
            _retcode = _packDataObj.unpackInt();
        } catch(PackException e) {
            return -90006;
        }
        try {
            byte _count;
            _count = _packDataObj.unpackByte();
            if (_count < 3) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (PackData.matchType(_packDataObj.unpackFieldType().baseType_, (byte)2) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            _nextCursor.set(_packDataObj.unpackLong());
            if (PackData.matchType(_packDataObj.unpackFieldType().baseType_, (byte)4) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int _meetingList1_size = _packDataObj.unpackInt();
            // Same 0..10485760 bound as every list decoder in this file.
            if (_meetingList1_size > 10485760 || _meetingList1_size < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
            _meetingList.ensureCapacity(_meetingList1_size);
            for (int i = 0; i < _meetingList1_size; i++) {
                MeetingTopicDetail _meetingList_element = new MeetingTopicDetail();
                _meetingList_element.unpackData(_packDataObj);
                // Appended in reply order after any existing entries of _meetingList.
                _meetingList.add(_meetingList_element);
            }
            if (PackData.matchType(_packDataObj.unpackFieldType().baseType_, (byte)3) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            _outErrMsg.set(_packDataObj.unpackString());
        } catch(PackException e) {
            return _retcode != 0 ? _retcode : -90006;
        }
        return _retcode;
    }

    /////////////////synchronous_method////////////////////////////
    public int getMeetingTopicListByStatus(long _uid, MeetingTopicStatusFilter _filter, long _cursor, int _count, MutableLong _nextCursor, ArrayList<MeetingTopicDetail> _meetingList, MutableString _outErrMsg) {
        // Default timeout 10000 and throw flag true.
        return getMeetingTopicListByStatus(_uid, _filter, _cursor, _count, _nextCursor, _meetingList, _outErrMsg, 10000, true);
    }

    public int getMeetingTopicListByStatus(long _uid, MeetingTopicStatusFilter _filter, long _cursor, int _count, MutableLong _nextCursor, ArrayList<MeetingTopicDetail> _meetingList, MutableString _outErrMsg, int _timeout, boolean _isThrow) {
        byte[] _input = __packGetMeetingTopicListByStatus(_uid, _filter, _cursor, _count);
        ResponseNode _responseData = invoke("MeetingTopic", "getMeetingTopicListByStatus", _input, _timeout, _isThrow);
        return __unpackGetMeetingTopicListByStatus(_responseData, _nextCursor, _meetingList, _outErrMsg);
    }

    /**
     * Count 2, uid, then a TopicApplyCreateInfo struct. _metaSize 3 is the count byte plus two
     * tags.
     */
    public static byte[] __packCreateMeetingTopicApply(long _uid, TopicApplyCreateInfo _body) {
        PackData _packDataObj = new PackData();
        int _metaSize = 3;
        _metaSize += _body.size();
        byte[] _outData = new byte[PackData.getSize(_uid)+_metaSize];
        _packDataObj.resetOutBuff(_outData);
        _packDataObj.packByte((byte)2);
        _packDataObj.packByte((byte)2);
        _packDataObj.packLong(_uid);
        _packDataObj.packByte((byte)6);
        _body.packData(_packDataObj);
        return _outData;
    }

    /**
     * At least two reply fields: the new id as a long, then the message. The id holder can be set
     * even when the method returns an error.
     */
    public static int __unpackCreateMeetingTopicApply(ResponseNode _responseData, MutableLong _outApplyId, MutableString _outErrMsg) {
        int _retcode = _responseData.getRetcode();
        if (_retcode != 0) {
            return _retcode;
        }	
        PackData _packDataObj = new PackData();
        _packDataObj.resetInBuff(_responseData.getRspdata());
        try {
            _retcode = _packDataObj.unpackInt();
        } catch(PackException e) {
            return -90006;
        }
        try {
            byte _count;
            _count = _packDataObj.unpackByte();
            if (_count < 2) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (PackData.matchType(_packDataObj.unpackFieldType().baseType_, (byte)2) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            _outApplyId.set(_packDataObj.unpackLong());
            if (PackData.matchType(_packDataObj.unpackFieldType().baseType_, (byte)3) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            _outErrMsg.set(_packDataObj.unpackString());
        } catch(PackException e) {
            return _retcode != 0 ? _retcode : -90006;
        }
        return _retcode;
    }

    /////////////////synchronous_method////////////////////////////
    public int createMeetingTopicApply(long _uid, TopicApplyCreateInfo _body, MutableLong _outApplyId, MutableString _outErrMsg) {
        // Default timeout 10000 and throw flag true.
        return createMeetingTopicApply(_uid, _body, _outApplyId, _outErrMsg, 10000, true);
    }

    public int createMeetingTopicApply(long _uid, TopicApplyCreateInfo _body, MutableLong _outApplyId, MutableString _outErrMsg, int _timeout, boolean _isThrow) {
        byte[] _input = __packCreateMeetingTopicApply(_uid, _body);
        ResponseNode _responseData = invoke("MeetingTopic", "createMeetingTopicApply", _input, _timeout, _isThrow);
        return __unpackCreateMeetingTopicApply(_responseData, _outApplyId, _outErrMsg);
    }

    /**
     * Single-long request: count 1, tag, apply id.
     */
    public static byte[] __packGetMeetingTopicApplyDetail(long _applyId) {
        PackData _packDataObj = new PackData();
        int _metaSize = 2;
        byte[] _outData = new byte[PackData.getSize(_applyId)+_metaSize];
        _packDataObj.resetOutBuff(_outData);
        _packDataObj.packByte((byte)1);
        _packDataObj.packByte((byte)2);
        _packDataObj.packLong(_applyId);
        return _outData;
    }

    /**
     * At least two reply fields: a TopicApplyDetail struct, then the message. _outDetail is filled
     * in place.
     */
    public static int __unpackGetMeetingTopicApplyDetail(ResponseNode _responseData, TopicApplyDetail _outDetail, MutableString _outErrMsg) {
        int _retcode = _responseData.getRetcode();
        if (_retcode != 0) {
            return _retcode;
        }	
        PackData _packDataObj = new PackData();
        _packDataObj.resetInBuff(_responseData.getRspdata());
        try {
            _retcode = _packDataObj.unpackInt();
        } catch(PackException e) {
            return -90006;
        }
        try {
            byte _count;
            _count = _packDataObj.unpackByte();
            if (_count < 2) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (PackData.matchType(_packDataObj.unpackFieldType().baseType_, (byte)6) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            // A null _outDetail is replaced locally so decoding can continue to the message; the
            // caller gets no detail in that case.
            if (_outDetail == null) _outDetail = new TopicApplyDetail();
            _outDetail.unpackData(_packDataObj);
            if (PackData.matchType(_packDataObj.unpackFieldType().baseType_, (byte)3) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            _outErrMsg.set(_packDataObj.unpackString());
        } catch(PackException e) {
            return _retcode != 0 ? _retcode : -90006;
        }
        return _retcode;
    }

    /////////////////synchronous_method////////////////////////////
    public int getMeetingTopicApplyDetail(long _applyId, TopicApplyDetail _outDetail, MutableString _outErrMsg) {
        // Default timeout 10000 and throw flag true.
        return getMeetingTopicApplyDetail(_applyId, _outDetail, _outErrMsg, 10000, true);
    }

    public int getMeetingTopicApplyDetail(long _applyId, TopicApplyDetail _outDetail, MutableString _outErrMsg, int _timeout, boolean _isThrow) {
        byte[] _input = __packGetMeetingTopicApplyDetail(_applyId);
        ResponseNode _responseData = invoke("MeetingTopic", "getMeetingTopicApplyDetail", _input, _timeout, _isThrow);
        return __unpackGetMeetingTopicApplyDetail(_responseData, _outDetail, _outErrMsg);
    }

    /**
     * Count 2, uid, then a TopicApplyOperInfo struct sized by its own size().
     */
    public static byte[] __packDoWorkFlow(long _uid, TopicApplyOperInfo _operInfo) {
        PackData _packDataObj = new PackData();
        int _metaSize = 3;
        _metaSize += _operInfo.size();
        byte[] _outData = new byte[PackData.getSize(_uid)+_metaSize];
        _packDataObj.resetOutBuff(_outData);
        _packDataObj.packByte((byte)2);
        _packDataObj.packByte((byte)2);
        _packDataObj.packLong(_uid);
        _packDataObj.packByte((byte)6);
        _operInfo.packData(_packDataObj);
        return _outData;
    }

    /**
     * Message-only reply; the service code is the only indication of the outcome.
     */
    public static int __unpackDoWorkFlow(ResponseNode _responseData, MutableString _outErrMsg) {
        int _retcode = _responseData.getRetcode();
        if (_retcode != 0) {
            return _retcode;
        }	
        PackData _packDataObj = new PackData();
        _packDataObj.resetInBuff(_responseData.getRspdata());
        try {
            _retcode = _packDataObj.unpackInt();
        } catch(PackException e) {
            return -90006;
        }
        try {
            byte _count;
            _count = _packDataObj.unpackByte();
            if (_count < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (PackData.matchType(_packDataObj.unpackFieldType().baseType_, (byte)3) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            _outErrMsg.set(_packDataObj.unpackString());
        } catch(PackException e) {
            return _retcode != 0 ? _retcode : -90006;
        }
        return _retcode;
    }

    /////////////////synchronous_method////////////////////////////
    public int doWorkFlow(long _uid, TopicApplyOperInfo _operInfo, MutableString _outErrMsg) {
        // Default timeout 10000 and throw flag true.
        return doWorkFlow(_uid, _operInfo, _outErrMsg, 10000, true);
    }

    public int doWorkFlow(long _uid, TopicApplyOperInfo _operInfo, MutableString _outErrMsg, int _timeout, boolean _isThrow) {
        byte[] _input = __packDoWorkFlow(_uid, _operInfo);
        ResponseNode _responseData = invoke("MeetingTopic", "doWorkFlow", _input, _timeout, _isThrow);
        return __unpackDoWorkFlow(_responseData, _outErrMsg);
    }

    /**
     * Two fields: the apply id and a string. _metaSize 3 is the count byte plus two tags, plus
     * getSize(_reason) for the string payload. The string is tagged with the same value the
     * decoders require before unpackString.
     */
    public static byte[] __packRepealWorkFlow(long _applyId, String _reason) {
        PackData _packDataObj = new PackData();
        int _metaSize = 3;
        _metaSize += PackData.getSize(_reason);
        byte[] _outData = new byte[PackData.getSize(_applyId)+_metaSize];
        _packDataObj.resetOutBuff(_outData);
        _packDataObj.packByte((byte)2);
        _packDataObj.packByte((byte)2);
        _packDataObj.packLong(_applyId);
        _packDataObj.packByte((byte)3);
        _packDataObj.packString(_reason);
        return _outData;
    }

    /**
     * Message-only reply, requiring at least one field.
     */
    public static int __unpackRepealWorkFlow(ResponseNode _responseData, MutableString _outErrMsg) {
        int _retcode = _responseData.getRetcode();
        if (_retcode != 0) {
            return _retcode;
        }	
        PackData _packDataObj = new PackData();
        _packDataObj.resetInBuff(_responseData.getRspdata());
        try {
            _retcode = _packDataObj.unpackInt();
        } catch(PackException e) {
            return -90006;
        }
        try {
            byte _count;
            _count = _packDataObj.unpackByte();
            if (_count < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (PackData.matchType(_packDataObj.unpackFieldType().baseType_, (byte)3) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            _outErrMsg.set(_packDataObj.unpackString());
        } catch(PackException e) {
            return _retcode != 0 ? _retcode : -90006;
        }
        return _retcode;
    }

    /////////////////synchronous_method////////////////////////////
    public int repealWorkFlow(long _applyId, String _reason, MutableString _outErrMsg) {
        // Default timeout 10000 and throw flag true.
        return repealWorkFlow(_applyId, _reason, _outErrMsg, 10000, true);
    }

    public int repealWorkFlow(long _applyId, String _reason, MutableString _outErrMsg, int _timeout, boolean _isThrow) {
        byte[] _input = __packRepealWorkFlow(_applyId, _reason);
        ResponseNode _responseData = invoke("MeetingTopic", "repealWorkFlow", _input, _timeout, _isThrow);
        return __unpackRepealWorkFlow(_responseData, _outErrMsg);
    }

    /**
     * Four-field list request with a TopicApplyFilter. The page size is named _limit here but sits
     * in the same int slot the other list requests call _count.
     */
    public static byte[] __packGetMeetingTopicApplyList(long _userId, TopicApplyFilter _filter, long _cursor, int _limit) {
        PackData _packDataObj = new PackData();
        int _metaSize = 5;
        _metaSize += _filter.size();
        _metaSize += PackData.getSize(_cursor);
        _metaSize += PackData.getSize(_limit);
        byte[] _outData = new byte[PackData.getSize(_userId)+_metaSize];
        _packDataObj.resetOutBuff(_outData);
        _packDataObj.packByte((byte)4);
        _packDataObj.packByte((byte)2);
        _packDataObj.packLong(_userId);
        _packDataObj.packByte((byte)6);
        _filter.packData(_packDataObj);
        _packDataObj.packByte((byte)2);
        _packDataObj.packLong(_cursor);
        _packDataObj.packByte((byte)2);
        _packDataObj.packInt(_limit);
        return _outData;
    }

    /**
     * Three fields at least: next cursor, a list of TopicApplyBasicInfo, then the message. The
     * list parameter is named _info but is a list appended to like the others.
     */
    public static int __unpackGetMeetingTopicApplyList(ResponseNode _responseData, MutableLong _nextCursor, ArrayList<TopicApplyBasicInfo> _info, MutableString _outErrMsg) {
        int _retcode = _responseData.getRetcode();
        if (_retcode != 0) {
            return _retcode;
        }	
        PackData _packDataObj = new PackData();
        _packDataObj.resetInBuff(_responseData.getRspdata());
        try {
            _retcode = _packDataObj.unpackInt();
        } catch(PackException e) {
            return -90006;
        }
        try {
            byte _count;
            _count = _packDataObj.unpackByte();
            if (_count < 3) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (PackData.matchType(_packDataObj.unpackFieldType().baseType_, (byte)2) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            _nextCursor.set(_packDataObj.unpackLong());
            if (PackData.matchType(_packDataObj.unpackFieldType().baseType_, (byte)4) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int _info1_size = _packDataObj.unpackInt();
            // Bounds check as in every list decoder: 0..10485760, checked before ensureCapacity.
            if (_info1_size > 10485760 || _info1_size < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
            _info.ensureCapacity(_info1_size);
            for (int i = 0; i < _info1_size; i++) {
                TopicApplyBasicInfo _info_element = new TopicApplyBasicInfo();
                _info_element.unpackData(_packDataObj);
                _info.add(_info_element);
            }
            if (PackData.matchType(_packDataObj.unpackFieldType().baseType_, (byte)3) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            _outErrMsg.set(_packDataObj.unpackString());
        } catch(PackException e) {
            return _retcode != 0 ? _retcode : -90006;
        }
        return _retcode;
    }

    /////////////////synchronous_method////////////////////////////
    public int getMeetingTopicApplyList(long _userId, TopicApplyFilter _filter, long _cursor, int _limit, MutableLong _nextCursor, ArrayList<TopicApplyBasicInfo> _info, MutableString _outErrMsg) {
        // Default timeout 10000 and throw flag true.
        return getMeetingTopicApplyList(_userId, _filter, _cursor, _limit, _nextCursor, _info, _outErrMsg, 10000, true);
    }

    public int getMeetingTopicApplyList(long _userId, TopicApplyFilter _filter, long _cursor, int _limit, MutableLong _nextCursor, ArrayList<TopicApplyBasicInfo> _info, MutableString _outErrMsg, int _timeout, boolean _isThrow) {
        byte[] _input = __packGetMeetingTopicApplyList(_userId, _filter, _cursor, _limit);
        ResponseNode _responseData = invoke("MeetingTopic", "getMeetingTopicApplyList", _input, _timeout, _isThrow);
        return __unpackGetMeetingTopicApplyList(_responseData, _nextCursor, _info, _outErrMsg);
    }

    /**
     * Two fields: the org id as a long and a type as an int, both under the same tag. _metaSize 3
     * plus getSize(_type).
     */
    public static byte[] __packGetMeetingTopicApplyUsers(long _orgId, int _type) {
        PackData _packDataObj = new PackData();
        int _metaSize = 3;
        _metaSize += PackData.getSize(_type);
        byte[] _outData = new byte[PackData.getSize(_orgId)+_metaSize];
        _packDataObj.resetOutBuff(_outData);
        _packDataObj.packByte((byte)2);
        _packDataObj.packByte((byte)2);
        _packDataObj.packLong(_orgId);
        _packDataObj.packByte((byte)2);
        _packDataObj.packInt(_type);
        return _outData;
    }

    /**
     * At least two fields: a list of MeetingTopicCommonUser, then the message.
     */
    public static int __unpackGetMeetingTopicApplyUsers(ResponseNode _responseData, ArrayList<MeetingTopicCommonUser> _users, MutableString _outErrMsg) {
        int _retcode = _responseData.getRetcode();
        if (_retcode != 0) {
            return _retcode;
        }	
        PackData _packDataObj = new PackData();
        _packDataObj.resetInBuff(_responseData.getRspdata());
        try {
            _retcode = _packDataObj.unpackInt();
        } catch(PackException e) {
            return -90006;
        }
        try {
            byte _count;
            _count = _packDataObj.unpackByte();
            if (_count < 2) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (PackData.matchType(_packDataObj.unpackFieldType().baseType_, (byte)4) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int _users1_size = _packDataObj.unpackInt();
            // A length outside 0..10485760 fails before any allocation or element decoding.
            if (_users1_size > 10485760 || _users1_size < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
            _users.ensureCapacity(_users1_size);
            for (int i = 0; i < _users1_size; i++) {
                MeetingTopicCommonUser _users_element = new MeetingTopicCommonUser();
                _users_element.unpackData(_packDataObj);
                // Appends, so repeated calls with the same list accumulate entries.
                _users.add(_users_element);
            }
            if (PackData.matchType(_packDataObj.unpackFieldType().baseType_, (byte)3) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            _outErrMsg.set(_packDataObj.unpackString());
        } catch(PackException e) {
            return _retcode != 0 ? _retcode : -90006;
        }
        return _retcode;
    }

    /////////////////synchronous_method////////////////////////////
    public int getMeetingTopicApplyUsers(long _orgId, int _type, ArrayList<MeetingTopicCommonUser> _users, MutableString _outErrMsg) {
        // Default timeout 10000 and throw flag true.
        return getMeetingTopicApplyUsers(_orgId, _type, _users, _outErrMsg, 10000, true);
    }

    public int getMeetingTopicApplyUsers(long _orgId, int _type, ArrayList<MeetingTopicCommonUser> _users, MutableString _outErrMsg, int _timeout, boolean _isThrow) {
        byte[] _input = __packGetMeetingTopicApplyUsers(_orgId, _type);
        ResponseNode _responseData = invoke("MeetingTopic", "getMeetingTopicApplyUsers", _input, _timeout, _isThrow);
        return __unpackGetMeetingTopicApplyUsers(_responseData, _users, _outErrMsg);
    }

    /**
     * Three fields: org id, type, and a list of user structs. _metaSize 5 counts the count byte,
     * two scalar tags, the list tag and the element tag. For two users the total is 5 +
     * getSize(_type) + getSize(2) + user0.size() + user1.size() + getSize(_orgId). A null list
     * adds 1 for the zero byte written in place of the count.
     */
    public static byte[] __packSetMeetingTopicApplyUsers(long _orgId, int _type, ArrayList<MeetingTopicCommonUser> _users) {
        PackData _packDataObj = new PackData();
        int _metaSize = 5;
        _metaSize += PackData.getSize(_type);
        if (_users == null) _metaSize += 1;
        else {
            _metaSize += PackData.getSize(_users.size());
            for (int i = 0; i < _users.size(); i++) {
                // A null element throws NullPointerException at size() during sizing, before the
                // buffer is allocated.
                _metaSize += _users.get(i).size();
            }
        }
        byte[] _outData = new byte[PackData.getSize(_orgId)+_metaSize];
        _packDataObj.resetOutBuff(_outData);
        _packDataObj.packByte((byte)3);
        _packDataObj.packByte((byte)2);
        _packDataObj.packLong(_orgId);
        _packDataObj.packByte((byte)2);
        _packDataObj.packInt(_type);
        _packDataObj.packByte((byte)4);
        // Element tag for a list of structs. Contrast __packSendMeetingTopicCollectPrompt, where
        // the element tag is the one used for longs.
        _packDataObj.packByte((byte)6);
        // null is written as one zero byte, unlike an empty list, which is written with
        // packInt(0).
        if (_users == null) _packDataObj.packByte((byte)0);
        else {
            _packDataObj.packInt(_users.size());
            for (int i = 0; i < _users.size(); i++) {
                // Each user writes itself in order; together they must total the sizes summed
                // above.
                _users.get(i).packData(_packDataObj);
            }
        }
        return _outData;
    }

    /**
     * Message-only reply, requiring at least one field.
     */
    public static int __unpackSetMeetingTopicApplyUsers(ResponseNode _responseData, MutableString _outErrMsg) {
        int _retcode = _responseData.getRetcode();
        if (_retcode != 0) {
            return _retcode;
        }	
        PackData _packDataObj = new PackData();
        _packDataObj.resetInBuff(_responseData.getRspdata());
        try {
            _retcode = _packDataObj.unpackInt();
        } catch(PackException e) {
            return -90006;
        }
        try {
            byte _count;
            _count = _packDataObj.unpackByte();
            if (_count < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (PackData.matchType(_packDataObj.unpackFieldType().baseType_, (byte)3) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            _outErrMsg.set(_packDataObj.unpackString());
        } catch(PackException e) {
            return _retcode != 0 ? _retcode : -90006;
        }
        return _retcode;
    }

    /////////////////synchronous_method////////////////////////////
    public int setMeetingTopicApplyUsers(long _orgId, int _type, ArrayList<MeetingTopicCommonUser> _users, MutableString _outErrMsg) {
        // Default timeout 10000 and throw flag true.
        return setMeetingTopicApplyUsers(_orgId, _type, _users, _outErrMsg, 10000, true);
    }

    public int setMeetingTopicApplyUsers(long _orgId, int _type, ArrayList<MeetingTopicCommonUser> _users, MutableString _outErrMsg, int _timeout, boolean _isThrow) {
        byte[] _input = __packSetMeetingTopicApplyUsers(_orgId, _type, _users);
        ResponseNode _responseData = invoke("MeetingTopic", "setMeetingTopicApplyUsers", _input, _timeout, _isThrow);
        return __unpackSetMeetingTopicApplyUsers(_responseData, _outErrMsg);
    }

    /**
     * Produces the same bytes as __packGetMeetingTopicApplyUsers for the same arguments; the
     * operation is told apart only by the name given to invoke.
     */
    public static byte[] __packCheckMeetingTopicApplyUser(long _orgId, int _type) {
        PackData _packDataObj = new PackData();
        int _metaSize = 3;
        _metaSize += PackData.getSize(_type);
        byte[] _outData = new byte[PackData.getSize(_orgId)+_metaSize];
        _packDataObj.resetOutBuff(_outData);
        _packDataObj.packByte((byte)2);
        _packDataObj.packByte((byte)2);
        _packDataObj.packLong(_orgId);
        _packDataObj.packByte((byte)2);
        _packDataObj.packInt(_type);
        return _outData;
    }

    /**
     * At least two reply fields: a boolean into _result, then the message.
     */
    public static int __unpackCheckMeetingTopicApplyUser(ResponseNode _responseData, MutableBoolean _result, MutableString _outErrMsg) {
        int _retcode = _responseData.getRetcode();
        if (_retcode != 0) {
            return _retcode;
        }	
        PackData _packDataObj = new PackData();
        _packDataObj.resetInBuff(_responseData.getRspdata());
        try {
            _retcode = _packDataObj.unpackInt();
        } catch(PackException e) {
            return -90006;
        }
        try {
            byte _count;
            _count = _packDataObj.unpackByte();
            if (_count < 2) throw new PackException(3, "PACK_LENGTH_ERROR");
            // Requires the tag that __packSetMeetingTopicFavorite writes before its boolean.
            if (PackData.matchType(_packDataObj.unpackFieldType().baseType_, (byte)1) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            // _result is set before the message is read, so it may hold a value even when the
            // method returns an error code.
            _result.set(_packDataObj.unpackBool());
            if (PackData.matchType(_packDataObj.unpackFieldType().baseType_, (byte)3) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            _outErrMsg.set(_packDataObj.unpackString());
        } catch(PackException e) {
            return _retcode != 0 ? _retcode : -90006;
        }
        return _retcode;
    }

    /////////////////synchronous_method////////////////////////////
    public int checkMeetingTopicApplyUser(long _orgId, int _type, MutableBoolean _result, MutableString _outErrMsg) {
        // Default timeout 10000 and throw flag true.
        return checkMeetingTopicApplyUser(_orgId, _type, _result, _outErrMsg, 10000, true);
    }

    public int checkMeetingTopicApplyUser(long _orgId, int _type, MutableBoolean _result, MutableString _outErrMsg, int _timeout, boolean _isThrow) {
        byte[] _input = __packCheckMeetingTopicApplyUser(_orgId, _type);
        ResponseNode _responseData = invoke("MeetingTopic", "checkMeetingTopicApplyUser", _input, _timeout, _isThrow);
        return __unpackCheckMeetingTopicApplyUser(_responseData, _result, _outErrMsg);
    }

    /**
     * Single-long request: count 1, tag, uid; _metaSize 2.
     */
    public static byte[] __packGetMeetingTopicUserTypes(long _uid) {
        PackData _packDataObj = new PackData();
        int _metaSize = 2;
        byte[] _outData = new byte[PackData.getSize(_uid)+_metaSize];
        _packDataObj.resetOutBuff(_outData);
        _packDataObj.packByte((byte)1);
        _packDataObj.packByte((byte)2);
        _packDataObj.packLong(_uid);
        return _outData;
    }

    /**
     * At least two fields: a list of ints, then the message. The ints are appended to _types.
     */
    public static int __unpackGetMeetingTopicUserTypes(ResponseNode _responseData, ArrayList<Integer> _types, MutableString _outErrMsg) {
        int _retcode = _responseData.getRetcode();
        if (_retcode != 0) {
            return _retcode;
        }	
        PackData _packDataObj = new PackData();
        _packDataObj.resetInBuff(_responseData.getRspdata());
        try {
            _retcode = _packDataObj.unpackInt();
        } catch(PackException e) {
            return -90006;
        }
        try {
            byte _count;
            _count = _packDataObj.unpackByte();
            if (_count < 2) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (PackData.matchType(_packDataObj.unpackFieldType().baseType_, (byte)4) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int _types1_size = _packDataObj.unpackInt();
            // Same 0..10485760 bound before ensureCapacity.
            if (_types1_size > 10485760 || _types1_size < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
            _types.ensureCapacity(_types1_size);
            for (int i = 0; i < _types1_size; i++) {
                // Elements are plain ints read with unpackInt and boxed when added, with no
                // per-element struct decoding.
                int _types_element = _packDataObj.unpackInt();
                _types.add(_types_element);
            }
            if (PackData.matchType(_packDataObj.unpackFieldType().baseType_, (byte)3) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            _outErrMsg.set(_packDataObj.unpackString());
        } catch(PackException e) {
            return _retcode != 0 ? _retcode : -90006;
        }
        return _retcode;
    }

    /////////////////synchronous_method////////////////////////////
    public int getMeetingTopicUserTypes(long _uid, ArrayList<Integer> _types, MutableString _outErrMsg) {
        // Default timeout 10000 and throw flag true.
        return getMeetingTopicUserTypes(_uid, _types, _outErrMsg, 10000, true);
    }

    public int getMeetingTopicUserTypes(long _uid, ArrayList<Integer> _types, MutableString _outErrMsg, int _timeout, boolean _isThrow) {
        byte[] _input = __packGetMeetingTopicUserTypes(_uid);
        ResponseNode _responseData = invoke("MeetingTopic", "getMeetingTopicUserTypes", _input, _timeout, _isThrow);
        return __unpackGetMeetingTopicUserTypes(_responseData, _types, _outErrMsg);
    }

    /**
     * Single-long request, laid out exactly like __packGetMeetingTopicUserTypes.
     */
    public static byte[] __packGetMeetingTopicPriorityList(long _uid) {
        PackData _packDataObj = new PackData();
        int _metaSize = 2;
        byte[] _outData = new byte[PackData.getSize(_uid)+_metaSize];
        _packDataObj.resetOutBuff(_outData);
        _packDataObj.packByte((byte)1);
        _packDataObj.packByte((byte)2);
        _packDataObj.packLong(_uid);
        return _outData;
    }

    /**
     * At least two fields: a list of MeetingTopicPriorityInfo, then the message.
     */
    public static int __unpackGetMeetingTopicPriorityList(ResponseNode _responseData, ArrayList<MeetingTopicPriorityInfo> _priorityList, MutableString _outErrMsg) {
        int _retcode = _responseData.getRetcode();
        if (_retcode != 0) {
            return _retcode;
        }	
        PackData _packDataObj = new PackData();
        _packDataObj.resetInBuff(_responseData.getRspdata());
        try {
            _retcode = _packDataObj.unpackInt();
        } catch(PackException e) {
            return -90006;
        }
        try {
            byte _count;
            _count = _packDataObj.unpackByte();
            if (_count < 2) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (PackData.matchType(_packDataObj.unpackFieldType().baseType_, (byte)4) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int _priorityList1_size = _packDataObj.unpackInt();
            // Length outside 0..10485760 is rejected before reserving capacity.
            if (_priorityList1_size > 10485760 || _priorityList1_size < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
            _priorityList.ensureCapacity(_priorityList1_size);
            for (int i = 0; i < _priorityList1_size; i++) {
                MeetingTopicPriorityInfo _priorityList_element = new MeetingTopicPriorityInfo();
                _priorityList_element.unpackData(_packDataObj);
                // Appended in reply order after any existing entries.
                _priorityList.add(_priorityList_element);
            }
            if (PackData.matchType(_packDataObj.unpackFieldType().baseType_, (byte)3) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            _outErrMsg.set(_packDataObj.unpackString());
        } catch(PackException e) {
            return _retcode != 0 ? _retcode : -90006;
        }
        return _retcode;
    }

    /////////////////synchronous_method////////////////////////////
    public int getMeetingTopicPriorityList(long _uid, ArrayList<MeetingTopicPriorityInfo> _priorityList, MutableString _outErrMsg) {
        // Default timeout 10000 and throw flag true.
        return getMeetingTopicPriorityList(_uid, _priorityList, _outErrMsg, 10000, true);
    }

    public int getMeetingTopicPriorityList(long _uid, ArrayList<MeetingTopicPriorityInfo> _priorityList, MutableString _outErrMsg, int _timeout, boolean _isThrow) {
        byte[] _input = __packGetMeetingTopicPriorityList(_uid);
        ResponseNode _responseData = invoke("MeetingTopic", "getMeetingTopicPriorityList", _input, _timeout, _isThrow);
        return __unpackGetMeetingTopicPriorityList(_responseData, _priorityList, _outErrMsg);
    }

    /**
     * Two long fields, uid and then _id, each with its own tag. _metaSize 3 plus getSize(_id),
     * with getSize(_uid) added at allocation.
     */
    public static byte[] __packGetMeetingTopicPriority(long _uid, long _id) {
        PackData _packDataObj = new PackData();
        int _metaSize = 3;
        _metaSize += PackData.getSize(_id);
        byte[] _outData = new byte[PackData.getSize(_uid)+_metaSize];
        _packDataObj.resetOutBuff(_outData);
        _packDataObj.packByte((byte)2);
        _packDataObj.packByte((byte)2);
        _packDataObj.packLong(_uid);
        _packDataObj.packByte((byte)2);
        _packDataObj.packLong(_id);
        return _outData;
    }

    /**
     * At least two fields: a MeetingTopicPriorityInfo struct decoded into _priority, then the
     * message.
     */
    public static int __unpackGetMeetingTopicPriority(ResponseNode _responseData, MeetingTopicPriorityInfo _priority, MutableString _outErrMsg) {
        int _retcode = _responseData.getRetcode();
        if (_retcode != 0) {
            return _retcode;
        }	
        PackData _packDataObj = new PackData();
        _packDataObj.resetInBuff(_responseData.getRspdata());
        try {
            _retcode = _packDataObj.unpackInt();
        } catch(PackException e) {
            return -90006;
        }
        try {
            byte _count;
            _count = _packDataObj.unpackByte();
            if (_count < 2) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (PackData.matchType(_packDataObj.unpackFieldType().baseType_, (byte)6) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            // A null _priority is replaced locally; the struct bytes are consumed but nothing is
            // returned to the caller.
            if (_priority == null) _priority = new MeetingTopicPriorityInfo();
            _priority.unpackData(_packDataObj);
            if (PackData.matchType(_packDataObj.unpackFieldType().baseType_, (byte)3) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            _outErrMsg.set(_packDataObj.unpackString());
        } catch(PackException e) {
            return _retcode != 0 ? _retcode : -90006;
        }
        return _retcode;
    }

    /////////////////synchronous_method////////////////////////////
    public int getMeetingTopicPriority(long _uid, long _id, MeetingTopicPriorityInfo _priority, MutableString _outErrMsg) {
        // Default timeout 10000 and throw flag true.
        return getMeetingTopicPriority(_uid, _id, _priority, _outErrMsg, 10000, true);
    }

    public int getMeetingTopicPriority(long _uid, long _id, MeetingTopicPriorityInfo _priority, MutableString _outErrMsg, int _timeout, boolean _isThrow) {
        byte[] _input = __packGetMeetingTopicPriority(_uid, _id);
        ResponseNode _responseData = invoke("MeetingTopic", "getMeetingTopicPriority", _input, _timeout, _isThrow);
        return __unpackGetMeetingTopicPriority(_responseData, _priority, _outErrMsg);
    }

    /**
     * Count 2, uid, then a MeetingTopicPriorityInfo struct. Same struct type as
     * __packModMeetingTopicPriority, with a different leading long.
     */
    public static byte[] __packAddMeetingTopicPriority(long _uid, MeetingTopicPriorityInfo _info) {
        PackData _packDataObj = new PackData();
        int _metaSize = 3;
        _metaSize += _info.size();
        byte[] _outData = new byte[PackData.getSize(_uid)+_metaSize];
        _packDataObj.resetOutBuff(_outData);
        _packDataObj.packByte((byte)2);
        _packDataObj.packByte((byte)2);
        _packDataObj.packLong(_uid);
        _packDataObj.packByte((byte)6);
        _info.packData(_packDataObj);
        return _outData;
    }

    /**
     * At least two fields: the new id as a long into _outPriorityId, then the message.
     */
    public static int __unpackAddMeetingTopicPriority(ResponseNode _responseData, MutableLong _outPriorityId, MutableString _outErrMsg) {
        int _retcode = _responseData.getRetcode();
        if (_retcode != 0) {
            return _retcode;
        }	
        PackData _packDataObj = new PackData();
        _packDataObj.resetInBuff(_responseData.getRspdata());
        try {
            _retcode = _packDataObj.unpackInt();
        } catch(PackException e) {
            return -90006;
        }
        try {
            byte _count;
            _count = _packDataObj.unpackByte();
            if (_count < 2) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (PackData.matchType(_packDataObj.unpackFieldType().baseType_, (byte)2) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            _outPriorityId.set(_packDataObj.unpackLong());
            if (PackData.matchType(_packDataObj.unpackFieldType().baseType_, (byte)3) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            _outErrMsg.set(_packDataObj.unpackString());
        } catch(PackException e) {
            return _retcode != 0 ? _retcode : -90006;
        }
        return _retcode;
    }

    /////////////////synchronous_method////////////////////////////
    public int addMeetingTopicPriority(long _uid, MeetingTopicPriorityInfo _info, MutableLong _outPriorityId, MutableString _outErrMsg) {
        // Default timeout 10000 and throw flag true.
        return addMeetingTopicPriority(_uid, _info, _outPriorityId, _outErrMsg, 10000, true);
    }

    public int addMeetingTopicPriority(long _uid, MeetingTopicPriorityInfo _info, MutableLong _outPriorityId, MutableString _outErrMsg, int _timeout, boolean _isThrow) {
        byte[] _input = __packAddMeetingTopicPriority(_uid, _info);
        ResponseNode _responseData = invoke("MeetingTopic", "addMeetingTopicPriority", _input, _timeout, _isThrow);
        return __unpackAddMeetingTopicPriority(_responseData, _outPriorityId, _outErrMsg);
    }

    /**
     * The leading long is _priorityId, unlike __packAddMeetingTopicPriority, which sends the uid
     * there. The struct follows under the struct tag.
     */
    public static byte[] __packModMeetingTopicPriority(long _priorityId, MeetingTopicPriorityInfo _info) {
        PackData _packDataObj = new PackData();
        int _metaSize = 3;
        _metaSize += _info.size();
        byte[] _outData = new byte[PackData.getSize(_priorityId)+_metaSize];
        _packDataObj.resetOutBuff(_outData);
        _packDataObj.packByte((byte)2);
        _packDataObj.packByte((byte)2);
        _packDataObj.packLong(_priorityId);
        _packDataObj.packByte((byte)6);
        _info.packData(_packDataObj);
        return _outData;
    }

    /**
     * Message-only reply, requiring at least one field.
     */
    public static int __unpackModMeetingTopicPriority(ResponseNode _responseData, MutableString _outErrMsg) {
        int _retcode = _responseData.getRetcode();
        if (_retcode != 0) {
            return _retcode;
        }	
        PackData _packDataObj = new PackData();
        _packDataObj.resetInBuff(_responseData.getRspdata());
        try {
            _retcode = _packDataObj.unpackInt();
        } catch(PackException e) {
            return -90006;
        }
        try {
            byte _count;
            _count = _packDataObj.unpackByte();
            if (_count < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (PackData.matchType(_packDataObj.unpackFieldType().baseType_, (byte)3) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            _outErrMsg.set(_packDataObj.unpackString());
        } catch(PackException e) {
            return _retcode != 0 ? _retcode : -90006;
        }
        return _retcode;
    }

    /////////////////synchronous_method////////////////////////////
    public int modMeetingTopicPriority(long _priorityId, MeetingTopicPriorityInfo _info, MutableString _outErrMsg) {
        // Default timeout 10000 and throw flag true.
        return modMeetingTopicPriority(_priorityId, _info, _outErrMsg, 10000, true);
    }

    public int modMeetingTopicPriority(long _priorityId, MeetingTopicPriorityInfo _info, MutableString _outErrMsg, int _timeout, boolean _isThrow) {
        byte[] _input = __packModMeetingTopicPriority(_priorityId, _info);
        ResponseNode _responseData = invoke("MeetingTopic", "modMeetingTopicPriority", _input, _timeout, _isThrow);
        return __unpackModMeetingTopicPriority(_responseData, _outErrMsg);
    }

    /**
     * Two longs: uid, then the value passed as _topicId. _metaSize 3 plus getSize(_topicId).
     */
    public static byte[] __packDelMeetingTopicPriority(long _uid, long _topicId) {
        PackData _packDataObj = new PackData();
        int _metaSize = 3;
        _metaSize += PackData.getSize(_topicId);
        byte[] _outData = new byte[PackData.getSize(_uid)+_metaSize];
        _packDataObj.resetOutBuff(_outData);
        _packDataObj.packByte((byte)2);
        _packDataObj.packByte((byte)2);
        _packDataObj.packLong(_uid);
        _packDataObj.packByte((byte)2);
        _packDataObj.packLong(_topicId);
        return _outData;
    }

    /**
     * Message-only reply; a nonzero transport or service code is returned as is.
     */
    public static int __unpackDelMeetingTopicPriority(ResponseNode _responseData, MutableString _outErrMsg) {
        int _retcode = _responseData.getRetcode();
        if (_retcode != 0) {
            return _retcode;
        }	
        PackData _packDataObj = new PackData();
        _packDataObj.resetInBuff(_responseData.getRspdata());
        try {
            _retcode = _packDataObj.unpackInt();
        } catch(PackException e) {
            return -90006;
        }
        try {
            byte _count;
            _count = _packDataObj.unpackByte();
            if (_count < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (PackData.matchType(_packDataObj.unpackFieldType().baseType_, (byte)3) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            _outErrMsg.set(_packDataObj.unpackString());
        } catch(PackException e) {
            return _retcode != 0 ? _retcode : -90006;
        }
        return _retcode;
    }

    /////////////////synchronous_method////////////////////////////
    public int delMeetingTopicPriority(long _uid, long _topicId, MutableString _outErrMsg) {
        // Default timeout 10000 and throw flag true.
        return delMeetingTopicPriority(_uid, _topicId, _outErrMsg, 10000, true);
    }

    /**
     * Same pack, invoke, unpack order as every operation: packing finishes before the call, and
     * decoding works only on the reply invoke returns.
     */
    public int delMeetingTopicPriority(long _uid, long _topicId, MutableString _outErrMsg, int _timeout, boolean _isThrow) {
        byte[] _input = __packDelMeetingTopicPriority(_uid, _topicId);
        ResponseNode _responseData = invoke("MeetingTopic", "delMeetingTopicPriority", _input, _timeout, _isThrow);
        return __unpackDelMeetingTopicPriority(_responseData, _outErrMsg);
    }

}
