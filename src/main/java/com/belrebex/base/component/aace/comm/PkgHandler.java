/*
 * Reassembles a TCP byte stream into whole packets. Each packet is a varint length followed by
 * that many body bytes; the varint uses 7 bits per byte, low group first, with the high bit
 * marking a continuation. A zero length is a health-check packet. msgBuffer_ carries a partly read
 * length or body from one add call to the next, so chunks must be fed in stream order. Finished
 * bodies go to AaceMgr.onMessageRecv, and malformed input clears the state and shuts the
 * connection down.
 */
package com.belrebex.base.component.aace.comm;

import com.belrebex.base.component.aace.AaceMgr;
import com.belrebex.base.component.aace.packer.SccommHead;

import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;

/**
 * 消息包处理类
 * 
 *
 */
public class PkgHandler {

	/**
	 * 当前消息包已经处理完毕标识
	 */
    public static final int PACK_OK = 1;

    /**
     * 当前消息包无法处理标识
     */
    public static final int PACK_FALSE = -1;

    /**
     * 当前消息包尚未接收完整标识
     */
    public static final int PACK_CONT = 0;

    /**
     * 检查包
     */
    public static final int PACK_CHK = 2;

    /**
     * 消息内容Buff及长度
     * 
     *
     */
    protected static class MsgBuffNode {
    	/**
    	 * While length is 0 this is a 32-byte scratch buffer for prefix bytes; after that it holds
    	 * the body.
    	 */
    	transient ByteBuffer buffer;
    	/**
    	 * Set once the header inside a partial body has parsed, so later chunks skip check().
    	 */
    	transient boolean checked;
    	transient int length;
    	
    	public MsgBuffNode() {
    		checked = false;
    		length = 0;
    	}
    	
    	public void clear() {
    		checked = false;
    		length = 0;
    		buffer = null;
    	}
    }
    
    /**
     * 消息内容Buff
     */
    protected MsgBuffNode msgBuffer_;
    
    /**
     * AACE管理类
     */
    protected AaceMgr aaceMgr_;
    
    /**
     * 构造函数
     * 
     * @param aaceMgr AACE管理类
     */
	public PkgHandler(AaceMgr aaceMgr) {
		msgBuffer_ = new MsgBuffNode();
		aaceMgr_ = aaceMgr;
	}

    /**
     * 新增一个消息碎片
     * 
     * @param in_buff 消息碎片
     * @return 返回true表示<b>有效的消息碎片</b>，返回false表示<b>无效的消息碎片</b>
     */
    public boolean add(byte[] in_buff) {
    	ByteBuffer buffer = ByteBuffer.wrap(in_buff);
    	
    	// One chunk can hold several packets or span a packet boundary, so extraction repeats
    	// until the chunk is used up.
    	while( buffer.hasRemaining() ) {
    		int ret = getPackage(buffer);
    		switch( ret ) {
    		case PACK_OK:
    			// The body buffer was allocated at exactly the body length, so array() is the
    			// whole message.
    			aaceMgr_.onMessageRecv(msgBuffer_.buffer.array());
    			msgBuffer_.clear();
    			break;
    		case PACK_CHK:
    			aaceMgr_.onHealthCheck();
    			break;
    		case PACK_CONT:
    			// PACK_CONT means every remaining byte has been stored in msgBuffer_.
    			return true;
    		default:
    			msgBuffer_.clear();
    			aaceMgr_.shutdown(null);
    			return false;
    		}
    	}
    	return true;
    }

    public void clear() {
    	msgBuffer_.clear();
    }
    
