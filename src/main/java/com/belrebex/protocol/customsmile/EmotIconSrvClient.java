/*
 * Client for the remote EmotIconSrv service, offering addEmotIcon, delEmotIcon, move2Front and
 * getAllEmotIcon. For each operation, a static __pack method serialises the arguments into an
 * exact-size byte array, and a static __unpack method turns a ResponseNode into an int return code
 * plus output values. The blocking form calls invoke between those two steps, and the async form
 * hands the packed bytes and a callback to asyncCall. The callback classes reuse the same static
 * __unpack methods, so blocking and async calls decode responses the same way, and the short
 * overloads fill in timeout_ 10000 and newline_ true.
 */
package com.belrebex.protocol.customsmile;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableLong;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class EmotIconSrvClient extends AaceCaller {

	/**
	 * Guards creation of the shared instance in get(); volatile on uniqInstance lets the unlocked
	 * fast path see a fully constructed object.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	private static volatile EmotIconSrvClient uniqInstance = null;

	public EmotIconSrvClient() {
	}

	/**
	 * Double-checked lazy init: the first null check skips the lock once an instance exists, and
	 * the second, under the lock, stops two racing threads from each creating one. The public
	 * constructor still allows separate instances outside this accessor.
	 */
	public static EmotIconSrvClient get() {
		if (uniqInstance != null) {
			return uniqInstance;
		}

		uniqLock_.lock();
		if (uniqInstance != null) {
			uniqLock_.unlock();
			return uniqInstance;
		}

		uniqInstance = new EmotIconSrvClient();
		uniqLock_.unlock();
		return uniqInstance;
	}

	/**
	 * detail_ must be non-null, since its size() is called before anything is written.
	 */
	public static byte[] __packAddEmotIcon(IconDetail detail_) {
		PackData pkd_ = new PackData();

		// Two bytes for the leading count byte 1 and type tag 6, then the struct; the array has no
		// slack, so detail_.size() must equal exactly what packData writes.
		byte[] buff_ = new byte[2 + detail_.size()];
		pkd_.resetOutBuff(buff_);
		pkd_.packByte((byte) 1);
		pkd_.packByte((byte) 6);
		detail_.packData(pkd_);

		return buff_;
	}

	/**
	 * Decoding runs in two stages. A non-zero retcode on the node is returned untouched; otherwise
	 * the body starts with the server's own int return code, followed by a one-field block holding
	 * the new id, and iconId_ is set only when that block decodes.
	 */
	public static int __unpackAddEmotIcon(ResponseNode responseNode_,
			MutableLong iconId_) {
		int retcode_ = responseNode_.getRetcode();

		if (retcode_ != 0) {
			return retcode_;
		}
		PackData pkd_ = new PackData();
		pkd_.resetInBuff(responseNode_.getRspdata());
		try {
			retcode_ = pkd_.unpackInt();
		} catch (PackException packException) {
			// A body too short to hold even the return code maps to -90006.
			return -90006;
		}
		try {
			int flen_ = pkd_.unpackByte();

			// At least one field must be present; any later fields are not read.
			if (flen_ < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!PackData.matchType(pkd_.unpackFieldType().baseType_,
					(byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			iconId_.set(pkd_.unpackLong());

		} catch (PackException packException) {
			// A decode failure becomes -90006 only when the server reported success; a non-zero
			// server code is returned as it is, and iconId_ may be left unset.
			if (retcode_ == 0) {
				return -90006;
			}
		}

		return retcode_;
	}

	/**
	 * Blocking call with the defaults; the result code comes from __unpackAddEmotIcon and the new
	 * id is left in iconId_.
	 */
	public int addEmotIcon(IconDetail detail_, MutableLong iconId_) {
		return addEmotIcon(detail_, iconId_, 10000, true);
	}

	public int addEmotIcon(IconDetail detail_, MutableLong iconId_,
			int timeout_, boolean newline_) {

		byte[] __pkdata = EmotIconSrvClient.__packAddEmotIcon(detail_);
		ResponseNode responseNode_ = invoke("EmotIconSrv", "addEmotIcon",
				__pkdata, timeout_, newline_);
		return EmotIconSrvClient.__unpackAddEmotIcon(responseNode_, iconId_);
	}

	public boolean async_addEmotIcon(IconDetail detail_,
			AddEmotIconCallback callback_) {
		return async_addEmotIcon(detail_, callback_, 10000, true);
	}

	/**
	 * The boolean comes from asyncCall; the decoded result reaches callback_ later through
	 * AddEmotIconCallback.__process.
	 */
	public boolean async_addEmotIcon(IconDetail detail_,
			AddEmotIconCallback callback_, int timeout_, boolean newline_) {

		byte[] __pkdata = EmotIconSrvClient.__packAddEmotIcon(detail_);
		return asyncCall("EmotIconSrv", "addEmotIcon", __pkdata, callback_,
				timeout_, newline_);
	}

	/**
	 * Layout: count byte 1, then tag 4 (the tag __unpackGetAllEmotIcon checks before a list
	 * length), then element tag 2, then the list length and each id. A null list is sent as a
	 * single 0 byte in place of the length, with no elements.
	 */
	public static byte[] __packDelEmotIcon(ArrayList<Long> iconId_) {
		PackData pkd_ = new PackData();

		// The 3 covers the fixed header. For example, null gives 3 + 1 = 4 bytes, and a two-id
		// list gives 3 + getSize(2) plus getSize of each id.
		int bufflen_ = 3;
		if (iconId_ == null) {
			bufflen_ += 1;
		} else {
			bufflen_ += PackData.getSize(iconId_.size());
			for (int i_ = 0; i_ < iconId_.size(); ++i_) {
				// Elements must be non-null, because longValue() is called on each one.
				bufflen_ += PackData.getSize(iconId_.get(i_).longValue());
			}
		}
		byte[] buff_ = new byte[bufflen_];
		pkd_.resetOutBuff(buff_);
		pkd_.packByte((byte) 1);
		pkd_.packByte((byte) 4);
		pkd_.packByte((byte) 2);
		if (iconId_ == null) {
			pkd_.packByte((byte) 0);
		} else {
			pkd_.packInt(iconId_.size());
			for (int i_ = 0; i_ < iconId_.size(); ++i_) {
				pkd_.packLong(iconId_.get(i_));
			}
		}

		return buff_;
	}

	/**
	 * Only the server's return code is read from the body, and a non-zero node retcode
	 * short-circuits before that read.
	 */
	public static int __unpackDelEmotIcon(ResponseNode responseNode_) {
		int retcode_ = responseNode_.getRetcode();

		if (retcode_ != 0) {
			return retcode_;
		}
		PackData pkd_ = new PackData();
		pkd_.resetInBuff(responseNode_.getRspdata());
		try {
			retcode_ = pkd_.unpackInt();
		} catch (PackException packException) {
			// retcode_ is always still 0 when this catch runs, so an unreadable body yields
			// -90006.
			if (retcode_ == 0) {
				return -90006;
			}
		}

		return retcode_;
	}

	/**
	 * Default overload: timeout_ 10000, newline_ true.
	 */
	public int delEmotIcon(ArrayList<Long> iconId_) {
		return delEmotIcon(iconId_, 10000, true);
	}

	public int delEmotIcon(ArrayList<Long> iconId_, int timeout_,
			boolean newline_) {

		byte[] __pkdata = EmotIconSrvClient.__packDelEmotIcon(iconId_);
		ResponseNode responseNode_ = invoke("EmotIconSrv", "delEmotIcon",
				__pkdata, timeout_, newline_);
		return EmotIconSrvClient.__unpackDelEmotIcon(responseNode_);
	}

	public boolean async_delEmotIcon(ArrayList<Long> iconId_,
			DelEmotIconCallback callback_) {
		return async_delEmotIcon(iconId_, callback_, 10000, true);
	}

	public boolean async_delEmotIcon(ArrayList<Long> iconId_,
			DelEmotIconCallback callback_, int timeout_, boolean newline_) {

		byte[] __pkdata = EmotIconSrvClient.__packDelEmotIcon(iconId_);
		return asyncCall("EmotIconSrv", "delEmotIcon", __pkdata, callback_,
				timeout_, newline_);
	}

	/**
	 * Produces the same layout as __packDelEmotIcon byte for byte; only the method name passed to
	 * invoke or asyncCall tells the two requests apart.
	 */
	public static byte[] __packMove2Front(ArrayList<Long> iconId_) {
		PackData pkd_ = new PackData();

		int bufflen_ = 3;
		if (iconId_ == null) {
			bufflen_ += 1;
		} else {
			bufflen_ += PackData.getSize(iconId_.size());
			for (int i_ = 0; i_ < iconId_.size(); ++i_) {
				bufflen_ += PackData.getSize(iconId_.get(i_).longValue());
			}
		}
		byte[] buff_ = new byte[bufflen_];
		pkd_.resetOutBuff(buff_);
		pkd_.packByte((byte) 1);
		pkd_.packByte((byte) 4);
		pkd_.packByte((byte) 2);
		if (iconId_ == null) {
			pkd_.packByte((byte) 0);
		} else {
			pkd_.packInt(iconId_.size());
			for (int i_ = 0; i_ < iconId_.size(); ++i_) {
				pkd_.packLong(iconId_.get(i_));
			}
		}

		return buff_;
	}

	/**
	 * Decodes the same way as __unpackDelEmotIcon: the node retcode first, then the server's int,
	 * giving -90006 when that int cannot be read.
	 */
	public static int __unpackMove2Front(ResponseNode responseNode_) {
		int retcode_ = responseNode_.getRetcode();

		if (retcode_ != 0) {
			return retcode_;
		}
		PackData pkd_ = new PackData();
		pkd_.resetInBuff(responseNode_.getRspdata());
		try {
			retcode_ = pkd_.unpackInt();
		} catch (PackException packException) {
			if (retcode_ == 0) {
				return -90006;
			}
		}

		return retcode_;
	}

	public int move2Front(ArrayList<Long> iconId_) {
		return move2Front(iconId_, 10000, true);
	}

	public int move2Front(ArrayList<Long> iconId_, int timeout_,
			boolean newline_) {

		byte[] __pkdata = EmotIconSrvClient.__packMove2Front(iconId_);
		ResponseNode responseNode_ = invoke("EmotIconSrv", "move2Front",
				__pkdata, timeout_, newline_);
		return EmotIconSrvClient.__unpackMove2Front(responseNode_);
	}

	public boolean async_move2Front(ArrayList<Long> iconId_,
			Move2FrontCallback callback_) {
		return async_move2Front(iconId_, callback_, 10000, true);
	}

	public boolean async_move2Front(ArrayList<Long> iconId_,
			Move2FrontCallback callback_, int timeout_, boolean newline_) {

		byte[] __pkdata = EmotIconSrvClient.__packMove2Front(iconId_);
		return asyncCall("EmotIconSrv", "move2Front", __pkdata, callback_,
				timeout_, newline_);
	}

	/**
	 * Count byte 1, type tag 2, then offset_; the buffer is exactly 2 + getSize(offset_) bytes.
	 */
	public static byte[] __packGetAllEmotIcon(int offset_) {
		PackData pkd_ = new PackData();

		byte[] buff_ = new byte[2 + PackData.getSize(offset_)];
		pkd_.resetOutBuff(buff_);
		pkd_.packByte((byte) 1);
		pkd_.packByte((byte) 2);
		pkd_.packInt(offset_);

		return buff_;
	}

	/**
	 * After the server code, the body is a two-field block: total_ (tag 2), then a list (tag 4) of
	 * IconDetail structs appended to the caller's detail_. Entries are added as they decode, so
	 * after a failure total_ may already be set and detail_ may hold only the leading part of the
	 * list.
	 */
	public static int __unpackGetAllEmotIcon(ResponseNode responseNode_,
			MutableInteger total_, ArrayList<IconDetail> detail_) {
		int retcode_ = responseNode_.getRetcode();

		if (retcode_ != 0) {
			return retcode_;
		}
		PackData pkd_ = new PackData();
		pkd_.resetInBuff(responseNode_.getRspdata());
		try {
			retcode_ = pkd_.unpackInt();
		} catch (PackException packException) {
			return -90006;
		}
		try {
			int flen_ = pkd_.unpackByte();

			// Both fields are required; any extra trailing fields are left unread.
			if (flen_ < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!PackData.matchType(pkd_.unpackFieldType().baseType_,
					(byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			total_.set(pkd_.unpackInt());

			if (!PackData.matchType(pkd_.unpackFieldType().baseType_,
					(byte) 4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int dataSize_ = pkd_.unpackInt();
			// Rejects a negative count, or one above 0x0a00000 (10,485,760 entries), before
			// ensureCapacity sizes the list from it.
			if (dataSize_ > 0x0a00000 || dataSize_ < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			// Existing contents of detail_ are kept, and new entries go after them.
			detail_.ensureCapacity(dataSize_);
			for (int i_ = 0; i_ < dataSize_; ++i_) {
				IconDetail d_ = new IconDetail();
				d_.unpackData(pkd_);
				detail_.add(d_);
			}

		} catch (PackException packException) {
			if (retcode_ == 0) {
				return -90006;
			}
		}

		return retcode_;
	}

	/**
	 * total_ and detail_ are outputs; pass an empty detail_ to get only this response's entries.
	 */
	public int getAllEmotIcon(int offset_, MutableInteger total_,
			ArrayList<IconDetail> detail_) {
		return getAllEmotIcon(offset_, total_, detail_, 10000, true);
	}

	public int getAllEmotIcon(int offset_, MutableInteger total_,
			ArrayList<IconDetail> detail_, int timeout_, boolean newline_) {

		byte[] __pkdata = EmotIconSrvClient.__packGetAllEmotIcon(offset_);
		ResponseNode responseNode_ = invoke("EmotIconSrv", "getAllEmotIcon",
				__pkdata, timeout_, newline_);
		return EmotIconSrvClient.__unpackGetAllEmotIcon(responseNode_, total_,
				detail_);
	}

	/**
	 * Takes no output holders, because GetAllEmotIconCallback creates its own total and list for
	 * each response.
	 */
	public boolean async_getAllEmotIcon(int offset_,
			GetAllEmotIconCallback callback_) {
		return async_getAllEmotIcon(offset_, callback_, 10000, true);
	}

	public boolean async_getAllEmotIcon(int offset_,
			GetAllEmotIconCallback callback_, int timeout_, boolean newline_) {

		byte[] __pkdata = EmotIconSrvClient.__packGetAllEmotIcon(offset_);
		return asyncCall("EmotIconSrv", "getAllEmotIcon", __pkdata, callback_,
				timeout_, newline_);
	}

}
