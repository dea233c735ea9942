/*
 * Builds and checks a header made of a length, a content code, a flag byte, a session byte and an
 * LRC check byte, using the PackData cursors. packData packs these fields in that order and ends
 * with an XOR over every byte packed before the check byte. unpackData expects the length to have
 * been read already. It re-encodes that length only so the check still covers it.
 */
package com.belrebex.base.component.aace.packer;

public class SccommHead extends PackData {
    protected int len_ = 0;                   // L	除长度字段外的包头+包内容的长度
    protected short cc_ = 0;                // N	标识包内容类型
    protected byte flag_ = 0;               // F	标志位
    protected byte sessionId_ = 0; 	        // C	会话ID
    protected byte lrc_ = 0;                // C	校验码，对包头(不包含LRC自身)的LRC校验

    public int getLen() {
        return len_;
    }

    public void setLen(int len) {
        // The stored length counts the flag, session and check bytes plus the encoded code, but
        // not the length field itself.
        len_ = len + 3 + getSize(cc_);
    }

    public short getCc() {
        return cc_;
    }

    public void setCc(short cc) {
        cc_ = cc;
    }

    public byte getFlag() {
        return flag_;
    }

    public void setFlag(byte flag) {
        flag_ = flag;
    }

    public byte getSessionId() {
        return sessionId_;
    }

    public void setSessionId(byte sessionId) {
        sessionId_ = sessionId;
    }

    public byte getLrc() {
        return lrc_;
    }

    public void setLrc(byte lrc) {
        lrc_ = lrc;
    }

    public int size() {
        return getSize(len_) + 3 + getSize(cc_);
    }

    /**
     * 修改信息并打包
     * @param newLen
     * @return byte[] 修改后的报文
     */
    public byte[] packData(int newLen) {
        int cc = (int) cc_;
        // A negative code is treated as its unsigned 16-bit value, so -1 becomes 65535 for both
        // sizing and packing.
        if (cc < 0)
            cc += 65536;
        int headerLen = 3 + getSize(cc); // 3为flag + sessionId + lrc的长度

        len_ = headerLen + newLen;
        byte[] buffer = new byte[headerLen + getSize(len_)];
        lrc_ = 0;
        resetOutBuff(buffer); // 清除缓冲区，并重置计数器

        packInt(len_); // 打包包长
        packInt(cc); // 打包消息号

        packByte(flag_); // 打包flag
        packByte(sessionId_); // 打包sessionId
        lrc_ ^= calcLrc(buffer, getOutCursor()); // 更新到目前为止的所有字节的lrc校验码
        packByte(lrc_); // 打包新的lrc校验码

        return buffer;
    }

    /**
     * 解析出包头
     * @param buffer
     *            包的完整数据
     * @return 0-无错误，其它为具体的错误码
     */
    public int unpackData(byte[] buffer, int readLen) {
        // 按变长编码计算长度部分的LRC校验值
        byte readLrc = 0;
        byte tmpLen = 0;
        len_ = readLen;

        do {
            // Each pass takes the low 7 bits and sets the high bit while bits remain, so 300 gives
            // 0xAC and then 0x02.
            tmpLen = (byte) (readLen & 0x7F);
            readLen = readLen >> 7;
            if (readLen > 0) {
                tmpLen |= 0x80;
            }
            readLrc ^= tmpLen;
        } while (readLen > 0);

        try {

            // 重置缓冲区，复制缓冲区数据，并重置计数器
            resetInBuff(buffer);

            cc_ = unpackShort();
            flag_ = unpackByte();
            sessionId_ = unpackByte();
            lrc_ = unpackByte();

        } catch (PackException e) {
            return e.getErrcode();
        } catch(Exception e){
            return 7;
        }

        // 对包头进行LRC校验
        byte gotLrc = (byte) calcLrc(buffer, getInCursor());
        gotLrc ^= readLrc;

        // A correct header XORs to zero when its own check byte is included.
        if (gotLrc != 0)
            return 6;

        return 0;
    }

    public int unpackData(byte[] buffer) {
        return unpackData(buffer, buffer.length);
    }
}
