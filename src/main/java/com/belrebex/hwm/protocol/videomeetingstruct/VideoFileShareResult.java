/*
 * Holds a long, a list of strings and a string, and encodes them with PackData as a field count
 * followed by tagged values. The list is written as an array tag, an element tag, an element count
 * and then the elements. size, packData and unpackData follow the order boardId, imageUrls,
 * fileName that names lists, so a field change must be made in all of them.
 */
package com.belrebex.hwm.protocol.videomeetingstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class VideoFileShareResult implements PackStruct
{
    protected long boardId_;
    protected ArrayList<String> imageUrls_;
    protected String fileName_;

    public static ArrayList<String> names()
    {
        ArrayList<String> ret = new ArrayList<String>(3);
        ret.add("boardId"); // long
        ret.add("imageUrls"); // ArrayList<String>
        ret.add("fileName"); // String
        return ret;

    }

    public VideoFileShareResult()
    {
        this.boardId_ = 0;
    }

    public long getBoardId()
    {
        return boardId_;
    }

    public void setBoardId(long boardId)
    {
        this.boardId_ = boardId;
    }

    public ArrayList<String> getImageUrls()
    {
        return imageUrls_;
    }

    public void setImageUrls(ArrayList<String> imageUrls)
    {
        this.imageUrls_ = imageUrls;
    }

    public String getFileName()
    {
        return fileName_;
    }

    public void setFileName(String fileName)
    {
        this.fileName_ = fileName;
    }

    public int size()
    {
        int ret = 0;

        // The 5 is the count byte, the long's tag, the array tag, its element tag and the fileName
        // tag. A null list then adds 1 for its single zero byte; otherwise the encoded element
        // count and each string are added.
        ret += 5 + PackData.getSize(boardId_);
        if (imageUrls_ == null)
        {
            ret += 1;
        }
        else
        {
            ret += PackData.getSize(imageUrls_.size());
            for (int i11 = 0; i11 < imageUrls_.size(); i11++)
            {
                ret += PackData.getSize(imageUrls_.get(i11));
            }
        }

        ret += PackData.getSize(fileName_);

        return ret;
    }

    public void packData(PackData pd)
    {
        pd.packByte((byte)3);

        pd.packByte((byte)2);
        pd.packLong(boardId_);

        // array marker followed by the element type
        pd.packByte((byte)4);
        pd.packByte((byte)3);
        if (imageUrls_ == null)
        {
            // A null list is written as one zero byte in place of the count.
            pd.packByte((byte)0);
        }
        else
        {
            pd.packInt(imageUrls_.size());
            for (int i11 = 0; i11 < imageUrls_.size(); i11++)
            {
                pd.packString(imageUrls_.get(i11));
            }
        }

        pd.packByte((byte)3);
        pd.packString(fileName_);

    }

    public void unpackData(PackData pd) throws PackException
    {
        // At least 3 fields are required, else PACK_LENGTH_ERROR is thrown.
        byte field_count = pd.unpackByte();

        if (field_count < 3)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        //boardId
        if (PackData.matchType(pd.unpackFieldType().baseType_, (byte)2) == false)
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        boardId_ = pd.unpackLong();
        //imageUrls
        if (PackData.matchType(pd.unpackFieldType().baseType_, (byte)4) == false)
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int array_size4 = pd.unpackInt();//size of vector
        // Negative counts or counts above 10485760 (10 * 1024 * 1024) throw PACK_LENGTH_ERROR
        // before any list is allocated.
        if (array_size4 > 10 * 1024 * 1024 || array_size4 < 0)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // A zero count leaves imageUrls unassigned, so on a new object it stays null rather than
        // becoming an empty list.
        if (array_size4 > 0)
        {
            imageUrls_ = new ArrayList<String>(array_size4);
        }
        for (int i11 = 0; i11 < array_size4; i11++)
        {
            String item4 = pd.unpackString();
            imageUrls_.add(item4);
        }
        //fileName
        if (PackData.matchType(pd.unpackFieldType().baseType_, (byte)3) == false)
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        fileName_ = pd.unpackString();
        // One peekField call per field past the third lets a record with a higher field count be
        // accepted.
        for (byte i11 = 3; i11 < field_count; i11++)
        {
            pd.peekField();
        }
    }
}
