/*
 * Client for the remote DepartmentGroupCenter service covering four calls, each offered in a
 * blocking form and a callback form, plus a shorter overload that fixes the timeout and the
 * isContainProduct flag. Each call serializes its two long arguments with a static pack method,
 * sends them through the inherited invoke or asyncCall under the service and method names, and
 * decodes the reply with a static unpack method. The unpack methods are shared: the blocking forms
 * call them directly, and the matching callback classes call them when a response arrives. A
 * single lazily built instance is reached through get.
 */
package com.belrebex.protocol.departmentgroup;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableLong;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class DepartmentGroupCenterClient extends AaceCaller {
		/**
		 * Taken only inside get, and only while the shared instance is still null.
		 */
		private static ReentrantLock uniqLock_ = new ReentrantLock();
		/**
		 * Volatile, so a thread that takes the unlocked fast path in get sees a fully built
		 * instance once another thread has published it.
		 */
		private static volatile DepartmentGroupCenterClient uniqInstance = null;

        /**
         * Double-checked: the unlocked test returns at once in the common case, and the second
         * test under the lock stops two threads that both saw null from building two clients.
         */
        public static DepartmentGroupCenterClient get() {
                if (uniqInstance != null) {
                        return uniqInstance;
                }
                uniqLock_.lock();
                try {
                        if (uniqInstance == null) {
                                uniqInstance = new DepartmentGroupCenterClient();
                        }
                } finally {
                        uniqLock_.unlock();
                }
                return uniqInstance;
        }
						/**
						 * Like every short overload below, this delegates with timeout 10000 and
						 * isContainProduct true.
						 */
						public int getDepartmentGroups(long from, long end , ArrayList<Long> resp , MutableLong result) {	
				return getDepartmentGroups(from, end,resp,result, 10000, true);
			}
				/**
				 * Sends through invoke and decodes the returned node. The int is the transport
				 * code if that is nonzero, otherwise the server's result, or -90006 when decoding
				 * fails after a server result of 0.
				 */
				public int getDepartmentGroups(long from, long end , ArrayList<Long> resp , MutableLong result, int timeout, boolean isContainProduct) {
            
                ResponseNode response = invoke("DepartmentGroupCenter", "getDepartmentGroups", __packGetDepartmentGroups(from, end), timeout, isContainProduct);
            
                return __unpackGetDepartmentGroups(response, resp , result);
            
            }
			
            public boolean async_getDepartmentGroups(long from, long end , GetDepartmentGroupsCallback callback) {
                return async_getDepartmentGroups(from, end,callback, 10000, true);
            }
    
            /**
             * Returns asyncCall's boolean straight away. Results reach the caller only through the
             * callback, whose __process runs the same unpack method as the blocking form.
             */
            public boolean async_getDepartmentGroups(long from, long end , GetDepartmentGroupsCallback callback, int timeout, boolean isContainProduct) {
			return asyncCall("DepartmentGroupCenter", "getDepartmentGroups", __packGetDepartmentGroups(from, end), callback, timeout, isContainProduct);
		}
	
								public int delDepartmentGroup(long from, long groupId , MutableLong resp) {	
				return delDepartmentGroup(from, groupId,resp, 10000, true);
			}
				/**
				 * Same flow as the list call, but only one long is decoded, into resp.
				 */
				public int delDepartmentGroup(long from, long groupId , MutableLong resp, int timeout, boolean isContainProduct) {
            
                ResponseNode response = invoke("DepartmentGroupCenter", "delDepartmentGroup", __packDelDepartmentGroup(from, groupId), timeout, isContainProduct);
            
                return __unpackDelDepartmentGroup(response,  resp);
            
            }
			
            public boolean async_delDepartmentGroup(long from, long groupId , DelDepartmentGroupCallback callback) {
                return async_delDepartmentGroup(from, groupId,callback, 10000, true);
            }
    
            public boolean async_delDepartmentGroup(long from, long groupId , DelDepartmentGroupCallback callback, int timeout, boolean isContainProduct) {
			return asyncCall("DepartmentGroupCenter", "delDepartmentGroup", __packDelDepartmentGroup(from, groupId), callback, timeout, isContainProduct);
		}
	
								public int createDepartmentGroup(long from, long departmentId , MutableLong affected , MutableLong groupId) {	
				return createDepartmentGroup(from, departmentId,affected,groupId, 10000, true);
			}
				/**
				 * affected and groupId are filled by the unpacker in that order.
				 */
				public int createDepartmentGroup(long from, long departmentId , MutableLong affected , MutableLong groupId, int timeout, boolean isContainProduct) {
            
                ResponseNode response = invoke("DepartmentGroupCenter", "createDepartmentGroup", __packCreateDepartmentGroup(from, departmentId), timeout, isContainProduct);
            
                return __unpackCreateDepartmentGroup(response, affected , groupId);
            
            }
			
            public boolean async_createDepartmentGroup(long from, long departmentId , CreateDepartmentGroupCallback callback) {
                return async_createDepartmentGroup(from, departmentId,callback, 10000, true);
            }
    
            public boolean async_createDepartmentGroup(long from, long departmentId , CreateDepartmentGroupCallback callback, int timeout, boolean isContainProduct) {
			return asyncCall("DepartmentGroupCenter", "createDepartmentGroup", __packCreateDepartmentGroup(from, departmentId), callback, timeout, isContainProduct);
		}
	
								public int checkDepartmentGroup(long from, long departmentId , MutableLong resp) {	
				return checkDepartmentGroup(from, departmentId,resp, 10000, true);
			}
				public int checkDepartmentGroup(long from, long departmentId , MutableLong resp, int timeout, boolean isContainProduct) {
            
                ResponseNode response = invoke("DepartmentGroupCenter", "checkDepartmentGroup", __packCheckDepartmentGroup(from, departmentId), timeout, isContainProduct);
            
                return __unpackCheckDepartmentGroup(response,  resp);
            
            }
			
            public boolean async_checkDepartmentGroup(long from, long departmentId , CheckDepartmentGroupCallback callback) {
                return async_checkDepartmentGroup(from, departmentId,callback, 10000, true);
            }
    
            public boolean async_checkDepartmentGroup(long from, long departmentId , CheckDepartmentGroupCallback callback, int timeout, boolean isContainProduct) {
			return asyncCall("DepartmentGroupCenter", "checkDepartmentGroup", __packCheckDepartmentGroup(from, departmentId), callback, timeout, isContainProduct);
		}
	

		
						/**
						 * Request layout is a leading byte 2, then for each argument a byte 2
						 * followed by the packed long. The buffer is sized as those three single
						 * bytes plus PackData.getSize of each long.
						 */
						public static byte[] __packGetDepartmentGroups(long from, long end) {
			PackData __pack = new PackData();
			byte[] __buffer = new byte[3 + PackData.getSize(from) + PackData.getSize(end) ];
			__pack.resetOutBuff(__buffer);
			__pack.packByte((byte)2);
			__pack.packByte((byte)2);
__pack.packLong(from);__pack.packByte((byte)2);
__pack.packLong(end);			return __buffer;
		}
                
                    /**
                     * Reads in a fixed order: an int result, a byte, a tag-checked count with that
                     * many longs, then a tag-checked long. resp is only appended to here, so a
                     * reused list keeps its earlier entries.
                     */
                    public static int __unpackGetDepartmentGroups(ResponseNode responseNode, ArrayList<Long> resp, MutableLong result) {
                        // A nonzero transport code is returned before the payload is read, leaving
                        // resp and result untouched.
                        int __return = responseNode.getRetcode();
            			if (__return !=0) {
            				return __return;
            			}
            			
            			PackData __unpack = new PackData();
            			__unpack.resetInBuff(responseNode.getRspdata());
            			
            			try {
            				// From here on, __return holds the server's own result, and the
            				// failure path falls back to it.
            				__return = __unpack.unpackInt();
            				byte _maxidx = __unpack.unpackByte();
            				// Requires at least 2, one per output field of this reply; anything
            				// smaller is rejected as a length error.
            				if (_maxidx < 2) {
            					throw new PackException(3, "PACK_LENGTH_ERROR");
            				}
                    
                           // Each field is preceded by a type tag that must match the expected one
                           // (4 for the list here, 2 for the long below), or decoding stops with a
                           // type error.
                           if (!PackData.matchType(__unpack.unpackFieldType().baseType_, (byte) 4)) {
                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                             }
                            int __elemcount = __unpack.unpackInt();
                            // Counts are bounded before ensureCapacity, so a corrupt count cannot
                            // force a huge allocation. For example, a count of 20000000 fails here
                            // with nothing added to resp.
                            if (__elemcount > 10485760 || __elemcount < 0) {
                                throw new PackException(3, "PACK_LENGTH_ERROR");
                            }
                            resp.ensureCapacity(__elemcount);
                            for (int i = 0; i < __elemcount; i++) {
                                // Elements carry no tag of their own. A failure partway through
                                // leaves the elements already read in resp.
                                resp.add(new Long(__unpack.unpackLong()));
                            }
                            if (!PackData.matchType(__unpack.unpackFieldType().baseType_, (byte) 2)) {
                                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                            }
                            result.set(__unpack.unpackLong());
            				return __return;
            			} catch (PackException e) {
            				// fall through to the failure code below
            			}
            			
            			// Reached only after a caught PackException. For example, a truncated
            			// payload following a server result of 0 yields -90006, while one
            			// following 7 yields 7.
            			return  (__return != 0 ) ? __return : -90006;		
                    }
                
			
		
						/**
						 * Same layout as the list request, with groupId as the second long.
						 */
						public static byte[] __packDelDepartmentGroup(long from, long groupId) {
			PackData __pack = new PackData();
			byte[] __buffer = new byte[3 + PackData.getSize(from) + PackData.getSize(groupId) ];
			__pack.resetOutBuff(__buffer);
			__pack.packByte((byte)2);
			__pack.packByte((byte)2);
__pack.packLong(from);__pack.packByte((byte)2);
__pack.packLong(groupId);			return __buffer;
		}
                
                    /**
                     * Single-output variant: the byte after the result must be at least 1, and
                     * then one tag-checked long goes into resp.
                     */
                    public static int __unpackDelDepartmentGroup(ResponseNode responseNode, MutableLong resp) {
                        int __return = responseNode.getRetcode();
            			if (__return !=0) {
            				return __return;
            			}
            			
            			PackData __unpack = new PackData();
            			__unpack.resetInBuff(responseNode.getRspdata());
            			
            			try {
            				__return = __unpack.unpackInt();
            				byte _maxidx = __unpack.unpackByte();
            				if (_maxidx < 1) {
            					throw new PackException(3, "PACK_LENGTH_ERROR");
            				}
                            if (!PackData.matchType(__unpack.unpackFieldType().baseType_, (byte) 2)) {
                                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                            }
                            resp.set(__unpack.unpackLong());
            				return __return;
            			} catch (PackException e) {
            				// fall through to the failure code below
            			}
            			
            			return  (__return != 0 ) ? __return : -90006;		
                    }
                
			
		
						public static byte[] __packCreateDepartmentGroup(long from, long departmentId) {
			PackData __pack = new PackData();
			byte[] __buffer = new byte[3 + PackData.getSize(from) + PackData.getSize(departmentId) ];
			__pack.resetOutBuff(__buffer);
			__pack.packByte((byte)2);
			__pack.packByte((byte)2);
__pack.packLong(from);__pack.packByte((byte)2);
__pack.packLong(departmentId);			return __buffer;
		}
                
                    /**
                     * Two outputs are read in order, each behind its own tag check, after a byte
                     * that must be at least 2.
                     */
                    public static int __unpackCreateDepartmentGroup(ResponseNode responseNode, MutableLong affected , MutableLong groupId) {
                        int __return = responseNode.getRetcode();
            			if (__return !=0) {
            				return __return;
            			}
            			
            			PackData __unpack = new PackData();
            			__unpack.resetInBuff(responseNode.getRspdata());
            			
            			try {
            				__return = __unpack.unpackInt();
            				byte _maxidx = __unpack.unpackByte();
            				if (_maxidx < 2) {
            					throw new PackException(3, "PACK_LENGTH_ERROR");
            				}
                            if (!PackData.matchType(__unpack.unpackFieldType().baseType_, (byte) 2)) {
                                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                            }
                            affected.set(__unpack.unpackLong());
                            // If this check or the read after it fails, affected is already set
                            // while groupId keeps whatever the caller's holder held.
                            if (!PackData.matchType(__unpack.unpackFieldType().baseType_, (byte) 2)) {
                                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                            }
                            groupId.set(__unpack.unpackLong());
            				return __return;
            			} catch (PackException e) {
            				// fall through to the failure code below
            			}
            			
            			return  (__return != 0 ) ? __return : -90006;		
                    }
                
			
		
						/**
						 * Produces the same bytes as the create request, since both send from and
						 * departmentId; only the method name passed to invoke or asyncCall tells
						 * them apart.
						 */
						public static byte[] __packCheckDepartmentGroup(long from, long departmentId) {
			PackData __pack = new PackData();
			byte[] __buffer = new byte[3 + PackData.getSize(from) + PackData.getSize(departmentId) ];
			__pack.resetOutBuff(__buffer);
			__pack.packByte((byte)2);
			__pack.packByte((byte)2);
__pack.packLong(from);__pack.packByte((byte)2);
__pack.packLong(departmentId);			return __buffer;
		}
                
                    /**
                     * Decodes exactly like the delete reply: one tag-checked long after a byte of
                     * at least 1.
                     */
                    public static int __unpackCheckDepartmentGroup(ResponseNode responseNode, MutableLong resp) {
                        int __return = responseNode.getRetcode();
            			if (__return !=0) {
            				return __return;
            			}
            			
            			PackData __unpack = new PackData();
            			__unpack.resetInBuff(responseNode.getRspdata());
            			
            			try {
            				__return = __unpack.unpackInt();
            				byte _maxidx = __unpack.unpackByte();
            				if (_maxidx < 1) {
            					throw new PackException(3, "PACK_LENGTH_ERROR");
            				}
                            if (!PackData.matchType(__unpack.unpackFieldType().baseType_, (byte) 2)) {
                                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                            }
                            resp.set(__unpack.unpackLong());
            				return __return;
            			} catch (PackException e) {
            				// fall through to the failure code below
            			}
            			
            			// As in every unpacker here, a failed decode never returns 0: it returns
            			// either the nonzero server result or -90006.
            			return  (__return != 0 ) ? __return : -90006;		
                    }
                
			
		
}
