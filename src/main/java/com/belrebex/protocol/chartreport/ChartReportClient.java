/*
 * Client stub for the ChartReport remote service. Each operation has a static __pack method that
 * encodes its arguments into an exactly sized byte array and a static __unpack method that turns a
 * ResponseNode into a status code plus filled output objects. Blocking overloads run pack, invoke
 * and unpack in sequence, while async_ overloads send the same bytes through asyncCall with a
 * callback. The callback classes reuse the static __unpack methods, so both paths decode replies
 * the same way. Every encoded message starts with a field-count byte, followed by a type tag byte
 * before each value, and instances are shared through the lazily created object returned by get().
 */
package com.belrebex.protocol.chartreport;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableString;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Inherits invoke and asyncCall from AaceCaller; every operation here addresses the service name
 * "ChartReport" with the operation name as the method string.
 */
public class ChartReportClient extends AaceCaller {
    /**
     * Guards creation of uniqInstance in get(), and is held only while the second null check and
     * construction run.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    /**
     * volatile, so a thread taking the unlocked fast path in get() sees a fully published
     * instance.
     */
    private static volatile ChartReportClient uniqInstance = null;

    /**
     * Returns the shared client, creating it on first use with double-checked locking: the
     * unlocked check serves the common case, and the check repeated under the lock stops two
     * racing threads from each constructing an instance.
     */
    public static ChartReportClient get() {
        if (uniqInstance != null) {
            return uniqInstance;
        }
        uniqLock_.lock();
        // Another thread may have created the instance while this one waited for the lock.
        if (uniqInstance != null) {
            uniqLock_.unlock();
            return uniqInstance;
        }
        uniqInstance = new ChartReportClient();
        uniqLock_.unlock();
        return uniqInstance;
    }

    /**
     * Encodes the two scalar arguments as count byte 2, then a tag and value for uid, then a tag
     * and value for type.
     */
    public static byte[] __packGetReportDept(long uid, int type) {
    	PackData packData = new PackData();
		// Three overhead bytes (one field-count byte plus one tag byte per argument), plus each
		// value's encoded width from PackData.getSize, so the writes fill the array exactly.
		byte[] data = new byte[3+PackData.getSize(uid)+PackData.getSize(type)];
		packData.resetOutBuff(data);
		packData.packByte((byte)2);
		packData.packByte((byte)2);
		packData.packLong(uid);
		packData.packByte((byte)2);
		packData.packInt(type);
		return data;
    }

