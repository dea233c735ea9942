/*
 * Holds one cached admin record and converts it to and from the packed wire format. The record has
 * five fixed fields followed by four optional trailing ones. size and packData derive the same
 * field count from which trailing fields still hold their defaults, and size returns the byte
 * count packData writes. unpackData reads that count first and requires at least five fields. It
 * reads the optional fields only when the count reaches them and skips any beyond nine.
 */
package com.belrebex.protocol.orgadmin;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class AdminCacheInfo implements PackStruct {
    //管理员手机号
    protected String mobile_;

    //用户名
    protected String username_;

    //用户id
    protected String uid_;

    //角色
    protected int role_;

    //管理的部门id列表
    protected ArrayList<Long> deptIds_;

    //是否是主管理员
    protected int isMainAdmin_ = 0;

    //创建人
    protected String createUser_ = "";

    //管理员id
    protected long adminId_ = 0;

    //角色列表
    protected ArrayList<Integer> roles_;

    /**
     * Wire field names in the order packData writes them.
     */
    public static ArrayList<String> names() {
        ArrayList<String> __names = new ArrayList<String>(9);
        __names.add("mobile");
        __names.add("username");
        __names.add("uid");
        __names.add("role");
        __names.add("deptIds");
        __names.add("isMainAdmin");
        __names.add("createUser");
        __names.add("adminId");
        __names.add("roles");
        return __names;
    }

    //methods
    public String getMobile() {
        return mobile_;
    }
    public void setMobile(String __t) {
        this.mobile_ = __t;
    }
    public String getUsername() {
        return username_;
    }
    public void setUsername(String __t) {
        this.username_ = __t;
    }
    public String getUid() {
        return uid_;
    }
    public void setUid(String __t) {
        this.uid_ = __t;
    }
    public int getRole() {
        return role_;
    }
    public void setRole(int __t) {
        this.role_ = __t;
    }
    public ArrayList<Long> getDeptIds() {
        return deptIds_;
    }
    public void setDeptIds(ArrayList<Long> __t) {
        this.deptIds_ = __t;
    }
    public int getIsMainAdmin() {
        return isMainAdmin_;
    }
    public void setIsMainAdmin(int __t) {
        this.isMainAdmin_ = __t;
    }
    public String getCreateUser() {
        return createUser_;
    }
    public void setCreateUser(String __t) {
        this.createUser_ = __t;
    }
    public long getAdminId() {
        return adminId_;
    }
    public void setAdminId(long __t) {
        this.adminId_ = __t;
    }
    public ArrayList<Integer> getRoles() {
        return roles_;
    }
    public void setRoles(ArrayList<Integer> __t) {
        this.roles_ = __t;
    }

    @Override
    public int size() {
        // Field count to emit: 9 whenever roles_ is set. Otherwise start at 8 and subtract one for
        // each trailing field, from adminId_ back to isMainAdmin_, that still holds its default,
        // stopping at the first non-default. Example: roles_ null, adminId_ 0, createUser_ "" and
        // isMainAdmin_ 1 give 6, so only isMainAdmin_ follows the fixed fields.
        byte __mask;
        if (roles_==null) {
            __mask = (byte)8;
            if (adminId_==0) {
                __mask--;
                // Only an empty string counts as the default here; a null createUser_ keeps the
                // field in the output.
                if ("".equals(createUser_)) {
                    __mask--;
                    if (isMainAdmin_==0) {
                        __mask--;
                    }
                }
            }
        } else {
            __mask = (byte)9;
        }
        int __pack_length = 0;
        // One count byte, five type tags and the extra element-type byte of the deptIds_ list.
        __pack_length += 7;
        __pack_length += PackData.getSize(mobile_);
        __pack_length += PackData.getSize(username_);
        __pack_length += PackData.getSize(uid_);
        __pack_length += PackData.getSize(role_);
        if (deptIds_==null) {
            // A null list costs one byte, the zero that packData writes for it.
            __pack_length += 1;
        } else {
            __pack_length += PackData.getSize((int)deptIds_.size());
            for (int i = 0; i < deptIds_.size(); ++i) {
                __pack_length += PackData.getSize(deptIds_.get(i));
            }
        }
        // Each optional field adds its tag byte plus its value, and the count decides where the
        // sum stops, mirroring the early returns in packData.
        if (__mask==5) return __pack_length;
        __pack_length += 1;
        __pack_length += PackData.getSize(isMainAdmin_);
        if (__mask==6) return __pack_length;
        __pack_length += 1;
        __pack_length += PackData.getSize(createUser_);
        if (__mask==7) return __pack_length;
        __pack_length += 1;
        __pack_length += PackData.getSize(adminId_);
        if (__mask==8) return __pack_length;
        // List tag and element-type tag written before roles_.
        __pack_length += 2;
        if (roles_==null) {
            __pack_length += 1;
        } else {
            __pack_length += PackData.getSize((int)roles_.size());
            for (int i = 0; i < roles_.size(); ++i) {
                __pack_length += PackData.getSize(roles_.get(i));
            }
        }
        return __pack_length;
    }

    @Override
    public void packData(PackData __pack) {
        // Same count rule as size; the two must stay identical, or size will no longer report what
        // is written.
        byte __mask;
        if (roles_==null) {
            __mask = (byte)8;
            if (adminId_==0) {
                __mask--;
                if ("".equals(createUser_)) {
                    __mask--;
                    if (isMainAdmin_==0) {
                        __mask--;
                    }
                }
            }
        } else {
            __mask = (byte)9;
        }
        // The count byte is written first, so a reader knows how many fields follow.
        __pack.packByte(__mask);
        __pack.packByte((byte)3);
        __pack.packString(mobile_);
        __pack.packByte((byte)3);
        __pack.packString(username_);
        __pack.packByte((byte)3);
        __pack.packString(uid_);
        __pack.packByte((byte)2);
        __pack.packInt(role_);
        // A list is tagged with its own type byte and then the element type byte, followed by the
        // element count and the elements.
        __pack.packByte((byte)4);
        __pack.packByte((byte)2);
        if (deptIds_==null) {
            __pack.packByte((byte)0);
        } else {
            __pack.packInt(deptIds_.size());
            for (int i = 0; i < deptIds_.size(); ++i) {
                __pack.packLong(deptIds_.get(i));
            }
        }
        // Trailing default fields are dropped by stopping at the computed count.
        if (__mask==5) return;
        __pack.packByte((byte)2);
        __pack.packInt(isMainAdmin_);
        if (__mask==6) return;
        __pack.packByte((byte)3);
        __pack.packString(createUser_);
        if (__mask==7) return;
        __pack.packByte((byte)2);
        __pack.packLong(adminId_);
        if (__mask==8) return;
        __pack.packByte((byte)4);
        __pack.packByte((byte)2);
        if (roles_==null) {
            __pack.packByte((byte)0);
        } else {
            __pack.packInt(roles_.size());
            for (int i = 0; i < roles_.size(); ++i) {
                __pack.packInt(roles_.get(i));
            }
        }
    }

    @Override
    public void unpackData(PackData __pack) throws PackException {
        // Field count from the writer; fewer than five means the fixed fields are incomplete.
        byte __length = __pack.unpackByte();
        if (__length<5) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // Each field's type tag is checked before its value is read, so a reordered or mistyped
        // stream fails with a PackException rather than misreading bytes.
        if (!PackData.matchType(__pack.unpackFieldType().baseType_, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        mobile_ = __pack.unpackString();
        if (!PackData.matchType(__pack.unpackFieldType().baseType_, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        username_ = __pack.unpackString();
        if (!PackData.matchType(__pack.unpackFieldType().baseType_, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        uid_ = __pack.unpackString();
        if (!PackData.matchType(__pack.unpackFieldType().baseType_, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        role_ = __pack.unpackInt();
        if (!PackData.matchType(__pack.unpackFieldType().baseType_, (byte)4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int deptIds_size = __pack.unpackInt();
        // Negative counts and counts above 10485760 are rejected before any list is allocated.
        if (deptIds_size>10485760 || deptIds_size<0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // With a zero count no list is created, so deptIds_ keeps its previous value, which is
        // null on a fresh object.
        if (0<deptIds_size) {
            deptIds_ = new ArrayList<Long>(deptIds_size);
        }
        for (int i = 0; i < deptIds_size; ++i) {
            Long fd = new Long(__pack.unpackLong());
            deptIds_.add(fd);
        }
        // Optional fields absent from a shorter record keep their current values, such as the
        // declared defaults.
        if (__length>=6) {
            if (!PackData.matchType(__pack.unpackFieldType().baseType_, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            isMainAdmin_ = __pack.unpackInt();
        }
        if (__length>=7) {
            if (!PackData.matchType(__pack.unpackFieldType().baseType_, (byte)3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            createUser_ = __pack.unpackString();
        }
        if (__length>=8) {
            if (!PackData.matchType(__pack.unpackFieldType().baseType_, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            adminId_ = __pack.unpackLong();
        }
        // Fields past the ninth are skipped after this block with one peekField call each; a count
        // of 11 skips two.
        if (__length>=9) {
            if (!PackData.matchType(__pack.unpackFieldType().baseType_, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int roles_size = __pack.unpackInt();
            if (roles_size>10485760 || roles_size<0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // As with deptIds_, a zero count leaves roles_ at its previous value.
            if (0<roles_size) {
                roles_ = new ArrayList<Integer>(roles_size);
            }
            for (int i = 0; i < roles_size; ++i) {
                Integer fd = new Integer(__pack.unpackInt());
                roles_.add(fd);
            }
        }
        while (__length-->9) __pack.peekField();
    }
}
