/*
 * Decodes incoming MeetingInvite calls from packed byte buffers and hands their arguments to
 * abstract methods that a subclass implements. registerHandler binds five call names to the public
 * __ methods. Each __ method builds its own PackData over the given bytes, reads a leading field
 * count, then checks a type tag before each value and reads the values in a fixed order. A
 * decoding failure returns 6 without calling the subclass. On success the matching abstract method
 * runs and -90005 is returned. The decoders keep everything in locals, so no decoding state
 * carries over from one call to the next.
 */
package com.belrebex.protocol.meetinginvite;

public abstract class MeetingInviteInterface extends com.belrebex.base.component.aace.handler.AaceHandler
{
    /**
     * Registers all five calls under the service name "MeetingInvite" and stops at the first
     * registration that fails, returning false; registrations made before that point are not
     * undone here. Each fourth argument spells the name of one of the __ methods below, so
     * renaming such a method means changing its string here as well.
     */
    protected boolean registerHandler()
    {
        if (!aaceMgr_.registerHandler("MeetingInvite", "closeReminds",
                this, "__closeReminds", 0)) {
            return false;
        }
        if (!aaceMgr_.registerHandler("MeetingInvite", "handleTimerTask",
                this, "__handleTimerTask", 0)) {
            return false;
        }
        if (!aaceMgr_.registerHandler("MeetingInvite", "setMeetRoomApproveStatus",
                this, "__setMeetRoomApproveStatus", 0)) {
            return false;
        }
        if (!aaceMgr_.registerHandler("MeetingInvite", "setMeetLeaveApproveStatus",
                this, "__setMeetLeaveApproveStatus", 0)) {
            return false;
        }
        if (!aaceMgr_.registerHandler("MeetingInvite", "setMeetingDispatcherRemindTime",
                this, "__setMeetingDispatcherRemindTime", 0)) {
            return false;
        }
        return true;
    }
    
    
    /**
     * Decodes one argument, an array of longs, and passes it to closeReminds. The buffer must hold
     * a field count of at least 1, then tag 4, then an int element count, then that many longs. An
     * element count of 0 leaves the list null, so for an empty array closeReminds receives null,
     * not an empty list.
     */
    public int __closeReminds(byte[] indata_)
    {
        com.belrebex.base.component.aace.packer.PackData pack;
        int _arrayLen;
        pack = new com.belrebex.base.component.aace.packer.PackData();
        pack.resetInBuff(indata_);
        java.util.ArrayList<java.lang.Long> _reminds;

        _reminds = null;
        try {
            // The leading byte is the number of fields the sender packed. A count below the one
            // argument expected is a length error; any fields past the first are simply not read.
            if (pack.unpackByte() < 1)
            {
                throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
            }


            // matchType compares the tag read from the buffer with the expected tag 4. On a
            // mismatch the value itself is never read.
            if (!com.belrebex.base.component.aace.packer.PackData.matchType(pack.unpackFieldType().baseType_,
									     (byte) 4))
            {
                throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            _arrayLen = pack.unpackInt();
        
            // Rejects negative counts and counts above 10 * 1024 * 1024 = 10,485,760 before the
            // list is sized from the count, so the ArrayList capacity taken from it stays within
            // that bound.
            if (_arrayLen > 10 * 1024 * 1024 || _arrayLen < 0)
            {
                throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
            }

			if (_arrayLen > 0)
			{
				_reminds = new java.util.ArrayList<java.lang.Long>(_arrayLen);
			}
			
			for (int _arrayLenIndex = 0; _arrayLenIndex < _arrayLen; ++_arrayLenIndex)
			{
				// Elements follow the count as bare longs, with no per-element type tag.
				_reminds.add(new java.lang.Long(pack.unpackLong()));
			}
        } catch (com.belrebex.base.component.aace.packer.PackException ex) {
            return 6;
        }

        // Reached only after the whole argument has decoded. -90005 is returned whatever
        // closeReminds does, so apart from throwing, the abstract methods cannot change the return
        // code.
        this.closeReminds(_reminds);

        return -90005;
    }
    /**
     * Decodes taskId, uid and taskParam in that order and forwards them to handleTimerTask. Tag 2
     * must precede the long and tag 3 each string.
     */
    public int __handleTimerTask(byte[] indata_)
    {
        com.belrebex.base.component.aace.packer.PackData pack;
        long _taskId;
		java.lang.String _uid;
		java.lang.String _taskParam;
        pack = new com.belrebex.base.component.aace.packer.PackData();
        pack.resetInBuff(indata_);
        
        try {
            // Three fields are expected; a count of 2 or less fails before any value is read.
            if (pack.unpackByte() < 3)
            {
                throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
            }


            if (!com.belrebex.base.component.aace.packer.PackData.matchType(pack.unpackFieldType().baseType_,
									     (byte) 2))
            {
                throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
            }


            _taskId = (long)pack.unpackLong();
        
            if (!com.belrebex.base.component.aace.packer.PackData.matchType(pack.unpackFieldType().baseType_,
									     (byte) 3))
            {
                throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
            }


            _uid = (java.lang.String)pack.unpackString();
        
            if (!com.belrebex.base.component.aace.packer.PackData.matchType(pack.unpackFieldType().baseType_,
									     (byte) 3))
            {
                throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
            }


            _taskParam = (java.lang.String)pack.unpackString();
        
        } catch (com.belrebex.base.component.aace.packer.PackException ex) {
            return 6;
        }

        this.handleTimerTask(_taskId, _uid, _taskParam);

        return -90005;
    }
    /**
     * Decodes meetingId, meetRoomId, approveId, orgId, roomName and status and forwards them to
     * setMeetRoomApproveStatus. The order of these reads is the wire order, so reordering them
     * changes what the sender must send. The count byte must be at least 6.
     */
    public int __setMeetRoomApproveStatus(byte[] indata_)
    {
        com.belrebex.base.component.aace.packer.PackData pack;
        long _meetingId;
		long _meetRoomId;
		java.lang.String _approveId;
		long _orgId;
		java.lang.String _roomName;
		int _status;
        pack = new com.belrebex.base.component.aace.packer.PackData();
        pack.resetInBuff(indata_);
        
        try {
            if (pack.unpackByte() < 6)
            {
                throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
            }


            if (!com.belrebex.base.component.aace.packer.PackData.matchType(pack.unpackFieldType().baseType_,
									     (byte) 2))
            {
                throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
            }


            _meetingId = (long)pack.unpackLong();
        
            if (!com.belrebex.base.component.aace.packer.PackData.matchType(pack.unpackFieldType().baseType_,
									     (byte) 2))
            {
                throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
            }


            _meetRoomId = (long)pack.unpackLong();
        
            if (!com.belrebex.base.component.aace.packer.PackData.matchType(pack.unpackFieldType().baseType_,
									     (byte) 3))
            {
                throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
            }


            _approveId = (java.lang.String)pack.unpackString();
        
            if (!com.belrebex.base.component.aace.packer.PackData.matchType(pack.unpackFieldType().baseType_,
									     (byte) 2))
            {
                throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
            }


            _orgId = (long)pack.unpackLong();
        
            if (!com.belrebex.base.component.aace.packer.PackData.matchType(pack.unpackFieldType().baseType_,
									     (byte) 3))
            {
                throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
            }


            _roomName = (java.lang.String)pack.unpackString();
        
            // status is read as an int yet is checked against tag 2, the same tag the long fields
            // use, so the tag alone does not separate the int and long encodings.
            if (!com.belrebex.base.component.aace.packer.PackData.matchType(pack.unpackFieldType().baseType_,
									     (byte) 2))
            {
                throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
            }


            _status = (int)pack.unpackInt();
        
        } catch (com.belrebex.base.component.aace.packer.PackException ex) {
            return 6;
        }

        this.setMeetRoomApproveStatus(_meetingId, _meetRoomId, _approveId, _orgId, _roomName, _status);

        return -90005;
    }
    /**
     * Follows the same pattern as __setMeetRoomApproveStatus. Here the six arguments arrive as
     * meetingId, _meetingLevaeId, uid, userName, status and approveId, and status is again an int
     * under tag 2.
     */
    public int __setMeetLeaveApproveStatus(byte[] indata_)
    {
        com.belrebex.base.component.aace.packer.PackData pack;
        long _meetingId;
		long _meetingLevaeId;
		java.lang.String _uid;
		java.lang.String _userName;
		int _status;
		java.lang.String _approveId;
        pack = new com.belrebex.base.component.aace.packer.PackData();
        pack.resetInBuff(indata_);
        
        try {
            if (pack.unpackByte() < 6)
            {
                throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
            }


            if (!com.belrebex.base.component.aace.packer.PackData.matchType(pack.unpackFieldType().baseType_,
									     (byte) 2))
            {
                throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
            }


            _meetingId = (long)pack.unpackLong();
        
            if (!com.belrebex.base.component.aace.packer.PackData.matchType(pack.unpackFieldType().baseType_,
									     (byte) 2))
            {
                throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
            }


            _meetingLevaeId = (long)pack.unpackLong();
        
            if (!com.belrebex.base.component.aace.packer.PackData.matchType(pack.unpackFieldType().baseType_,
									     (byte) 3))
            {
                throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
            }


            _uid = (java.lang.String)pack.unpackString();
        
            if (!com.belrebex.base.component.aace.packer.PackData.matchType(pack.unpackFieldType().baseType_,
									     (byte) 3))
            {
                throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
            }


            _userName = (java.lang.String)pack.unpackString();
        
            if (!com.belrebex.base.component.aace.packer.PackData.matchType(pack.unpackFieldType().baseType_,
									     (byte) 2))
            {
                throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
            }


            _status = (int)pack.unpackInt();
        
            if (!com.belrebex.base.component.aace.packer.PackData.matchType(pack.unpackFieldType().baseType_,
									     (byte) 3))
            {
                throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
            }


            _approveId = (java.lang.String)pack.unpackString();
        
        } catch (com.belrebex.base.component.aace.packer.PackException ex) {
            return 6;
        }

        this.setMeetLeaveApproveStatus(_meetingId, _meetingLevaeId, _uid, _userName, _status, _approveId);

        return -90005;
    }
    /**
     * Decodes meetingId, uid and time, a long under tag 2, for setMeetingDispatcherRemindTime. A
     * count byte below 3 is a length error.
     */
    public int __setMeetingDispatcherRemindTime(byte[] indata_)
    {
        com.belrebex.base.component.aace.packer.PackData pack;
        long _meetingId;
		java.lang.String _uid;
		long _time;
        pack = new com.belrebex.base.component.aace.packer.PackData();
        pack.resetInBuff(indata_);
        
        try {
            if (pack.unpackByte() < 3)
            {
                throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
            }


            if (!com.belrebex.base.component.aace.packer.PackData.matchType(pack.unpackFieldType().baseType_,
									     (byte) 2))
            {
                throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
            }


            _meetingId = (long)pack.unpackLong();
        
            if (!com.belrebex.base.component.aace.packer.PackData.matchType(pack.unpackFieldType().baseType_,
									     (byte) 3))
            {
                throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
            }


            _uid = (java.lang.String)pack.unpackString();
        
            if (!com.belrebex.base.component.aace.packer.PackData.matchType(pack.unpackFieldType().baseType_,
									     (byte) 2))
            {
                throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
            }


            _time = (long)pack.unpackLong();
        
        } catch (com.belrebex.base.component.aace.packer.PackException ex) {
            return 6;
        }

        this.setMeetingDispatcherRemindTime(_meetingId, _uid, _time);

        return -90005;
    }
    
    
    /**
     * Implemented by a subclass. Each is called only from its __ decoder above, after every
     * argument has decoded, and receives the values exactly as read from the buffer.
     */
    protected abstract void closeReminds(java.util.ArrayList<java.lang.Long> _reminds);
    protected abstract void handleTimerTask(long _taskId, java.lang.String _uid, java.lang.String _taskParam);
    protected abstract void setMeetRoomApproveStatus(long _meetingId, long _meetRoomId, java.lang.String _approveId, long _orgId, java.lang.String _roomName, int _status);
    protected abstract void setMeetLeaveApproveStatus(long _meetingId, long _meetingLevaeId, java.lang.String _uid, java.lang.String _userName, int _status, java.lang.String _approveId);
    protected abstract void setMeetingDispatcherRemindTime(long _meetingId, java.lang.String _uid, long _time);
};
