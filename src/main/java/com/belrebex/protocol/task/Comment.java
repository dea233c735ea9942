/*
 * Serializes one comment record (status, time, id, sender and recipient users, text, a list of
 * users and a list of attachments) to and from the PackData binary format. packData writes a
 * field-count byte followed by each field as a type-tag byte and its value. unpackData reads them
 * back in the same fixed order and checks every tag, and size gives a byte estimate for a packed
 * record. names, size, packData and unpackData all follow one field order, so adding or moving a
 * field means changing all four together.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class Comment implements PackStruct
{
    protected int status_;
    protected long commentTime_;
    protected long commentId_;
    protected TaskUser fromUser_;
    protected TaskUser toUser_;
    protected String content_;
    /**
     * Left null by the constructor; size and packData treat null as an empty list, while
     * unpackData creates the list only when the incoming count is above zero.
     */
    protected ArrayList<TaskUser> vomembers_;
    protected ArrayList<TaskAttachment> files_;

    /**
     * Creates both users up front because size and packData call their methods without a null
     * check; the two lists stay null until they are set or unpacked.
     */
    public Comment()
    {
        fromUser_ = new TaskUser();
        toUser_ = new TaskUser();
    }

    /**
     * Returns a new list of the eight field names in the order packData writes them and unpackData
     * reads them.
     */
    public static ArrayList<String> names()
    {
        ArrayList<String> temp = new ArrayList<String>(8);
        temp.add("status");
        temp.add("commentTime");
        temp.add("commentId");
        temp.add("fromUser");
        temp.add("toUser");
        temp.add("content");
        temp.add("vomembers");
        temp.add("files");
        return temp;
    }

    public int getStatus()
    {
        return status_;
    }

    public void setStatus(int status)
    {
        status_ = status;
    }

    public long getCommentTime()
    {
        return commentTime_;
    }

    public void setCommentTime(long commentTime)
    {
        commentTime_ = commentTime;
    }

    public long getCommentId()
    {
        return commentId_;
    }

    public void setCommentId(long commentId)
    {
        commentId_ = commentId;
    }

    public TaskUser getFromUser()
    {
        return fromUser_;
    }

    public void setFromUser(TaskUser fromUser)
    {
        fromUser_ = fromUser;
    }

    public TaskUser getToUser()
    {
        return toUser_;
    }

    public void setToUser(TaskUser toUser)
    {
        toUser_ = toUser;
    }

    public String getContent()
    {
        return content_;
    }

    public void setContent(String content)
    {
        content_ = content;
    }

    public ArrayList<TaskUser> getVomembers()
    {
        return vomembers_;
    }

    public void setVomembers(ArrayList<TaskUser> vomembers)
    {
        vomembers_ = vomembers;
    }

    public ArrayList<TaskAttachment> getFiles()
    {
        return files_;
    }

    public void setFiles(ArrayList<TaskAttachment> files)
    {
        files_ = files;
    }

    /**
     * Adds up a byte count from PackData.getSize for each scalar, the nested users' own size
     * results and the per-element sizes of each list, plus fixed per-field overhead bytes.
     */
    public int size()
    {
        int _os_ = 0;
        int _temp_ = 0;
        _os_ += 1;
        _os_ += PackData.getSize(status_);
        _os_ += 2;
        _os_ += PackData.getSize(commentTime_);
        _os_ += 2;
        _os_ += PackData.getSize(commentId_);
        _os_ += 2;
        _os_ += fromUser_.size();
        _os_ += 2;
        _os_ += toUser_.size();
        _os_ += 2;
        _os_ += PackData.getSize(content_);

        // A null list counts as one byte, the single zero byte packData writes in its place.
        if (vomembers_ == null)
        {
            _os_ += 1;
        }
        else
        {
            _os_ += PackData.getSize(vomembers_.size());

            for (_temp_ = 0; _temp_ < vomembers_.size(); ++_temp_)
            {
                TaskUser temp = (TaskUser) vomembers_.get(_temp_);
                _os_ += temp.size();
            }
        }

        if (files_ == null)
        {
            _os_ += 1;
        }
        else
        {
            _os_ += PackData.getSize(files_.size());

            for (_temp_ = 0; _temp_ < files_.size(); ++_temp_)
            {
                TaskAttachment temp = (TaskAttachment) files_.get(_temp_);
                _os_ += temp.size();
            }
        }

        return _os_;
    }

    /**
     * Writes the fields in the order given by names, each value preceded by a type tag: 2 for the
     * int and long fields, 6 for a nested user and 3 for the string.
     */
    public void packData(PackData _os_)
    {
        int _ostype_ = 0;
        int _temp_ = 0;
        int _size_ = 0;

        // The first byte is the field count, 8; unpackData rejects anything lower and skips any
        // fields beyond this count.
        _ostype_ = 8;
        _os_.packByte((byte)_ostype_);
        _ostype_ = 2;
        _os_.packByte((byte)_ostype_);
        _os_.packInt(status_);
        _ostype_ = 2;
        _os_.packByte((byte)_ostype_);
        _os_.packLong(commentTime_);
        _ostype_ = 2;
        _os_.packByte((byte)_ostype_);
        _os_.packLong(commentId_);
        _ostype_ = 6;
        _os_.packByte((byte)_ostype_);
        fromUser_.packData(_os_);
        _ostype_ = 6;
        _os_.packByte((byte)_ostype_);
        toUser_.packData(_os_);
        _ostype_ = 3;
        _os_.packByte((byte)_ostype_);
        _os_.packString(content_);

        // A list field carries two tags, 4 for the list and then 6 for its element kind, followed
        // by the element count and each element packed in index order.
        _ostype_ = 4;
        _os_.packByte((byte)_ostype_);
        _ostype_ = 6;
        _os_.packByte((byte)_ostype_);

        // A null list is written as a single zero byte rather than an int count.
        if (vomembers_ == null)
        {
            _size_ = 0;
            _os_.packByte((byte)_size_);
        }
        else
        {
            _size_ = vomembers_.size();
            _os_.packInt(_size_);

            for (_temp_ = 0; _temp_ < vomembers_.size(); ++_temp_)
            {
                TaskUser temp = (TaskUser) vomembers_.get(_temp_);
                temp.packData(_os_);
            }
        }

        _ostype_ = 4;
        _os_.packByte((byte)_ostype_);
        _ostype_ = 6;
        _os_.packByte((byte)_ostype_);

        if (files_ == null)
        {
            _size_ = 0;
            _os_.packByte((byte)_size_);
        }
        else
        {
            _size_ = files_.size();
            _os_.packInt(_size_);

            for (_temp_ = 0; _temp_ < files_.size(); ++_temp_)
            {
                TaskAttachment temp = (TaskAttachment) files_.get(_temp_);
                temp.packData(_os_);
            }
        }
    }

    /**
     * Reads fields in the same order packData writes them and overwrites this object's values. Any
     * mismatch stops with a PackException, code 3 for a bad length and code 5 for an unexpected
     * type tag, and fields read before the failure stay replaced.
     */
    public void unpackData(PackData _os_) throws PackException
    {
        int _temp_ = 0;
        int _size_ = 0;
        byte length = _os_.unpackByte();

        // Fewer than 8 fields cannot supply every field read below, so the record is refused
        // before anything is read.
        if (length < 8)
        {
            PackException exception = new PackException(3, "PACK_LENGTH_ERROR");
            throw exception;
        }

        if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)2))
        {
            PackException exception = new PackException(5, "PACK_TYPEMATCH_ERROR");

            throw exception;
        }

        status_ = (int)_os_.unpackInt();

        if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)2))
        {
            PackException exception = new PackException(5, "PACK_TYPEMATCH_ERROR");

            throw exception;
        }

        commentTime_ = _os_.unpackLong();

        if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)2))
        {
            PackException exception = new PackException(5, "PACK_TYPEMATCH_ERROR");

            throw exception;
        }

        commentId_ = _os_.unpackLong();

        if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)6))
        {
            PackException exception = new PackException(5, "PACK_TYPEMATCH_ERROR");

            throw exception;
        }

        // An existing user object is reused and filled in place; a new one is created only if a
        // setter left the field null.
        if (fromUser_ == null) fromUser_ = new TaskUser();

        fromUser_.unpackData(_os_);

        if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)6))
        {
            PackException exception = new PackException(5, "PACK_TYPEMATCH_ERROR");

            throw exception;
        }

        if (toUser_ == null) toUser_ = new TaskUser();

        toUser_.unpackData(_os_);

        if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)3))
        {
            PackException exception = new PackException(5, "PACK_TYPEMATCH_ERROR");

            throw exception;
        }

        content_ = (java.lang.String)_os_.unpackString();

        if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)4))
        {
            PackException exception = new PackException(5, "PACK_TYPEMATCH_ERROR");

            throw exception;
        }

        _size_ = (int)_os_.unpackInt();

        // The element count must lie between 0 and 10485760 inclusive, so a negative or oversized
        // value fails before any list is allocated.
        if (_size_ > 10485760 || _size_ < 0)
        {
            PackException exception = new PackException(3, "PACK_LENGTH_ERROR");
            throw exception;
        }

        // With a count of zero no new list is made, and the field keeps its previous value, which
        // may be null.
        if (_size_ > 0)
        {
            vomembers_ = new ArrayList(_size_);
        }

        for (_temp_ = 0; _temp_ < _size_; ++_temp_)
        {
            TaskUser temp = new TaskUser();
            temp.unpackData(_os_);
            vomembers_.add(temp);
        }

        if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)4))
        {
            PackException exception = new PackException(5, "PACK_TYPEMATCH_ERROR");

            throw exception;
        }

        _size_ = (int)_os_.unpackInt();

        if (_size_ > 10485760 || _size_ < 0)
        {
            PackException exception = new PackException(3, "PACK_LENGTH_ERROR");
            throw exception;
        }

        if (_size_ > 0)
        {
            files_ = new ArrayList(_size_);
        }

        for (_temp_ = 0; _temp_ < _size_; ++_temp_)
        {
            TaskAttachment temp = new TaskAttachment();
            temp.unpackData(_os_);
            files_.add(temp);
        }

        // skip any extra fields beyond the known ones
        for (_temp_ = 8; _temp_ < length; ++_temp_)
        {
            _os_.peekField();
        }
    }


}
