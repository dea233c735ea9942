/*
 * Packable wrapper around a list of DepartmentInfo records. It is written as a presence byte,
 * then, when the list is non-null, a vector tag, a struct element tag, an int count and each
 * element's own encoding. size mirrors packData byte for byte. unpackData rebuilds the list by
 * unpacking one element after another from the same stream.
 */
package com.belrebex.protocol.teamschedule;

/**
 * 部门信息集合
 */
public class DepartmentInfos implements com.belrebex.base.component.aace.packer.PackStruct{

	/**
	 * 部门信息集合
	 */
	protected java.util.ArrayList<com.belrebex.protocol.teamschedule.DepartmentInfo> depaInfos_;

	/**
	 * Field names in declaration order; there is one field, hence capacity 1.
	 */
	public static java.util.ArrayList<String> names(){
		java.util.ArrayList<String> names_ = new java.util.ArrayList<String>(1);
		names_.add("depaInfos");
		return names_;
	}


	public java.util.ArrayList<com.belrebex.protocol.teamschedule.DepartmentInfo> getDepaInfos(){
		return depaInfos_;
	}
	public void setDepaInfos(java.util.ArrayList<com.belrebex.protocol.teamschedule.DepartmentInfo> depaInfos){
		this.depaInfos_ = depaInfos;
	}

	//Constructor
	public DepartmentInfos(){
		// depaInfos_ stays null here, which size and packData treat as an absent field.
		super();
	}

	//get size of struct
	public int size(){
		byte breadcrumb = 0;
		int _size_ = 0;

		// Presence depends on null, not emptiness: an empty list still sets the bit and is packed
		// with a count of 0.
		if( depaInfos_ != null){
			breadcrumb |= 0x1;
		}

		// For two departments the size is 1 breadcrumb + 1 vector tag + 1 element tag + the
		// encoded size of the count 2 + each element's own size().
		_size_ += 1;

		if( (breadcrumb & 0x1) != 0){
			_size_ += 1;
			_size_ += 1;
			if(depaInfos_ == null) _size_ += 1;
			else {
				_size_ += com.belrebex.base.component.aace.packer.PackData.getSize(this.depaInfos_.size());
				for(int i = 0; i < depaInfos_.size(); i++){
					_size_ += depaInfos_.get(i).size();
				}
			}
		}
		return _size_;
	}

	//pack struct to PackData
	public void packData(com.belrebex.base.component.aace.packer.PackData outData){
		byte breadcrumb = 0;

		if( depaInfos_ != null){
			breadcrumb |= 0x1;
		}

		outData.packByte(breadcrumb);

		if( (breadcrumb & 0x1) != 0){
			// The vector tag and the element tag come before the count, matching the two extra
			// bytes size adds.
			outData.packByte(PACK_TYPE_VECTOR);
			outData.packByte(PACK_TYPE_STRUCT);
			if( depaInfos_ == null ) outData.packByte((byte)0);
			else {
				outData.packInt(depaInfos_.size());
				for(int i = 0; i < depaInfos_.size(); i++){
					depaInfos_.get(i).packData(outData);
				}
			}
		}
		return;
	}

	//unpack struct from PackData
	public void unpackData(com.belrebex.base.component.aace.packer.PackData inData) throws com.belrebex.base.component.aace.packer.PackException{
		byte breadcrumb = 0;
		// i counts the fields handled so far and is compared against the breadcrumb.
		int i = 0;

		breadcrumb = inData.unpackByte();

		if( breadcrumb >= (i + 1) ){
			if(com.belrebex.base.component.aace.packer.PackData.matchType( inData.unpackFieldType().baseType_, PACK_TYPE_VECTOR)) {
				int num = inData.unpackInt();
				// A negative count or one above 10485760 aborts with error code 3 before any list
				// is allocated.
				if(num>10485760 || num < 0) throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
				// A count of 0 allocates nothing, so on a new object depaInfos_ stays null. A
				// positive count replaces any earlier list.
				if(num>0) depaInfos_ = new java.util.ArrayList<com.belrebex.protocol.teamschedule.DepartmentInfo>(num);
				for(int j = 0; j < num; j++){
					com.belrebex.protocol.teamschedule.DepartmentInfo tmp = new com.belrebex.protocol.teamschedule.DepartmentInfo();
					// Each element reads its own breadcrumb and fields from the stream, in order,
					// before the next one starts.
					tmp.unpackData(inData);
					depaInfos_.add(tmp);
				}
			}else {
				// A type tag other than vector aborts decoding with error code 5.
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
		}
		i++;
		// Fields past the first are skipped via peekField.
		for(; i < breadcrumb; i++){
			inData.peekField();
		}
		return;
	}

	final static private byte PACK_TYPE_STRUCT = 6;
	final static private byte PACK_TYPE_VECTOR = 4;
}
