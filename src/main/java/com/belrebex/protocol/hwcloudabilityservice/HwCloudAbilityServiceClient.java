/*
 * Client for the service named HwCloudAbilityService, with the operations ocrGeneralText,
 * ocrIdCard, nlpTextTranslation, asrShortAudio and qabChat. Every operation takes the same path. A
 * static __pack method serializes the trace id and parameter struct into a byte array. The
 * blocking method sends it through the inherited invoke and decodes the reply with a static
 * __unpack method. The async_ method sends the same bytes through asyncCall with a callback. The
 * __unpack methods are static so that callbacks can decode replies without an instance, and get
 * hands out the one shared instance.
 */
package com.belrebex.protocol.hwcloudabilityservice;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.concurrent.locks.ReentrantLock;

public class HwCloudAbilityServiceClient extends AaceCaller {

  /**
   * Guards creation of the shared instance. It is taken only when the unlocked check in get finds
   * no instance yet.
   */
  private static ReentrantLock uniqLock_ = new ReentrantLock();
  private static volatile HwCloudAbilityServiceClient uniqInstance = null;

  /**
   * Double-checked lazy singleton; the field is volatile, so the unlocked first read sees a fully
   * built instance.
   */
  public static HwCloudAbilityServiceClient get() {
    if (uniqInstance != null) {
      return uniqInstance;
    }
    uniqLock_.lock();
    // Checked again under the lock, because another thread may have created the instance between
    // the first check and acquiring the lock. Without this check, two instances could be built.
    if (uniqInstance != null) {
      uniqLock_.unlock();
      return uniqInstance;
    }
    uniqInstance = new HwCloudAbilityServiceClient();
    uniqLock_.unlock();
    return uniqInstance;
  }

  
  /**
   * The request is a param count of 2, then the int traceId and the param struct, each preceded by
   * its type tag. The buffer is sized exactly: 3 bytes for the count and the two tags, plus both
   * payload sizes. For that reason param must be non-null, and its size() must match what its
   * packData writes.
   */
  public static byte[] __packOcrGeneralText(int traceId, OCRGeneralTextParam param) {
		PackData packData = new PackData();
		byte[] bytes = new byte[3 + PackData.getSize(traceId) + param.size()];
		packData.resetOutBuff(bytes);
		// param count
		packData.packByte((byte) 2);
		// param type: int
		packData.packByte((byte) 2);
		packData.packInt(traceId);
		// param type: struct
		packData.packByte((byte) 6);
		param.packData(packData);
		return bytes;
	}

	/**
	 * Uses a 10000 timeout and ingoreException true. result and msg are filled in place, and the
	 * int returned is the code from __unpackOcrGeneralText.
	 */
	public int ocrGeneralText(int traceId, OCRGeneralTextParam param, OCRGeneralTextResult result, ErrorMsg msg) {
		return ocrGeneralText(traceId, param, result, msg, 10000, true);
	}

	public int ocrGeneralText(int traceId, OCRGeneralTextParam param, OCRGeneralTextResult result, ErrorMsg msg, int timeout, boolean ingoreException) {
		byte[] request = __packOcrGeneralText(traceId, param);
		ResponseNode responseNode = invoke("HwCloudAbilityService", "ocrGeneralText", request, timeout, ingoreException);
		return __unpackOcrGeneralText(responseNode, result, msg);
	}

