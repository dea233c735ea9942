/*
 * Converts the data for recreating a document flow (a flow id, next users, document fields and an
 * optional next step id) to and from the PackData field format. size() computes the byte length
 * that packData() writes, in the same order: flowId, the two lists, then nextStepId only when it
 * is non-zero. unpackData() reads in the same order and requires at least the first three fields.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

public class DocumentReCreate implements PackStruct
{
	protected long flowId_;
	protected java.util.ArrayList<DocumentUser> nextUsers_;
	protected java.util.ArrayList<DocumentField> fields_;
	/**
	 * Zero means absent, and this value alone decides whether the packed count is 3 or 4.
	 */
	protected int nextStepId_ = 0;
	

	public static java.util.ArrayList<String> names()
	{
		java.util.ArrayList<String> names = new java.util.ArrayList<String>(4);
		names.add("flowId");
		names.add("nextUsers");
		names.add("fields");
		names.add("nextStepId");
		return names;
	}
	
	public long getFlowId() {
		return flowId_;
	}

	public void setFlowId(long flowId) {
		this.flowId_ = flowId;
	}

	public java.util.ArrayList<DocumentUser> getNextUsers() {
		return nextUsers_;
	}

	public void setNextUsers(java.util.ArrayList<DocumentUser> nextUsers) {
		this.nextUsers_ = nextUsers;
	}

	public java.util.ArrayList<DocumentField> getFields() {
		return fields_;
	}
	
	public void setFields(java.util.ArrayList<DocumentField> fields) {
		this.fields_ = fields;
	}

	public int getNextStepId() {
		return nextStepId_;
	}

	public void setNextStepId(int nextStepId) {
		this.nextStepId_ = nextStepId;
	}


	public int size() 
	{
		// Only nextStepId is optional, so the count is 3 when it is zero and 4 otherwise. Both
		// lists are written even when null.
		byte nFieldNum;
		if( nextStepId_ == 0 )
			nFieldNum = 3;
		else
			nFieldNum = 4;
		
        int nSize = 1;							// sizeof(field number)

        nSize += PackData.getSize(flowId_) + 1;	
        
    	// Each list costs a field type byte and a container type byte, then either one byte for
    	// null or the size of its count plus every element's size().
    	nSize += 2;							// field type and container type
        if( nextUsers_ == null )
        	nSize++;
        else
        {
        	nSize += PackData.getSize(nextUsers_.size());
	        for( int i = 0; i < nextUsers_.size(); ++i )
	        {
	        	nSize += nextUsers_.get(i).size();
	        }
        }
        
    	nSize += 2;							// field type and container type
        if( fields_ == null )
        	nSize++;
        else
        {
        	nSize += PackData.getSize(fields_.size());
	        for( int i = 0; i < fields_.size(); ++i )
	        {
	        	nSize += fields_.get(i).size();
	        }
        }
        
        // nextStepId is sized as an int to match packInt in packData, even though flowId uses the
        // same type byte and is packed as a long.
        if( nFieldNum == 4 )
        {
        	nSize++;						// sizeof(field type)
        	nSize += PackData.getSize(nextStepId_);
        }
			
		return nSize;
	}

	public void packData(PackData args) 
	{
		byte nFieldNum;
		if( nextStepId_ == 0 )
			nFieldNum = 3;
		else
			nFieldNum = 4;
		
        args.packByte(nFieldNum);
    	
        args.packByte((byte)2);
        args.packLong(flowId_);
        
        args.packByte((byte)4);		// field type
		args.packByte((byte)6);		// contain type
		// A null list is written as a single zero byte. A non-null list, even an empty one, is
		// written as an int count followed by each element's own packing.
		if( nextUsers_ == null )
			args.packByte((byte)0);					// real type
		else
		{
			args.packInt(nextUsers_.size());					
			for( int i = 0; i < nextUsers_.size(); ++i )
			{
				nextUsers_.get(i).packData(args);
			}
		}
		
        args.packByte((byte)4);		// field type
		args.packByte((byte)6);		// contain type
		if( fields_ == null )
			args.packByte((byte)0);					// real type
		else
		{
			args.packInt(fields_.size());					
			for( int i = 0; i < fields_.size(); ++i )
			{
				fields_.get(i).packData(args);
			}
		}

        if( nFieldNum == 4 )
        {
        	args.packByte((byte)2);			// field type
        	args.packInt(nextStepId_);			
        }
	}

	public void unpackData(PackData args) throws PackException 
	{
		byte nFieldNum = args.unpackByte();	
		
		// Fewer than three fields is an error, since flowId and both lists are required.
		if(nFieldNum < 3)
			throw new PackException(3, "PACK_LENGTH_ERROR");			// field length is not enough
        
        if (!PackData.matchType(args.unpackFieldType().baseType_, (byte)2))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        flowId_ = args.unpackLong();
        
        if (!PackData.matchType(args.unpackFieldType().baseType_, (byte)4))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		
		int listSize = args.unpackInt();
		
		// List counts outside 0 to 10*1024*1024 are rejected before any allocation.
		if( listSize > 10 * 1024 * 1024 || listSize < 0 ) 
			throw new PackException(3, "PACK_LENGTH_ERROR");	
		
        // A zero count leaves nextUsers_ as it was, and the loop below then does not run.
        if( listSize > 0)
        	nextUsers_ = new java.util.ArrayList<DocumentUser>(listSize);
        
        for( int i = 0;i < listSize; i++ )
        {
        	DocumentUser d = new DocumentUser();
        	d.unpackData(args);
        	nextUsers_.add(d);
        }

        if (!PackData.matchType(args.unpackFieldType().baseType_, (byte)4))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		
		listSize = args.unpackInt();
		
		if( listSize > 10 * 1024 * 1024 || listSize < 0 ) 
			throw new PackException(3, "PACK_LENGTH_ERROR");	
		
        // The same rule as for nextUsers_ applies: fields_ is replaced only for a positive count.
        if( listSize > 0)
        	fields_ = new java.util.ArrayList<DocumentField>(listSize);
        
        for( int i = 0;i < listSize; i++ )
        {
        	DocumentField df = new DocumentField();
        	df.unpackData(args);
        	fields_.add(df);
        }

        // A sender whose nextStepId is 0 wrote only three fields, so nextStepId_ keeps its current
        // value.
        if(nFieldNum < 4)
			return;

        if (!PackData.matchType(args.unpackFieldType().baseType_, (byte)2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        
        nextStepId_ = args.unpackInt();
			
		// peekField is called once for each field beyond the four known ones.
		for (int i = 4; i < nFieldNum; ++i)
			args.peekField();
	}
}
