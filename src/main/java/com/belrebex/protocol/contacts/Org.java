/*
 * Serializes an organization record, with its id, name, two contact strings and two Long-keyed
 * maps of Department and User entries, to and from the PackData wire format. size predicts the
 * byte count that packData then writes; both walk the fields and map entries in the same order, so
 * they must be changed together. unpackData reads a leading field count, checks each type tag
 * against the expected base type, rebuilds both maps and passes over any fields past the sixth.
 * names lists the wire field names in packing order.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class Org implements PackStruct
{
	protected long id_;
	protected String name_;
	protected String customerManager_;
	protected String customerManagerPhone_;
	/**
	 * TreeMap keeps entries in ascending id order, so size and packData visit them identically;
	 * null is allowed and packs as a single zero byte.
	 */
	protected TreeMap<Long, Department> departments_;
	protected TreeMap<Long, User> users_;

	public Org()
	{
	}

	public long getId()
	{
		return this.id_;
	}
	
	public void setId(long id_)
	{
		this.id_ = id_;
	}
	
	public String getName()
	{
		return this.name_;
	}
	
	public void setName(String name_)
	{
		this.name_ = name_;
	}
	
	public String getCustomerManager()
	{
		return this.customerManager_;
	}
	
	public void setCustomerManager(String customerManager_)
	{
		this.customerManager_ = customerManager_;
	}
	
	public String getCustomerManagerPhone()
	{
		return this.customerManagerPhone_;
	}
	
	public void setCustomerManagerPhone(String customerManagerPhone_)
	{
		this.customerManagerPhone_ = customerManagerPhone_;
	}
	
	public TreeMap<Long, Department> getDepartments()
	{
		return this.departments_;
	}
	
	public void setDepartments(TreeMap<Long, Department> departments_)
	{
		this.departments_ = departments_;
	}
	
	public TreeMap<Long, User> getUsers()
	{
		return this.users_;
	}
	
	public void setUsers(TreeMap<Long, User> users_)
	{
		this.users_ = users_;
	}
	
	/**
	 * The 11 fixed bytes are one field-count byte, four scalar tags and three tag bytes for each
	 * map; two null maps then add 2 more bytes.
	 */
	public int size()
	{
		// 11 bytes of field count and type tags
		int totalLength = PackData.getSize(this.id_) + 11
				+ PackData.getSize(this.name_)
				+ PackData.getSize(this.customerManager_)
				+ PackData.getSize(this.customerManagerPhone_);
		
		// A null map costs one byte, matching the single 0 byte packData writes; otherwise the
		// count plus each key and nested struct size.
		if (this.departments_ == null)
			totalLength += 1;
		else
		{
			totalLength += PackData.getSize(this.departments_.size());
			
			for(Map.Entry<Long, Department> entityTmp_ : this.departments_.entrySet()) 
				totalLength += (PackData.getSize(entityTmp_.getKey().longValue()) + entityTmp_.getValue().size());
		}

		if (this.users_ == null)
			totalLength += 1;
		else
		{
			totalLength += PackData.getSize(this.users_.size());
			
			for(Map.Entry<Long, User> entityTmp_ : this.users_.entrySet()) 
				totalLength += (PackData.getSize(entityTmp_.getKey().longValue()) + entityTmp_.getValue().size());
		}

		
		return totalLength;
	}
	
	public void packData(PackData packer_)
	{
		// The leading byte is the field count, 6; unpackData rejects anything lower.
		packer_.packByte((byte)6);
		packer_.packByte((byte)2);
		packer_.packLong(this.id_);
		packer_.packByte((byte)3);
		packer_.packString(this.name_);
		packer_.packByte((byte)3);
		packer_.packString(this.customerManager_);
		packer_.packByte((byte)3);
		packer_.packString(this.customerManagerPhone_);
		// Each map is introduced by three bytes, 5, 2 and 6, counted in size's 11; unpackData
		// checks only the base type 5 of what unpackFieldType reads.
		packer_.packByte((byte)5);
		packer_.packByte((byte)2);
		packer_.packByte((byte)6);
		
		if (this.departments_ == null)
			packer_.packByte((byte)0);
		else
		{
			packer_.packInt(this.departments_.size());

			// Each entry is its long key followed by the nested struct's own packed form.
			for(Map.Entry<Long, Department> entityTmp_ : this.departments_.entrySet()) 
			{
				packer_.packLong(entityTmp_.getKey().longValue());
				entityTmp_.getValue().packData(packer_);
			}
		}
		
		packer_.packByte((byte)5);
		packer_.packByte((byte)2);
		packer_.packByte((byte)6);
		
		if (this.users_ == null)
			packer_.packByte((byte)0);
		else
		{
			packer_.packInt(this.users_.size());

			for(Map.Entry<Long, User> entityTmp_ : this.users_.entrySet()) 
			{
				packer_.packLong(entityTmp_.getKey().longValue());
				entityTmp_.getValue().packData(packer_);
			}
		}
	}

	/**
	 * Reads fields in the same order packData writes them and throws PackException code 3 for bad
	 * counts or lengths and code 5 for a type tag mismatch.
	 */
	public void unpackData(PackData unpacker_)throws PackException
	{
		int size_ = unpacker_.unpackByte();
		
		if (size_ < 6)
			throw new PackException(3, "PACK_LENGTH_ERROR");

		if (!PackData.matchType(unpacker_.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		
		this.id_ = unpacker_.unpackLong();

		if (!PackData.matchType(unpacker_.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		
		this.name_ = unpacker_.unpackString();

		if (!PackData.matchType(unpacker_.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		
		this.customerManager_ = unpacker_.unpackString();

		if (!PackData.matchType(unpacker_.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		
		this.customerManagerPhone_ = unpacker_.unpackString();

		if (!PackData.matchType(unpacker_.unpackFieldType().baseType_, (byte)5))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		
		// Lengths are rejected when negative or above 10485760 before any entry is allocated.
		int lenOfVector_ = unpacker_.unpackInt();
		
		if (lenOfVector_ > 10485760 || lenOfVector_ < 0)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		
		// Both maps are replaced by fresh TreeMaps, so after a successful unpack they are never
		// null and earlier contents are dropped; a duplicate key keeps the last entry.
		this.departments_ = new TreeMap<Long, Department>();
		
		for (int iterTmp_ = 0; iterTmp_ < lenOfVector_; iterTmp_++)
		{
			Long keyTmp_ = new Long(unpacker_.unpackLong());
			Department entityTmp_ = new Department();
			entityTmp_.unpackData(unpacker_);
			this.departments_.put(keyTmp_, entityTmp_);
		}

		if (!PackData.matchType(unpacker_.unpackFieldType().baseType_, (byte)5))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		
		lenOfVector_ = unpacker_.unpackInt();
		
		if (lenOfVector_ > 10485760 || lenOfVector_ < 0)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		
		this.users_ = new TreeMap<Long, User>();
		
		for (int iterTmp_ = 0; iterTmp_ < lenOfVector_; iterTmp_++)
		{
			Long keyTmp_ = new Long(unpacker_.unpackLong());
			User entityTmp_ = new User();
			entityTmp_.unpackData(unpacker_);
			this.users_.put(keyTmp_, entityTmp_);
		}

		
		// Skip fields unknown to this version
		for (int iterTmp_=6; iterTmp_<size_; ++iterTmp_)
		{
			// With size_ 8, for example, two trailing fields are passed over so the reader stays
			// aligned for whatever follows.
			unpacker_.peekField();
		}
	}
	
	/**
	 * Returns a new list each call, in the order fields are packed.
	 */
	public static ArrayList<String> names()
	{
		ArrayList<String> names_=new ArrayList<String>(6);
		
		names_.add("id");
		names_.add("name");
		names_.add("customer_manager");
		names_.add("customer_manager_phone");
		names_.add("departments");
		names_.add("users");
		
		return names_;
	}
}