	/**
	 * When the transport code is nonzero, that code is returned unchanged and the body is never
	 * read. Otherwise the body is an int code, a param count, the result struct and then the
	 * ErrorMsg struct. On success the decoded int is returned even when it is nonzero, with result
	 * and msg filled. A null result or msg is replaced by a local object so that the stream is
	 * still read through, but the caller then receives none of those fields.
	 */
	public static int __unpackOcrGeneralText(ResponseNode responseNode, OCRGeneralTextResult result, ErrorMsg msg) {
		if (responseNode.getRetcode() != 0) {
			return responseNode.getRetcode();
		}
		PackData packData = new PackData();
		packData.resetInBuff(responseNode.getRspdata());
		// Preset so that a failure before the code is read yields -90006.
		int packRetcode = -90006;
		try {
			packRetcode = packData.unpackInt();
			int paramCount = packData.unpackByte();
			if (paramCount < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			if (result == null) {
				result = new OCRGeneralTextResult();
			}
			result.unpackData(packData);
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			if (msg == null) {
				msg = new ErrorMsg();
			}
			msg.unpackData(packData);
			return packRetcode;
		} catch (PackException packException) {
			if (packRetcode != 0) {
				return packRetcode;
			}
			return -90006;
		}
	}

	/**
	 * Same defaults as the blocking form. The boolean is whatever asyncCall reports, and the reply
	 * reaches the callback later instead of being returned here.
	 */
	public boolean async_ocrGeneralText(int traceId, OCRGeneralTextParam param, OcrGeneralTextCallback callback) {
		return async_ocrGeneralText(traceId, param, callback, 10000, true);
	}

	public boolean async_ocrGeneralText(int traceId, OCRGeneralTextParam param, OcrGeneralTextCallback callback, int timeout, boolean ingoreException) {
		byte[] request = __packOcrGeneralText(traceId, param);
		boolean result = asyncCall("HwCloudAbilityService", "ocrGeneralText", request, callback, timeout, ingoreException);
		return result;
	}
	/**
	 * Same layout as __packOcrGeneralText: count 2, then the tagged int traceId and the tagged
	 * param struct.
	 */
	public static byte[] __packOcrIdCard(int traceId, OCRIdCardParam param) {
		PackData packData = new PackData();
		byte[] bytes = new byte[3 + PackData.getSize(traceId) + param.size()];
		packData.resetOutBuff(bytes);
		// param count
		packData.packByte((byte) 2);
		// param type: int
		packData.packByte((byte) 2);
		packData.packInt(traceId);
		// param type: struct
		packData.packByte((byte) 6);
		param.packData(packData);
		return bytes;
	}

	public int ocrIdCard(int traceId, OCRIdCardParam param, OCRIdCardResult result, ErrorMsg msg) {
		return ocrIdCard(traceId, param, result, msg, 10000, true);
	}

	/**
	 * Sends the request through the inherited invoke under the service and method names, then
	 * decodes the reply into the caller's result and msg.
	 */
	public int ocrIdCard(int traceId, OCRIdCardParam param, OCRIdCardResult result, ErrorMsg msg, int timeout, boolean ingoreException) {
		byte[] request = __packOcrIdCard(traceId, param);
		ResponseNode responseNode = invoke("HwCloudAbilityService", "ocrIdCard", request, timeout, ingoreException);
		return __unpackOcrIdCard(responseNode, result, msg);
	}

	/**
	 * Parses the same reply layout as __unpackOcrGeneralText, except that the first struct is an
	 * OCRIdCardResult. The second struct is the ErrorMsg.
	 */
	public static int __unpackOcrIdCard(ResponseNode responseNode, OCRIdCardResult result, ErrorMsg msg) {
		if (responseNode.getRetcode() != 0) {
			return responseNode.getRetcode();
		}
		PackData packData = new PackData();
		packData.resetInBuff(responseNode.getRspdata());
		int packRetcode = -90006;
		try {
			packRetcode = packData.unpackInt();
			int paramCount = packData.unpackByte();
			if (paramCount < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			// Both params must carry the struct tag 6, and a mismatch on either one jumps to the
			// catch below.
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			if (result == null) {
				result = new OCRIdCardResult();
			}
			result.unpackData(packData);
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			if (msg == null) {
				msg = new ErrorMsg();
			}
			msg.unpackData(packData);
			return packRetcode;
		} catch (PackException packException) {
			if (packRetcode != 0) {
				return packRetcode;
			}
			return -90006;
		}
	}

	public boolean async_ocrIdCard(int traceId, OCRIdCardParam param, OcrIdCardCallback callback) {
		return async_ocrIdCard(traceId, param, callback, 10000, true);
	}

	/**
	 * Only the packing happens here. Decoding is left to the callback, which receives the raw
	 * response node.
	 */
	public boolean async_ocrIdCard(int traceId, OCRIdCardParam param, OcrIdCardCallback callback, int timeout, boolean ingoreException) {
		byte[] request = __packOcrIdCard(traceId, param);
		boolean result = asyncCall("HwCloudAbilityService", "ocrIdCard", request, callback, timeout, ingoreException);
		return result;
	}
	/**
	 * The buffer is 3 + PackData.getSize(traceId) + param.size(): one byte for the count and one
	 * tag byte each for the int and the struct.
	 */
	public static byte[] __packNlpTextTranslation(int traceId, NLPTextTranslationParam param) {
		PackData packData = new PackData();
		byte[] bytes = new byte[3 + PackData.getSize(traceId) + param.size()];
		packData.resetOutBuff(bytes);
		// param count
		packData.packByte((byte) 2);
		// param type: int
		packData.packByte((byte) 2);
		packData.packInt(traceId);
		// param type: struct
		packData.packByte((byte) 6);
		param.packData(packData);
		return bytes;
	}

	public int nlpTextTranslation(int traceId, NLPTextTranslationParam param, NLPTextTranslationResult result, ErrorMsg msg) {
		return nlpTextTranslation(traceId, param, result, msg, 10000, true);
	}

	public int nlpTextTranslation(int traceId, NLPTextTranslationParam param, NLPTextTranslationResult result, ErrorMsg msg, int timeout, boolean ingoreException) {
		byte[] request = __packNlpTextTranslation(traceId, param);
		ResponseNode responseNode = invoke("HwCloudAbilityService", "nlpTextTranslation", request, timeout, ingoreException);
		return __unpackNlpTextTranslation(responseNode, result, msg);
	}

	/**
	 * The int code is read first, so the reply order of code, count, result and msg must match
	 * what the server writes. A reordered reply shows up as a type mismatch and returns either
	 * -90006 or the code already read.
	 */
	public static int __unpackNlpTextTranslation(ResponseNode responseNode, NLPTextTranslationResult result, ErrorMsg msg) {
		if (responseNode.getRetcode() != 0) {
			return responseNode.getRetcode();
		}
		PackData packData = new PackData();
		packData.resetInBuff(responseNode.getRspdata());
		int packRetcode = -90006;
		try {
			packRetcode = packData.unpackInt();
			int paramCount = packData.unpackByte();
			// A reply declaring fewer than two params throws before any struct is touched. After
			// the first unpackInt succeeds, the catch returns that code, or -90006 when the code
			// is 0.
			if (paramCount < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			if (result == null) {
				result = new NLPTextTranslationResult();
			}
			result.unpackData(packData);
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			if (msg == null) {
				msg = new ErrorMsg();
			}
			msg.unpackData(packData);
			return packRetcode;
		} catch (PackException packException) {
			if (packRetcode != 0) {
				return packRetcode;
			}
			return -90006;
		}
	}

	public boolean async_nlpTextTranslation(int traceId, NLPTextTranslationParam param, NlpTextTranslationCallback callback) {
		return async_nlpTextTranslation(traceId, param, callback, 10000, true);
	}

	public boolean async_nlpTextTranslation(int traceId, NLPTextTranslationParam param, NlpTextTranslationCallback callback, int timeout, boolean ingoreException) {
		byte[] request = __packNlpTextTranslation(traceId, param);
		boolean result = asyncCall("HwCloudAbilityService", "nlpTextTranslation", request, callback, timeout, ingoreException);
		return result;
	}
	/**
	 * Serializes the speech-recognition request in the shared layout. The count byte and two tags
	 * account for the leading 3 in the buffer size.
	 */
	public static byte[] __packAsrShortAudio(int traceId, ASRShortAudioParam param) {
		PackData packData = new PackData();
		byte[] bytes = new byte[3 + PackData.getSize(traceId) + param.size()];
		packData.resetOutBuff(bytes);
		// param count
		packData.packByte((byte) 2);
		// param type: int
		packData.packByte((byte) 2);
		packData.packInt(traceId);
		// param type: struct
		packData.packByte((byte) 6);
		param.packData(packData);
		return bytes;
	}

	public int asrShortAudio(int traceId, ASRShortAudioParam param, ASRShortAudioResult result, ErrorMsg msg) {
		return asrShortAudio(traceId, param, result, msg, 10000, true);
	}

	/**
	 * Passes the caller's timeout and ingoreException straight to invoke. The decoded result lands
	 * in the ASRShortAudioResult the caller supplies.
	 */
	public int asrShortAudio(int traceId, ASRShortAudioParam param, ASRShortAudioResult result, ErrorMsg msg, int timeout, boolean ingoreException) {
		byte[] request = __packAsrShortAudio(traceId, param);
		ResponseNode responseNode = invoke("HwCloudAbilityService", "asrShortAudio", request, timeout, ingoreException);
		return __unpackAsrShortAudio(responseNode, result, msg);
	}

	/**
	 * Decodes an ASRShortAudioResult followed by an ErrorMsg. AsrShortAudioCallback also calls
	 * this for async replies, so both paths decode the same way.
	 */
	public static int __unpackAsrShortAudio(ResponseNode responseNode, ASRShortAudioResult result, ErrorMsg msg) {
		if (responseNode.getRetcode() != 0) {
			return responseNode.getRetcode();
		}
		PackData packData = new PackData();
		packData.resetInBuff(responseNode.getRspdata());
		int packRetcode = -90006;
		try {
			packRetcode = packData.unpackInt();
			int paramCount = packData.unpackByte();
			if (paramCount < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			if (result == null) {
				result = new ASRShortAudioResult();
			}
			// Reads the trace id and the nested ASRResult, which must sit in that order inside
			// this struct.
			result.unpackData(packData);
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			if (msg == null) {
				msg = new ErrorMsg();
			}
			msg.unpackData(packData);
			return packRetcode;
		} catch (PackException packException) {
			if (packRetcode != 0) {
				return packRetcode;
			}
			return -90006;
		}
	}

	public boolean async_asrShortAudio(int traceId, ASRShortAudioParam param, AsrShortAudioCallback callback) {
		return async_asrShortAudio(traceId, param, callback, 10000, true);
	}

	/**
	 * The callback's __process calls __unpackAsrShortAudio with fresh objects, so an async reply
	 * is decoded exactly as a blocking one.
	 */
	public boolean async_asrShortAudio(int traceId, ASRShortAudioParam param, AsrShortAudioCallback callback, int timeout, boolean ingoreException) {
		byte[] request = __packAsrShortAudio(traceId, param);
		boolean result = asyncCall("HwCloudAbilityService", "asrShortAudio", request, callback, timeout, ingoreException);
		return result;
	}
	/**
	 * Chat requests use the same two-param layout as the other operations: a tagged int traceId,
	 * then the tagged QABChatParam struct.
	 */
	public static byte[] __packQabChat(int traceId, QABChatParam param) {
		PackData packData = new PackData();
		byte[] bytes = new byte[3 + PackData.getSize(traceId) + param.size()];
		packData.resetOutBuff(bytes);
		// param count
		packData.packByte((byte) 2);
		// param type: int
		packData.packByte((byte) 2);
		packData.packInt(traceId);
		// param type: struct
		packData.packByte((byte) 6);
		param.packData(packData);
		return bytes;
	}

	public int qabChat(int traceId, QABChatParam param, QABChatResult result, ErrorMsg msg) {
		return qabChat(traceId, param, result, msg, 10000, true);
	}

	/**
	 * Sends the packed chat request through invoke and decodes the reply into the caller's result
	 * and msg.
	 */
	public int qabChat(int traceId, QABChatParam param, QABChatResult result, ErrorMsg msg, int timeout, boolean ingoreException) {
		byte[] request = __packQabChat(traceId, param);
		ResponseNode responseNode = invoke("HwCloudAbilityService", "qabChat", request, timeout, ingoreException);
		return __unpackQabChat(responseNode, result, msg);
	}

	/**
	 * Decodes a QABChatResult and then an ErrorMsg. If either struct's own unpackData throws, the
	 * catch below chooses the code returned.
	 */
	public static int __unpackQabChat(ResponseNode responseNode, QABChatResult result, ErrorMsg msg) {
		if (responseNode.getRetcode() != 0) {
			return responseNode.getRetcode();
		}
		PackData packData = new PackData();
		packData.resetInBuff(responseNode.getRspdata());
		int packRetcode = -90006;
		try {
			packRetcode = packData.unpackInt();
			int paramCount = packData.unpackByte();
			if (paramCount < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			if (result == null) {
				result = new QABChatResult();
			}
			result.unpackData(packData);
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			if (msg == null) {
				msg = new ErrorMsg();
			}
			msg.unpackData(packData);
			return packRetcode;
		} catch (PackException packException) {
			if (packRetcode != 0) {
				return packRetcode;
			}
			return -90006;
		}
	}

	public boolean async_qabChat(int traceId, QABChatParam param, QabChatCallback callback) {
		return async_qabChat(traceId, param, callback, 10000, true);
	}

	/**
	 * Returns the flag from asyncCall. The chat reply is delivered to the QabChatCallback instead
	 * of into a result object here.
	 */
	public boolean async_qabChat(int traceId, QABChatParam param, QabChatCallback callback, int timeout, boolean ingoreException) {
		byte[] request = __packQabChat(traceId, param);
		boolean result = asyncCall("HwCloudAbilityService", "qabChat", request, callback, timeout, ingoreException);
		return result;
	}
}