    /**
     * Decodes a getReportDept reply. A nonzero transport retcode is returned before any payload is
     * read; otherwise the payload holds the server status int, a field-count byte, a ReportDept
     * list and a ReportResult struct. Entries are appended to _return, which must be non-null, and
     * its existing entries are kept. If decoding fails midway, _return may already hold the
     * entries decoded so far.
     */
    public static int __unpackGetReportDept(final ResponseNode __rsp, final ArrayList<ReportDept> _return, ReportResult result) {
        int __ret = __rsp.getRetcode();
        if (__ret != 0)
            return __ret;
        PackData packData = new PackData();
		packData.resetInBuff(__rsp.getRspdata());
		try{
			// Server-side status, which becomes the return value when the rest decodes and also
			// when decoding fails after this point.
			__ret = packData.unpackInt();
		}catch(PackException e){
			// No status could be read, so -90006 is returned instead.
			return -90006;
		}
		try{
			// Replies carrying fewer than two fields are rejected.
			int fieldCount = packData.unpackByte();
			if(fieldCount < 2)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			// The first field must carry the list tag, and the element count follows it.
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			int listLen = packData.unpackInt();
			// Counts outside 0 to 10485760 (10*1024*1024) are treated as corrupt, so
			// ensureCapacity cannot be driven to an arbitrary allocation by a bad length.
			if(listLen > 10*1024*1024 || listLen < 0 )
				throw new PackException(3,"PACK_LENGTH_ERROR");
			_return.ensureCapacity(listLen);
			for(int idx = 0;idx<listLen;idx++){
				ReportDept reportDept = new ReportDept();
				reportDept.unpackData(packData);
				_return.add(reportDept);
			}	
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)6))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			// When the caller passes null, a throwaway ReportResult still reads and validates the
			// struct, but the decoded values never reach the caller.
			if (result == null)
				result = new ReportResult();
			result.unpackData(packData);
		}catch(PackException e){
			if (__ret != 0)
				return __ret;
			return -90006;
		}
        return __ret;
    }

    /**
     * Blocking call with the default retry_times of 10000 and use_ssl set to true.
     */
    public int getReportDept(long uid, int type, final ArrayList<ReportDept> _return, ReportResult result) {
        return getReportDept(uid, type, _return, result, 10000, true);
    }

    /**
     * Packs the arguments, sends them with invoke and decodes the ResponseNode; the int result is
     * the transport retcode, the server status, or -90006 when the reply cannot be decoded.
     */
    public int getReportDept(long uid, int type, final ArrayList<ReportDept> _return, ReportResult result, int retry_times, boolean use_ssl) {
        byte[] data = __packGetReportDept(uid, type);
        ResponseNode packData = invoke("ChartReport", "getReportDept", data, retry_times, use_ssl);
        return __unpackGetReportDept(packData, _return, result);
    }

    /**
     * Asynchronous form with the same defaults; the reply is decoded later by the callback's
     * __process.
     */
    public boolean async_getReportDept(long uid, int type, GetReportDeptCallback callback) {
        return async_getReportDept(uid, type, callback, 10000, true);
    }

    /**
     * Returns whatever asyncCall reports for submitting the request, while the status of the
     * remote call itself reaches the callback.
     */
    public boolean async_getReportDept(long uid, int type, final GetReportDeptCallback callback, int retry_times, boolean use_ssl) {
        byte[] data = __packGetReportDept(uid, type);
        return asyncCall("ChartReport", "getReportDept", data, callback, retry_times, use_ssl);
    }

    /**
     * Encodes one struct argument as count byte 1 and a tag byte, followed by the query's own
     * packed fields.
     */
    public static byte[] __packGetReportDataList(final ReportDataQuery argv) {
	    PackData packData = new PackData();
	    // Two overhead bytes (count plus tag) plus the struct's self-reported size; argv must be
	    // non-null.
	    byte[] data = new byte[2+argv.size()];
	    packData.resetOutBuff(data);
	    packData.packByte((byte)1);
	    packData.packByte((byte)6);
	    argv.packData(packData);
	    return data;
    }

    /**
     * Same layout and error rules as __unpackGetReportDept, except that the first field is a
     * ReportDataList struct decoded in place into argv.
     */
    public static int __unpackGetReportDataList(final ResponseNode __rsp, ReportDataList argv, final ReportResult result) {
        int __ret = __rsp.getRetcode();
        if (__ret != 0)
            return __ret;
        PackData packData = new PackData();
		packData.resetInBuff(__rsp.getRspdata());
		try{
			__ret = packData.unpackInt();
		}catch(PackException e){
			return -90006;
		}
		try{
			int fieldCount = packData.unpackByte();
			if(fieldCount < 2)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)6))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			// A null argv is replaced by a local instance, so the list is decoded and validated
			// but not returned to the caller.
			if(argv == null)
				argv = new ReportDataList();
			argv.unpackData(packData);
			
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)6))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			// Copied to a local because result is final; a null result is handled the same way as
			// a null argv.
			ReportResult reportResult = result;
			if (reportResult == null)
				reportResult = new ReportResult();
			reportResult.unpackData(packData);
		}catch(PackException e){
			if (__ret != 0)
				return __ret;
			return -90006;
		}
        return __ret;
    }

    /**
     * Defaults of 10000 retries and use_ssl true; _return is filled in place.
     */
    public int getReportDataList(final ReportDataQuery argv, ReportDataList _return, final ReportResult result) {
        return getReportDataList(argv, _return, result, 10000, true);
    }

    public int getReportDataList(final ReportDataQuery argv, ReportDataList _return,final ReportResult result, int retry_times, boolean use_ssl) {
        byte[] data = __packGetReportDataList(argv);
        ResponseNode packData = invoke("ChartReport", "getReportDataList", data, retry_times, use_ssl);
        return __unpackGetReportDataList(packData, _return, result);
    }

    public boolean async_getReportDataList(final ReportDataQuery argv, GetReportDataListCallback callback) {
        return async_getReportDataList(argv, callback, 10000, true);
    }

    public boolean async_getReportDataList(final ReportDataQuery argv, GetReportDataListCallback callback, int retry_times, boolean use_ssl) {
        byte[] data = __packGetReportDataList(argv);
        return asyncCall("ChartReport", "getReportDataList", data, callback, retry_times, use_ssl);
    }

    /**
     * Encodes reportId then cid, each as a tag byte and a long, after a count byte of 2.
     */
    public static byte[] __packGetReportDetail(final long reportId, final long cid) {
    	PackData packData = new PackData();
		byte[] data = new byte[3+PackData.getSize(reportId)+PackData.getSize(cid)];
		packData.resetOutBuff(data);
		packData.packByte((byte)2);
		packData.packByte((byte)2);
		packData.packLong(reportId);
		packData.packByte((byte)2);
		packData.packLong(cid);
		return data;
    }

    /**
     * Decodes a ReportDetailMap struct into argv followed by a ReportResult, with the same
     * retcode, status and -90006 rules as the other decoders.
     */
    public static int __unpackGetReportDetail(final ResponseNode __rsp, ReportDetailMap argv, final ReportResult result) {
        int __ret = __rsp.getRetcode();
        if (__ret != 0)
            return __ret;
        PackData packData = new PackData();
		packData.resetInBuff(__rsp.getRspdata());
		try{
			__ret = packData.unpackInt();
		}catch(PackException e){
			return -90006;
		}
		try{
			int fieldCount = packData.unpackByte();
			if(fieldCount < 2)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)6))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			if(argv == null)
				argv = new ReportDetailMap();
			argv.unpackData(packData);
			
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)6))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			ReportResult reportResult = result;
			if (reportResult == null)
				reportResult = new ReportResult();
			reportResult.unpackData(packData);
		}catch(PackException e){
			if (__ret != 0)
				return __ret;
			return -90006;
		}
        return __ret;
    }

    public int getReportDetail(final long reportId, final long cid, ReportDetailMap _return, final ReportResult result) {
        return getReportDetail(reportId, cid, _return, result, 10000, true);
    }

    public int getReportDetail(final long reportId, final long cid,  ReportDetailMap _return, final ReportResult result, int retry_times, boolean use_ssl) {
        byte[] data = __packGetReportDetail(reportId, cid);
        ResponseNode packData = invoke("ChartReport", "getReportDetail", data, retry_times, use_ssl);
        return __unpackGetReportDetail(packData, _return, result);
    }

    public boolean async_getReportDetail(final long reportId, final long cid, GetReportDetailCallback callback) {
        return async_getReportDetail(reportId, cid, callback, 10000, true);
    }

    public boolean async_getReportDetail(final long reportId, final long cid, GetReportDetailCallback callback, int retry_times, boolean use_ssl) {
        byte[] data = __packGetReportDetail(reportId, cid);
        return asyncCall("ChartReport", "getReportDetail", data, callback, retry_times, use_ssl);
    }

    /**
     * Produces the same bytes as __packGetReportDataList for the same query; only the method name
     * passed to invoke or asyncCall differs.
     */
    public static byte[] __packGetTopicList(final ReportDataQuery argv) {
	    PackData packData = new PackData();
	    byte[] data = new byte[2+argv.size()];
	    packData.resetOutBuff(data);
	    packData.packByte((byte)1);
	    packData.packByte((byte)6);
	    argv.packData(packData);
	    return data;
    }

    /**
     * Decodes a TopicData list appended to _return, then a ReportResult; the list bound and the
     * partial-fill behaviour match __unpackGetReportDept.
     */
    public static int __unpackGetTopicList(final ResponseNode __rsp, ArrayList<TopicData> _return, final ReportResult result) {
        int __ret = __rsp.getRetcode();
        if (__ret != 0)
            return __ret;
        PackData packData = new PackData();
		packData.resetInBuff(__rsp.getRspdata());
		try{
			__ret = packData.unpackInt();
		}catch(PackException e){
			return -90006;
		}
		try{
			int fieldCount = packData.unpackByte();
			if(fieldCount < 2)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			int listLen = packData.unpackInt();
			if(listLen > 10*1024*1024 || listLen < 0 )
				throw new PackException(3,"PACK_LENGTH_ERROR");
			_return.ensureCapacity(listLen);
			for(int idx = 0;idx<listLen;idx++){
				TopicData topicData = new TopicData();
				topicData.unpackData(packData);
				_return.add(topicData);
			}
			
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)6))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			ReportResult reportResult = result;
			if (reportResult == null)
				reportResult = new ReportResult();
			reportResult.unpackData(packData);
		}catch(PackException e){
			if (__ret != 0)
				return __ret;
			return -90006;
		}
        return __ret;
    }

    public int getTopicList(final ReportDataQuery argv, ArrayList<TopicData> _return, final ReportResult result) {
        return getTopicList(argv, _return, result, 10000, true);
    }

    public int getTopicList(final ReportDataQuery argv, ArrayList<TopicData> _return, final ReportResult result, int retry_times, boolean use_ssl) {
        byte[] data = __packGetTopicList(argv);
        ResponseNode packData = invoke("ChartReport", "getTopicList", data, retry_times, use_ssl);
        return __unpackGetTopicList(packData, _return, result);
    }

    public boolean async_getTopicList(final ReportDataQuery argv, GetTopicListCallback callback) {
        return async_getTopicList(argv, callback, 10000, true);
    }

    public boolean async_getTopicList(final ReportDataQuery argv, GetTopicListCallback callback, int retry_times, boolean use_ssl) {
        byte[] data = __packGetTopicList(argv);
        return asyncCall("ChartReport", "getTopicList", data, callback, retry_times, use_ssl);
    }

    /**
     * Encodes cid first and topicId second, each as a tag plus a long, after a count byte of 2.
     */
    public static byte[] __packGetTopicById(final long cid, final long topicId) {
    	PackData packData = new PackData();
		byte[] data = new byte[3+PackData.getSize(cid)+PackData.getSize(topicId)];
		packData.resetOutBuff(data);
		packData.packByte((byte)2);
		packData.packByte((byte)2);
		packData.packLong(cid);
		packData.packByte((byte)2);
		packData.packLong(topicId);
		return data;
    }

    /**
     * Decodes a TopicContent struct into argv (or into a discarded local when argv is null),
     * followed by the ReportResult.
     */
    public static int __unpackGetTopicById(final ResponseNode __rsp, TopicContent argv, final ReportResult result) {
        int __ret = __rsp.getRetcode();
        if (__ret != 0)
            return __ret;
        PackData packData = new PackData();
		packData.resetInBuff(__rsp.getRspdata());
		try{
			__ret = packData.unpackInt();
		}catch(PackException e){
			return -90006;
		}
		try{
			int fieldCount = packData.unpackByte();
			if(fieldCount < 2)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)6))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			if(argv == null)
				argv = new TopicContent();
			argv.unpackData(packData);
			
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)6))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			ReportResult reportResult = result;
			if (reportResult == null)
				reportResult = new ReportResult();
			reportResult.unpackData(packData);
		}catch(PackException e){
			if (__ret != 0)
				return __ret;
			return -90006;
		}
        return __ret;
    }

    public int getTopicById(long cid, long topicId, TopicContent _return, ReportResult result) {
        return getTopicById(cid, topicId, _return, result, 10000, true);
    }

    public int getTopicById(final long cid, final long topicId, TopicContent _return, final ReportResult result, int retry_times, boolean use_ssl) {
        byte[] data = __packGetTopicById(cid, topicId);
        ResponseNode packData = invoke("ChartReport", "getTopicById", data, retry_times, use_ssl);
        return __unpackGetTopicById(packData, _return, result);
    }

    public boolean async_getTopicById(final long cid, final long topicId, GetTopicByIdCallback callback) {
        return async_getTopicById(cid, topicId, callback, 10000, true);
    }

    public boolean async_getTopicById(final long cid, final long topicId, GetTopicByIdCallback callback, int retry_times, boolean use_ssl) {
        byte[] data = __packGetTopicById(cid, topicId);
        return asyncCall("ChartReport", "getTopicById", data, callback, retry_times, use_ssl);
    }

    /**
     * Encodes cid as a long and filename as a string, each after its own tag byte.
     */
    public static byte[] __packDownloadTopicAnnex(final long cid, final String filename) {
    	PackData packData = new PackData();
		byte[] data = new byte[3+PackData.getSize(cid)+PackData.getSize(filename)];
		packData.resetOutBuff(data);
		packData.packByte((byte)2);
		packData.packByte((byte)2);
		packData.packLong(cid);
		// Tag written before the string value, distinct from the one used before the long.
		packData.packByte((byte)3);
		packData.packString(filename);
		return data;
    }

    /**
     * Decodes the string reply into url, then the ReportResult; url is dereferenced directly, so
     * callers must pass an instance.
     */
    public static int __unpackDownloadTopicAnnex(final ResponseNode __rsp, MutableString url, final ReportResult result) {
        int __ret = __rsp.getRetcode();
        if (__ret != 0)
            return __ret;
        PackData packData = new PackData();
		packData.resetInBuff(__rsp.getRspdata());
		try{
			__ret = packData.unpackInt();
		}catch(PackException e){
			return -90006;
		}
		try{
			int fieldCount = packData.unpackByte();
			if(fieldCount < 2)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			// The first reply field must carry the same tag used when packing filename as a
			// string.
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			url.set(packData.unpackString());
			
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)6))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			ReportResult reportResult = result;
			if (reportResult == null)
				reportResult = new ReportResult();
			reportResult.unpackData(packData);
		}catch(PackException e){
			if (__ret != 0)
				return __ret;
			return -90006;
		}
        return __ret;
    }

    /**
     * Blocking form with default retries and SSL; the returned string is read afterwards from
     * url.get().
     */
    public int downloadTopicAnnex(long cid, String filename, MutableString url, ReportResult result) {
        return downloadTopicAnnex(cid, filename, url, result, 10000, true);
    }

    public int downloadTopicAnnex(final long cid, final String filename, MutableString url, final ReportResult result, int retry_times, boolean use_ssl) {
        byte[] data = __packDownloadTopicAnnex(cid, filename);
        ResponseNode packData = invoke("ChartReport", "downloadTopicAnnex", data, retry_times, use_ssl);
        return __unpackDownloadTopicAnnex(packData, url, result);
    }

    public boolean async_downloadTopicAnnex(final long cid, final String filename, DownloadTopicAnnexCallback callback) {
        return async_downloadTopicAnnex(cid, filename, callback, 10000, true);
    }

    public boolean async_downloadTopicAnnex(final long cid, final String filename, DownloadTopicAnnexCallback callback, int retry_times, boolean use_ssl) {
        byte[] data = __packDownloadTopicAnnex(cid, filename);
        return asyncCall("ChartReport", "downloadTopicAnnex", data, callback, retry_times, use_ssl);
    }

}
