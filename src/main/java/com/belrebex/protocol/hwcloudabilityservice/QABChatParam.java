/*
 * Builds the parameters of a chat query and packs them in this order: a nested QABExtends struct,
 * a chat flag, the user, question and session strings, and a list of integer query types. The
 * instance initializer gives extends_ a fresh object and sets chatEnable_ to false, so size and
 * packData can call extends_ directly on a new instance. unpackData expects at least six fields,
 * reuses an existing extends_ or creates one, and fills the query-type list from a bounded count.
 */
package com.belrebex.protocol.hwcloudabilityservice;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public  class QABChatParam implements PackStruct
{
    protected QABExtends extends_;
    protected boolean chatEnable_;
    protected String userId_;
    /**
     * 用户问题
     */
    protected String question_;
    /**
     * 闲聊场景结果线程id
     */
    protected String sessionId_;
    /**
     * 查询类型
     */
    protected ArrayList<Integer> queryTypes_;
    {
        // This runs before any constructor, so every new instance starts with a non-null extends_,
        // which size and packData require.
        extends_ = new QABExtends();
        chatEnable_ = false;
    }
    public static ArrayList<String> names()
    {
        ArrayList<String> __names = new ArrayList<String>(6);
        __names.add("extends");
        __names.add("chat_enable");
        __names.add("user_id");
        __names.add("question");
        __names.add("session_id");
        __names.add("query_types");
        return __names;
    }
    public QABExtends getExtends()
    {
        return extends_;
    }
    public void setExtends(QABExtends val)
    {
        extends_ = val;
    }
    public boolean getChatEnable()
    {
        return chatEnable_;
    }
    public void setChatEnable(boolean val)
    {
        chatEnable_ = val;
    }
    public String getUserId()
    {
        return userId_;
    }
    public void setUserId(String val)
    {
        userId_ = val;
    }
    /**
     * Get 用户问题
     */
    public String getQuestion()
    {
        return question_;
    }
    /**
     * Set 用户问题
     */
    public void setQuestion(String val)
    {
        question_ = val;
    }
    /**
     * Get 闲聊场景结果线程id
     */
    public String getSessionId()
    {
        return sessionId_;
    }
    /**
     * Set 闲聊场景结果线程id
     */
    public void setSessionId(String val)
    {
        sessionId_ = val;
    }
    /**
     * Get 查询类型
     */
    public ArrayList<Integer> getQueryTypes()
    {
        return queryTypes_;
    }
    /**
     * Set 查询类型
     */
    public void setQueryTypes(ArrayList<Integer> val)
    {
        queryTypes_ = val;
    }
    public int size()
    {
        int __len = 0;
        // The 9 is one more than the eight count and tag bytes that packData writes itself, and
        // chatEnable_ gets no term of its own below.
        __len += 9;
        // The nested struct's size includes its own field count and tags.
        __len += extends_.size();
        __len += PackData.getSize(userId_);
        __len += PackData.getSize(question_);
        __len += PackData.getSize(sessionId_);
        if (queryTypes_ == null)
        {
            __len += 1;
        }
        else
        {
            __len += PackData.getSize(queryTypes_.size());
            for (int k1 = 0; k1 < queryTypes_.size(); k1++)
            {
                // For queryTypes_ = [1, 2], this adds getSize(2) for the count and then getSize(1)
                // and getSize(2) for the elements.
                __len += PackData.getSize(queryTypes_.get(k1));
            }
        }
        return __len;
    }
    public void packData(PackData __data)
    {
        // The field count 6 goes first, then the struct tag, then the nested struct written inline
        // by extends_.
        __data.packByte((byte)6);
        __data.packByte((byte)6);
        extends_.packData(__data);
        __data.packByte((byte)1);
        __data.packBool(chatEnable_);
        __data.packByte((byte)3);
        __data.packString(userId_);
        __data.packByte((byte)3);
        __data.packString(question_);
        __data.packByte((byte)3);
        __data.packString(sessionId_);
        // The list tag is followed by the element tag, and a null list is sent as a single 0 byte
        // in place of the count.
        __data.packByte((byte)4);
        __data.packByte((byte)2);
        if (queryTypes_ == null)
        {
            __data.packByte((byte)0);
        }
        else
        {
            __data.packInt(queryTypes_.size());
            for (int k1 = 0; k1 < queryTypes_.size(); k1++)
            {
                __data.packInt(queryTypes_.get(k1));
            }
        }
    }
    public void unpackData(PackData __data) throws PackException
    {
        byte __len = __data.unpackByte();
        if (__len < 6)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackData.matchType(__data.unpackFieldType().baseType_, (byte)6))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // The initializer normally sets extends_, so this branch only matters after
        // setExtends(null); otherwise the existing object is filled in place.
        if (extends_ == null)
            extends_ = new QABExtends();
        extends_.unpackData(__data);
        if (!PackData.matchType(__data.unpackFieldType().baseType_, (byte)1))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        chatEnable_ = __data.unpackBool();
        if (!PackData.matchType(__data.unpackFieldType().baseType_, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        userId_ = __data.unpackString();
        if (!PackData.matchType(__data.unpackFieldType().baseType_, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        question_ = __data.unpackString();
        if (!PackData.matchType(__data.unpackFieldType().baseType_, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        sessionId_ = __data.unpackString();
        if (!PackData.matchType(__data.unpackFieldType().baseType_, (byte)4))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int count_ = __data.unpackInt();
        if (count_ > 10485760 || count_ < 0)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // A count of 0 leaves queryTypes_ as it was, so it may stay null or keep values from an
        // earlier decode.
        if (count_ > 0)
        {
            queryTypes_ = new ArrayList<Integer>(count_);
        }
        for (int k1 = 0; k1 < count_; k1++)
        {
            Integer __value = null;
            __value = new Integer(__data.unpackInt());
            queryTypes_.add(__value);
        }
        // skip any trailing fields not known to this version
        for (int i = 6; i < __len; i++)
        {
            __data.peekField();
        }
    }
}
