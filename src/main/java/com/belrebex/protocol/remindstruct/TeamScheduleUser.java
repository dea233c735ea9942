/*
 * Holds a schedule participant's uid, name and sort order and packs them into PackData, writing
 * order only when it is not 9999. size and packData derive the same field count from order_.
 * unpackData accepts both the two-field and the three-field form.
 */
package com.belrebex.protocol.remindstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 协同日程用户结构体<br>
 * 
 */
public class TeamScheduleUser implements PackStruct {
	protected String uid_;
	protected String name_;
	/**
	 * 9999 is the default value, and it also decides whether order is packed at all.
	 */
	protected int order_ = 9999;

	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(3);
		names.add("uid");
		names.add("name");
		names.add("order");
		return names;
	}

	/**
	 * get 用户uid<br>
	 * 
	 * @return 用户uid
	 */
	public String getUid() {
		return uid_;
	}

	/**
	 * set 用户uid<br>
	 * 
	 * @param uid
	 *            用户uid
	 */
	public void setUid(String uid) {
		uid_ = uid;
	}

	/**
	 * get 用户名称<br>
	 * 
	 * @return 用户名称
	 */
	public String getName() {
		return name_;
	}

	/**
	 * set 用户名称<br>
	 * 
	 * @param name
	 *            用户名称
	 */
	public void setName(String name) {
		name_ = name;
	}

	/**
	 * get 排序序号<br>
	 * 
	 * @return 排序序号
	 */
	public int getOrder() {
		return order_;
	}

	/**
	 * set 排序序号<br>
	 * 
	 * @param order
	 *            排序序号
	 */
	public void setOrder(int order) {
		order_ = order;
	}

	@Override
	public int size() {
		// the order field is only written when it differs from its default
		byte min = order_ == 9999 ? (byte) 2 : (byte) 3;
		// The three fixed bytes are the count byte and the uid and name tags. A written order adds
		// one tag byte, so order 5 gives 4 plus the three value sizes.
		int _len = 3;
		_len += PackData.getSize(uid_);
		_len += PackData.getSize(name_);
		if (min != 2) {
			_len += 1;
			_len += PackData.getSize(order_);
		}
		return _len;
	}

	@Override
	public void packData(PackData packData) {
		// This test must match the one in size, or the predicted length will disagree with the
		// bytes written.
		byte min = order_ == 9999 ? (byte) 2 : (byte) 3;
		packData.packByte(min);
		packData.packByte((byte) 3);
		packData.packString(uid_);
		packData.packByte((byte) 3);
		packData.packString(name_);
		if (min != 2) {
			packData.packByte((byte) 2);
			packData.packInt(order_);
		}
	}

	@Override
	public void unpackData(PackData packData) throws PackException {
		int _proplen = packData.unpackByte();
		if (_proplen < 2) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		uid_ = packData.unpackString();
		if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		name_ = packData.unpackString();
		// With a count of 2, order_ is left as it was, so a new object keeps 9999 but a reused one
		// keeps its earlier order.
		if (_proplen >= 3) {
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			order_ = packData.unpackInt();
		}

		// The loop starts at 3 because up to three fields are read above, so a count of 2 or 3
		// makes no peekField call.
		for (int i = 3; i < _proplen; i++) {
			packData.peekField();
		}
	}
}
