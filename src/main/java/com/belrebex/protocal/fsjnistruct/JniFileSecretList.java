/*
 * Serializes a list of JniFileSecret structs plus an int position as a two-field PackData struct.
 * The list field is written as tag 4, an element tag 6, the element count, and then each element's
 * own packData output, so size() sums each element's size(). unpackData creates a new
 * JniFileSecret for each element and lets it read itself from the same buffer.
 */
package com.belrebex.protocal.fsjnistruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class JniFileSecretList implements PackStruct {
	protected ArrayList<JniFileSecret> secrets_;
	
	protected int pos_;
	
	
	
	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(2);
		names.add("secrets");
		names.add("pos");
		return names;
	}


	public ArrayList<JniFileSecret> getSecrets() {
		return secrets_;
	}

	public void setSecrets(
		ArrayList<JniFileSecret> secrets__)

	{
		this.secrets_ = secrets__;
	}
	public int getPos() {
		return pos_;
	}

	public void setPos(
		int pos__)

	{
		this.pos_ = pos__;
	}

	
	
	

	@Override
	public int size() {
		int len = 0;
		
		//field count
		len += 1;
		
		//secrets
		len += 1;
		// A null list still costs 2 bytes: the element tag and the single zero byte that packData
		// writes in place of a count. With two elements of 10 bytes each, this branch adds 1 +
		// getSize(2) + 20.
		if (secrets_ == null) {
			len += 2;
		} else {
			len += 1;
			len += PackData.getSize(secrets_.size());
			for (int i = 0; i < secrets_.size(); i++) {
				len += secrets_.get(i).size();
			}
		}
		
		//pos
		len += 1;
		len += PackData.getSize(pos_);
		
		return len;
	}

	@Override
	public void packData(PackData outData) {
	
		//secrets
		outData.packByte((byte) 2);
		outData.packByte((byte) 4);
		outData.packByte((byte) 6);
		// A null list goes out as one zero byte where a count would be, so a reader sees a count
		// of 0.
		if (secrets_ == null) {
			outData.packByte((byte) 0);
		} else {
			outData.packInt(secrets_.size());
			for (int i = 0; i < secrets_.size(); i++) {
				secrets_.get(i).packData(outData);
			}
		}
		
		//pos
		outData.packByte((byte) 2);
		outData.packInt(pos_);

	}

	@Override
	public void unpackData(PackData inData) throws PackException {
		byte unpack_num = inData.unpackByte();
		
		if (unpack_num >= 2) {
			//secrets
			if (!PackData.matchType(inData.unpackFieldType().baseType_, (byte) 4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int num = inData.unpackInt();
			// Counts outside 0..10485760 are rejected before anything is allocated.
			if (num > 10485760 || num < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
			// With a count of 0, secrets_ is not reassigned and keeps whatever it held before this
			// call, which may be null.
			if (num > 0) secrets_ = new ArrayList<JniFileSecret>(num);
			for (int i = 0; i < num; i++) {
				JniFileSecret _object = new JniFileSecret();
				_object.unpackData(inData);
				secrets_.add(_object);
			}			
			//pos
			if (!PackData.matchType(inData.unpackFieldType().baseType_, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			pos_ = inData.unpackInt();

		} else
			throw new PackException(3, "PACK_LENGTH_ERROR");

		// Each field beyond the two known ones is handed to peekField.
		for (int i = 2; i < unpack_num; i++)
			inData.peekField();
	}

}