    /**
     * 检查消息长度
     * 
     * @param in_buff 需解析的消息内容
     * @return -2：表示数据格式非法<br/>
     * 		   -1：表示消息包长度尚未完整接收<br/>
     * 			非负值：表示当前消息的长度
     */
    protected int checkLen(ByteBuffer in_buff) {
    	int val = 0, bzy = 0;
    	
        try {
            if (msgBuffer_.buffer == null) {
                msgBuffer_.buffer = ByteBuffer.allocate(32);
            }
            
            // Prefix bytes kept from earlier chunks are flipped and decoded first.
            ByteBuffer msg_in = msgBuffer_.buffer;
            ((Buffer) msg_in).flip();
            

            while (msg_in.hasRemaining()) {
                byte b = msg_in.get();
                if (!isValidLenByte(b, bzy)) {
                    return -2;
                }

                if ((b & 0x80) == 0) {
                    // Example: bytes 0x96 0x01 give 0x16 + (1 << 7) = 150.
                    val += b << bzy;
                    return val;
                }

                val += (byte) (b & 0x7F) << bzy;
                bzy += 7;
            }

            ((Buffer) msg_in).limit(msg_in.capacity());
            // After reopening for writing, position is already past the old bytes, so new prefix
            // bytes are appended.
            while (in_buff.hasRemaining()) {
                byte b = in_buff.get();
                msg_in.put(b);
                if (!isValidLenByte(b, bzy)) {
                    return -2;
                }

                if ((b & 0x80) == 0) {
                    val += b << bzy;
                    return val;
                }

                val += (byte) (b & 0x7F) << bzy;
                bzy += 7;
            }

            return -1;
        }
        catch (BufferOverflowException e) {
            return -2;
        }
    }

    /**
     * 检查长度字段的字节是否能构成非负int值
     */
    private static boolean isValidLenByte(byte b, int bzy) {
        if (bzy > 28) {
            return false;
        }
        // At shift 28 only the low 3 bits may be set, which caps the value at 2^31-1 and rules out
        // a continuation.
        return bzy < 28 || (b & 0xF8) == 0;
    }

    /**
     * 检查消息合法性
     * 
     * @return 返回1表示合法，0表示待检查，-1表示非法
     */
    protected int check() {
        SccommHead head = new SccommHead();

        int ret = head.unpackData(msgBuffer_.buffer.array(), msgBuffer_.length);
        // A return of 3 from SccommHead.unpackData is taken to mean not enough bytes yet.
        if (ret == 0) {
            msgBuffer_.checked = true;
            return 1;
        } else if( ret == 3) {
            // 消息尚未接收完整
            return 0;
        }  else {
            return -1;
        }
    }

    /**
     * 提取消息内容
     * 
     * @param in_buff 需解析的消息内容
     * @return 返回PACK_OK表示消息包已经处理完成，返回PACK_FALSE表示当前链接出现问题，返回PACK_CONT表示当前消息包尚未接收完整，返回PACK_CHK表示检查包
     */
    protected int getPackage(ByteBuffer in_buff) {
        if (msgBuffer_.length == 0) {
            int len = checkLen(in_buff);
            if (len == -2) {
                return PACK_FALSE;
            }

            if (len < 0) {
                return PACK_CONT;
            }
            
            msgBuffer_.length = len;
            if( len == 0 ) {
            	msgBuffer_.clear();
            	return PACK_CHK;
            }

            msgBuffer_.buffer = ByteBuffer.allocate(len);
        }

        int pos = msgBuffer_.buffer.position();
        int rem = in_buff.remaining();

        // Copy just enough to finish the body and leave the rest for the next packet. For example,
        // with length 100, 60 stored and 50 remaining, 40 are copied and 10 are left.
        if (msgBuffer_.length <= (pos + rem)) {
            for (int i = 0, j = msgBuffer_.length - pos; i < j; ++i) {
                msgBuffer_.buffer.put(in_buff.get());
            }

            ((Buffer) msgBuffer_.buffer).flip();
            return PACK_OK;
        }

        msgBuffer_.buffer.put(in_buff);
        if (!msgBuffer_.checked) {
        	if( check() == -1 ) {
        		return PACK_FALSE;
        	}
        }

        return PACK_CONT;
    }

}
