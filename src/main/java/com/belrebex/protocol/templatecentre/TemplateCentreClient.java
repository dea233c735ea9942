/*
 * Client for a remote service named "TemplateCentre". Each operation packs its arguments into a
 * byte array, passes that array with the service and operation names to the inherited invoke call,
 * and decodes the returned ResponseNode into output holders the caller supplies. Every operation
 * has the same four parts: a static __pack method that sizes its buffer exactly and writes an
 * argument count followed by a type tag and value per argument, a static __unpack method that
 * reads the reply, and two instance overloads. The shorter overload fills in a timeout of 10 *
 * 1000 and synchronous mode. The int return value is always a status code, while the data comes
 * back through MutableInteger, MutableString, list and struct arguments; get() hands out one
 * shared instance.
 */
package com.belrebex.protocol.templatecentre;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableString;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Instance methods only build a request, call invoke and decode the reply. The static pack and
 * unpack helpers keep no state, so they can also be used on their own, for example to build a
 * request buffer or to decode a ResponseNode obtained some other way.
 */
public class TemplateCentreClient extends AaceCaller {

	/**
	 * Guards creation of the shared instance in get(). It is taken only when the unlocked read of
	 * uniqInstance finds null, so once the instance exists no later call locks.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * Declared volatile so that a thread which reads a non-null reference in get() without holding
	 * the lock also sees a fully constructed object.
	 */
	private static volatile TemplateCentreClient uniqInstance = null;

	/**
	 * Double-checked lazy creation. The first read skips locking once the instance exists. The
	 * second read, made under the lock, stops two threads that both saw null from each building an
	 * instance, so every caller receives the same object.
	 */
	public static TemplateCentreClient get() {
		TemplateCentreClient r = uniqInstance;
		if (r != null)
			return r;
		uniqLock_.lock();
		// Re-read under the lock, because another thread may have created and published the
		// instance between the unlocked check and lock() returning.
		r = uniqInstance;
		if (r != null) {
			// Unlock before this early return, because this path never reaches the unlock below.
			uniqLock_.unlock();
			return r;
		}
		// Assigned to the volatile field before unlock, so any thread that later takes the fast
		// path reads this same reference.
		uniqInstance = new TemplateCentreClient();
		uniqLock_.unlock();
		return uniqInstance;
	}

    /**
     *获取行业
     */
    public static byte[] __packGetOrgIndustryTab(long org_id) {
        PackData packer = new PackData();
        // Exact size: 1 byte for the argument count, 1 tag byte for the single argument, plus
        // PackData.getSize(org_id) for the value. The buffer is allocated once at this size and
        // returned as it is, so the writes below must add up to exactly this total.
        byte[] buff = new byte[2 + PackData.getSize(org_id)];
        packer.resetOutBuff(buff);
        // The first byte is the number of arguments (1 here). Each argument then follows as a tag
        // byte and its value. Throughout this class, tag 2 is written before numeric values.
        packer.packByte((byte) 1);
        packer.packByte((byte) 2);
        packer.packLong(org_id);
        return buff;
    }

    /**
     *获取行业
     */
    public static int __unpackGetOrgIndustryTab(ResponseNode p_result, MutableInteger most_industry_id, MutableString msg) {
        // A non-zero code on the ResponseNode itself is returned unchanged and the body is never
        // read, so the output holders keep whatever they held before the call.
        if (p_result.getRetcode() != 0) {
            return p_result.getRetcode();
        }
        PackData unpacker = new PackData();
        unpacker.resetInBuff(p_result.getRspdata());
        try {
            // The body begins with the service's own return code. It is read first so that a
            // decoding error later in the body can still report it instead of a generic failure.
            int retCode = unpacker.unpackInt();
            try {
                // The service must declare at least as many output fields as are read below: two
                // here, the id and the message. A larger count is accepted and any extra fields
                // after the message are left unread.
                int paramCount = unpacker.unpackByte();
                if (paramCount < 2) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                // Every field is preceded by a type tag that must match the expected kind. Here
                // that is 2, the same tag the request side writes before numbers. A mismatch
                // throws and ends decoding at this field.
                if (PackData.matchType((unpacker.unpackFieldType()).baseType_, (byte) 2) == false) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                // Set before the message is decoded. If the message then fails, most_industry_id
                // already holds the new value while the return code reports the failure.
                most_industry_id.set(unpacker.unpackInt());

                // The trailing message is checked against tag 3, the tag the request side writes
                // before strings.
                if (PackData.matchType((unpacker.unpackFieldType()).baseType_, (byte) 3) == false) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                msg.set(unpacker.unpackString());
                return retCode;
            } catch (PackException e) {
                // Decoding failed after the return code was read. A non-zero service code is
                // passed through as it is; -90006 is returned only when the service had reported
                // 0. A half-decoded reply is therefore never reported as 0.
                return retCode != 0 ? retCode : -90006;
            }
        } catch (PackException e) {
            // Reached only when the leading return code itself cannot be decoded. No output holder
            // has been touched at this point.
            return -90006;
        }
    }

    /**
     * Convenience overload: passes a timeout argument of 10 * 1000 = 10000 and isSync = true to
     * the full overload.
     */
    public int getOrgIndustryTab(long org_id, MutableInteger most_industry_id, MutableString msg) {
            return getOrgIndustryTab(org_id, most_industry_id, msg, 10 * 1000, true);
    }

    /**
     * Runs pack, invoke, unpack. The strings "TemplateCentre" and "getOrgIndustryTab" name the
     * remote service and operation. The result is the status from __unpackGetOrgIndustryTab,
     * including the transport code when that is non-zero.
     */
    public int getOrgIndustryTab(long org_id, MutableInteger most_industry_id, MutableString msg, int timeOut, boolean isSync) {
        byte[] callParam = __packGetOrgIndustryTab(org_id);
        ResponseNode retParam = invoke("TemplateCentre", "getOrgIndustryTab", callParam, timeOut, isSync);
        return __unpackGetOrgIndustryTab(retParam, most_industry_id, msg);
    }

    /**
     *按照行业属性获取企业的模板列表
     */
    public static byte[] __packGetOrgPackageDetailByIndustry(long org_id, int industry_id) {
        PackData packer = new PackData();
        // 3 = 1 count byte plus one tag byte before each of the two arguments. The rest is getSize
        // for the long org_id and for the int industry_id.
        byte[] buff = new byte[3 + PackData.getSize(org_id) + PackData.getSize(industry_id)];
        packer.resetOutBuff(buff);
        // Argument count 2, then org_id and industry_id, both under tag 2. Arguments carry no
        // names on the wire, so their order is the only thing that tells them apart.
        packer.packByte((byte) 2);
        packer.packByte((byte) 2);
        packer.packLong(org_id);
        packer.packByte((byte) 2);
        packer.packInt(industry_id);
        return buff;
    }

    /**
     *按照行业属性获取企业的模板列表
     */
    public static int __unpackGetOrgPackageDetailByIndustry(ResponseNode p_result, OrgPackageDetail org_packages, MutableString msg) {
        if (p_result.getRetcode() != 0) {
            return p_result.getRetcode();
        }
        PackData unpacker = new PackData();
        unpacker.resetInBuff(p_result.getRspdata());
        try {
            int retCode = unpacker.unpackInt();
            try {
                int paramCount = unpacker.unpackByte();
                // Two outputs are expected: the OrgPackageDetail struct and the message.
                if (paramCount < 2) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                // Tag 6 marks a nested struct; the request side writes the same tag before a
                // struct argument. OrgPackageDetail.unpackData reads the struct's fields from this
                // same unpacker, which leaves it positioned at the message tag.
                if (PackData.matchType((unpacker.unpackFieldType()).baseType_, (byte) 6) == false) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                // A null argument is replaced by a local instance so that the struct's bytes are
                // still consumed and the message after them can be read. The decoded detail
                // reaches the caller only through a non-null object passed in.
                org_packages = (null == org_packages) ? new OrgPackageDetail() : (OrgPackageDetail) org_packages;
                ((OrgPackageDetail) org_packages).unpackData(unpacker);            if (PackData.matchType((unpacker.unpackFieldType()).baseType_, (byte) 3) == false) {
                    // The message tag is checked only after the whole struct has been read. A
                    // PackException thrown inside unpackData lands in the same catch and follows
                    // the same choice between the service code and -90006.
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                msg.set(unpacker.unpackString());
                return retCode;
            } catch (PackException e) {
                return retCode != 0 ? retCode : -90006;
            }
        } catch (PackException e) {
            return -90006;
        }
    }

    public int getOrgPackageDetailByIndustry(long org_id, int industry_id, OrgPackageDetail org_packages, MutableString msg) {
            // Default overload: the same timeout of 10000 and synchronous mode as every other
            // short overload in this class.
            return getOrgPackageDetailByIndustry(org_id, industry_id, org_packages, msg, 10 * 1000, true);
    }

    public int getOrgPackageDetailByIndustry(long org_id, int industry_id, OrgPackageDetail org_packages, MutableString msg, int timeOut, boolean isSync) {
        // The operation name string "getOrgPackageDetailByIndustry" must match the remote side.
        // The reply layout is the same as for getOrgPackageDetail: one struct, then the message.
        byte[] callParam = __packGetOrgPackageDetailByIndustry(org_id, industry_id);
        ResponseNode retParam = invoke("TemplateCentre", "getOrgPackageDetailByIndustry", callParam, timeOut, isSync);
        return __unpackGetOrgPackageDetailByIndustry(retParam, org_packages, msg);
    }

    /**
     *获取企业的模板列表
     */
    public static byte[] __packGetOrgPackages(long org_id) {
        PackData packer = new PackData();
        // The same layout and size as the other requests that carry only org_id: a count of 1, tag
        // 2, then the long.
        byte[] buff = new byte[2 + PackData.getSize(org_id)];
        packer.resetOutBuff(buff);
        packer.packByte((byte) 1);
        packer.packByte((byte) 2);
        packer.packLong(org_id);
        return buff;
    }

    /**
     *获取企业的模板列表
     */
    public static int __unpackGetOrgPackages(ResponseNode p_result, ArrayList<OrgPackageBasic> org_packages, ArrayList<OrgPackageBasic> free_packages, ArrayList<TemplateTab> market_tabs, MutableString msg) {
        if (p_result.getRetcode() != 0) {
            return p_result.getRetcode();
        }
        PackData unpacker = new PackData();
        unpacker.resetInBuff(p_result.getRspdata());
        try {
            int retCode = unpacker.unpackInt();
            try {
                int paramCount = unpacker.unpackByte();
                // Four outputs are required here: three lists in a fixed order, org_packages,
                // free_packages and market_tabs, then the message.
                if (paramCount < 4) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                // Tag 4 marks a list. An int length follows, then that many elements, each decoded
                // by its element type's unpackData.
                if (PackData.matchType((unpacker.unpackFieldType()).baseType_, (byte) 4) == false) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                int org_packages_len = unpacker.unpackInt();
                // The length must lie between 0 and 10485760 (10*1024*1024) before ensureCapacity
                // runs. A corrupt or negative count therefore fails as a length error rather than
                // reaching ensureCapacity or the loop.
                if (org_packages_len >  10*1024*1024 || org_packages_len < 0) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                // Elements are appended, and the list is never cleared first. A caller that reuses
                // a non-empty list gets its old entries followed by the new ones; for a length of
                // 3, three new OrgPackageBasic objects are added at the end.
                org_packages.ensureCapacity(org_packages_len);
                for (int i = 0; i < org_packages_len; i++) {
                    OrgPackageBasic org_packages_struct = new OrgPackageBasic();
                    org_packages_struct.unpackData(unpacker);
                    org_packages.add(org_packages_struct);
                }
                // free_packages uses the same element type as org_packages. If this tag check
                // fails, org_packages is already filled while the return code signals the failure.
                if (PackData.matchType((unpacker.unpackFieldType()).baseType_, (byte) 4) == false) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                int free_packages_len = unpacker.unpackInt();
                if (free_packages_len >  10*1024*1024 || free_packages_len < 0) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                free_packages.ensureCapacity(free_packages_len);
                for (int i = 0; i < free_packages_len; i++) {
                    OrgPackageBasic free_packages_struct = new OrgPackageBasic();
                    free_packages_struct.unpackData(unpacker);
                    free_packages.add(free_packages_struct);
                }
                if (PackData.matchType((unpacker.unpackFieldType()).baseType_, (byte) 4) == false) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                // The same bounds rule applies here. For example, a length of 2 reserves room for
                // two TemplateTab entries and runs TemplateTab.unpackData twice on the shared
                // unpacker.
                int market_tabs_len = unpacker.unpackInt();
                if (market_tabs_len >  10*1024*1024 || market_tabs_len < 0) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                market_tabs.ensureCapacity(market_tabs_len);
                for (int i = 0; i < market_tabs_len; i++) {
                    TemplateTab market_tabs_struct = new TemplateTab();
                    market_tabs_struct.unpackData(unpacker);
                    market_tabs.add(market_tabs_struct);
                }
                // The message is always the last field. If it fails to decode, all three lists may
                // already hold their decoded entries.
                if (PackData.matchType((unpacker.unpackFieldType()).baseType_, (byte) 3) == false) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                msg.set(unpacker.unpackString());
                return retCode;
            } catch (PackException e) {
                return retCode != 0 ? retCode : -90006;
            }
        } catch (PackException e) {
            return -90006;
        }
    }

    public int getOrgPackages(long org_id, ArrayList<OrgPackageBasic> org_packages, ArrayList<OrgPackageBasic> free_packages, ArrayList<TemplateTab> market_tabs, MutableString msg) {
            // Short overload with the default timeout of 10 * 1000 and synchronous mode.
            return getOrgPackages(org_id, org_packages, free_packages, market_tabs, msg, 10 * 1000, true);
    }

    public int getOrgPackages(long org_id, ArrayList<OrgPackageBasic> org_packages, ArrayList<OrgPackageBasic> free_packages, ArrayList<TemplateTab> market_tabs, MutableString msg, int timeOut, boolean isSync) {
        // The caller must pass three non-null lists, because the unpack step calls ensureCapacity
        // and add on each of them whenever the body decodes up to that list.
        byte[] callParam = __packGetOrgPackages(org_id);
        ResponseNode retParam = invoke("TemplateCentre", "getOrgPackages", callParam, timeOut, isSync);
        return __unpackGetOrgPackages(retParam, org_packages, free_packages, market_tabs, msg);
    }

    /**
     *获取套餐详情
     */
    public static byte[] __packGetOrgPackageDetail(long org_id, long package_id) {
        PackData packer = new PackData();
        // Both arguments are longs, unlike the int industry_id in the by-industry request. The
        // total is 3 bytes (count and two tags) plus getSize for each long.
        byte[] buff = new byte[3 + PackData.getSize(org_id) + PackData.getSize(package_id)];
        packer.resetOutBuff(buff);
        // Count 2, then org_id and package_id under tag 2, in that order.
        packer.packByte((byte) 2);
        packer.packByte((byte) 2);
        packer.packLong(org_id);
        packer.packByte((byte) 2);
        packer.packLong(package_id);
        return buff;
    }

    /**
     *获取套餐详情
     */
    public static int __unpackGetOrgPackageDetail(ResponseNode p_result, OrgPackageDetail org_packages, MutableString msg) {
        if (p_result.getRetcode() != 0) {
            return p_result.getRetcode();
        }
        PackData unpacker = new PackData();
        unpacker.resetInBuff(p_result.getRspdata());
        try {
            int retCode = unpacker.unpackInt();
            try {
                int paramCount = unpacker.unpackByte();
                // Two outputs: an OrgPackageDetail struct, checked against tag 6, then the
                // message.
                if (paramCount < 2) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                if (PackData.matchType((unpacker.unpackFieldType()).baseType_, (byte) 6) == false) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                // A null argument is replaced by a local object only so that decoding can consume
                // the struct and still reach the message. Results are visible only through a
                // non-null org_packages passed in.
                org_packages = (null == org_packages) ? new OrgPackageDetail() : (OrgPackageDetail) org_packages;
                ((OrgPackageDetail) org_packages).unpackData(unpacker);            if (PackData.matchType((unpacker.unpackFieldType()).baseType_, (byte) 3) == false) {
                    // Checked after OrgPackageDetail.unpackData has consumed every field of the
                    // struct. If the struct reads too few or too many bytes, this tag check is
                    // what catches it.
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                msg.set(unpacker.unpackString());
                return retCode;
            } catch (PackException e) {
                return retCode != 0 ? retCode : -90006;
            }
        } catch (PackException e) {
            return -90006;
        }
    }

    public int getOrgPackageDetail(long org_id, long package_id, OrgPackageDetail org_packages, MutableString msg) {
            // Delegates with a timeout of 10000 and isSync true.
            return getOrgPackageDetail(org_id, package_id, org_packages, msg, 10 * 1000, true);
    }

    public int getOrgPackageDetail(long org_id, long package_id, OrgPackageDetail org_packages, MutableString msg, int timeOut, boolean isSync) {
        // Shares its reply layout with getOrgPackageDetailByIndustry. Only the request (org_id
        // plus package_id) and the operation name differ.
        byte[] callParam = __packGetOrgPackageDetail(org_id, package_id);
        ResponseNode retParam = invoke("TemplateCentre", "getOrgPackageDetail", callParam, timeOut, isSync);
        return __unpackGetOrgPackageDetail(retParam, org_packages, msg);
    }

    /**
     *获取模板列表
     */
    public static byte[] __packGetTemplatesByCondition(long org_id, int type, int tag_id, int createrType, int page_no, int size) {
        PackData packer = new PackData();
        // 7 = 1 count byte plus six tag bytes, one per argument. The six getSize terms cover
        // org_id as a long and the five int arguments.
        byte[] buff = new byte[7 + PackData.getSize(org_id) + PackData.getSize(type) + PackData.getSize(tag_id) + PackData.getSize(createrType) + PackData.getSize(page_no) + PackData.getSize(size)];
        packer.resetOutBuff(buff);
        // Count 6, then org_id, type, tag_id, createrType, page_no and size, each under tag 2.
        // Swapping two of the ints would still decode on the service side, so the order here must
        // be kept as it is.
        packer.packByte((byte) 6);
        packer.packByte((byte) 2);
        packer.packLong(org_id);
        packer.packByte((byte) 2);
        packer.packInt(type);
        packer.packByte((byte) 2);
        packer.packInt(tag_id);
        packer.packByte((byte) 2);
        packer.packInt(createrType);
        packer.packByte((byte) 2);
        packer.packInt(page_no);
        packer.packByte((byte) 2);
        packer.packInt(size);
        return buff;
    }

    /**
     *获取模板列表
     */
    public static int __unpackGetTemplatesByCondition(ResponseNode p_result, MutableInteger count, ArrayList<TemplateBasic> templates, MutableString msg) {
        if (p_result.getRetcode() != 0) {
            return p_result.getRetcode();
        }
        PackData unpacker = new PackData();
        unpacker.resetInBuff(p_result.getRspdata());
        try {
            int retCode = unpacker.unpackInt();
            try {
                int paramCount = unpacker.unpackByte();
                // Three outputs: count, then the templates list, then the message.
                if (paramCount < 3) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                if (PackData.matchType((unpacker.unpackFieldType()).baseType_, (byte) 2) == false) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                // count comes from its own field and is never compared with the number of
                // templates decoded below, so the two values can differ.
                count.set(unpacker.unpackInt());

                if (PackData.matchType((unpacker.unpackFieldType()).baseType_, (byte) 4) == false) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                int templates_len = unpacker.unpackInt();
                // The range check is the same as for every other list in this class: 0 to 10485760
                // inclusive. Anything outside it is reported as a length error.
                if (templates_len >  10*1024*1024 || templates_len < 0) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                // Templates are appended after any entries the caller's list already holds.
                templates.ensureCapacity(templates_len);
                for (int i = 0; i < templates_len; i++) {
                    TemplateBasic templates_struct = new TemplateBasic();
                    templates_struct.unpackData(unpacker);
                    templates.add(templates_struct);
                }
                // After the list, the message must follow under tag 3. If it does not, count and
                // templates already hold their decoded values while the status is an error.
                if (PackData.matchType((unpacker.unpackFieldType()).baseType_, (byte) 3) == false) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                msg.set(unpacker.unpackString());
                return retCode;
            } catch (PackException e) {
                return retCode != 0 ? retCode : -90006;
            }
        } catch (PackException e) {
            return -90006;
        }
    }

    public int getTemplatesByCondition(long org_id, int type, int tag_id, int createrType, int page_no, int size, MutableInteger count, ArrayList<TemplateBasic> templates, MutableString msg) {
            // Default overload: timeout 10 * 1000, synchronous.
            return getTemplatesByCondition(org_id, type, tag_id, createrType, page_no, size, count, templates, msg, 10 * 1000, true);
    }

    public int getTemplatesByCondition(long org_id, int type, int tag_id, int createrType, int page_no, int size, MutableInteger count, ArrayList<TemplateBasic> templates, MutableString msg, int timeOut, boolean isSync) {
        // All six query values go into the request as ints or longs, with no local validation. For
        // example, page_no or size of 0 or less is sent to the service as it is.
        byte[] callParam = __packGetTemplatesByCondition(org_id, type, tag_id, createrType, page_no, size);
        ResponseNode retParam = invoke("TemplateCentre", "getTemplatesByCondition", callParam, timeOut, isSync);
        return __unpackGetTemplatesByCondition(retParam, count, templates, msg);
    }

    /**
     * operator_id 操作人的用户id
     */
    public static byte[] __packEnablePacketTemplates(long org_id, long operator_id, ArrayList<EnableGroup> enables) {
        PackData packer = new PackData();
        // Fixed part: 5 = count byte, tags for org_id and operator_id, the list tag, and the
        // element tag written right after it. getSize covers the two longs; the list body is added
        // below.
        int buffSize = 5 + PackData.getSize(org_id) + PackData.getSize(operator_id);
        // For a null list one byte is budgeted, matching the single zero byte written in place of
        // the length further down.
        if (enables == null) {
            buffSize++;
        } else {
            // Otherwise the budget adds the encoded size of the length int plus each EnableGroup's
            // size(), which must equal the bytes that group's packData writes. For example, two
            // groups reporting 10 and 12 add 22 plus getSize(2).
            buffSize += PackData.getSize(enables.size());
            for (int i = 0; i < enables.size(); i++)
                buffSize += enables.get(i).size();
        }
        byte[] buff = new byte[buffSize];
        packer.resetOutBuff(buff);
        packer.packByte((byte) 3);
        packer.packByte((byte) 2);
        packer.packLong(org_id);
        packer.packByte((byte) 2);
        packer.packLong(operator_id);
        // A list argument is written as tag 4, then the element tag (6, a struct here), then the
        // length and the elements.
        packer.packByte((byte) 4);
        packer.packByte((byte) 6);
        // Null and empty lists are encoded differently: null writes one zero byte, while an empty
        // list writes packInt(0). Each branch matches its own branch of the size estimate above.
        if(enables==null){
            packer.packByte((byte) 0);
        }else {
            packer.packInt(enables.size());
            // Each group writes itself into the same packer, so groups go out in list order right
            // behind the length.
            for (int i = 0; i < enables.size(); i++)
                enables.get(i).packData(packer);
        }
        return buff;
    }

    /**
     * operator_id 操作人的用户id
     */
    public static int __unpackEnablePacketTemplates(ResponseNode p_result, MutableString msg) {
        if (p_result.getRetcode() != 0) {
            return p_result.getRetcode();
        }
        PackData unpacker = new PackData();
        unpacker.resetInBuff(p_result.getRspdata());
        try {
            int retCode = unpacker.unpackInt();
            try {
                int paramCount = unpacker.unpackByte();
                // Only one output, the message, is required. The status comes back solely as the
                // int return value.
                if (paramCount < 1) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                // Tag 3 is expected for the message, just as in every other reply in this class.
                if (PackData.matchType((unpacker.unpackFieldType()).baseType_, (byte) 3) == false) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                msg.set(unpacker.unpackString());
                return retCode;
            } catch (PackException e) {
                // If the message fails to decode, a non-zero service code is kept. A reported
                // success becomes -90006, so the caller never sees 0 with an undecoded message.
                return retCode != 0 ? retCode : -90006;
            }
        } catch (PackException e) {
            return -90006;
        }
    }

    /**
     * operator_id 操作人的用户id
     */
    public int enablePacketTemplates(long org_id, long operator_id, ArrayList<EnableGroup> enables, MutableString msg) {
            // Timeout 10000 and synchronous mode. The enables list is not copied, so changes to it
            // before the call returns would change what gets packed.
            return enablePacketTemplates(org_id, operator_id, enables, msg, 10 * 1000, true);
    }

    /**
     * operator_id 操作人的用户id
     */
    public int enablePacketTemplates(long org_id, long operator_id, ArrayList<EnableGroup> enables, MutableString msg, int timeOut, boolean isSync) {
        // The request carries the whole enables list. The reply carries only a status and a
        // message, decoded into msg.
        byte[] callParam = __packEnablePacketTemplates(org_id, operator_id, enables);
        ResponseNode retParam = invoke("TemplateCentre", "enablePacketTemplates", callParam, timeOut, isSync);
        return __unpackEnablePacketTemplates(retParam, msg);
    }

    /**
     * operator_id 操作人的用户id
     */
    public static byte[] __packEnableOnePacketTemplates(long org_id, long operator_id) {
        PackData packer = new PackData();
        // 3 = count byte plus two tag bytes; both arguments are longs.
        byte[] buff = new byte[3 + PackData.getSize(org_id) + PackData.getSize(operator_id)];
        packer.resetOutBuff(buff);
        // Count 2: org_id then operator_id, each under tag 2. This is the same layout as
        // __packGetOrgPackageDetail, with operator_id in the second position.
        packer.packByte((byte) 2);
        packer.packByte((byte) 2);
        packer.packLong(org_id);
        packer.packByte((byte) 2);
        packer.packLong(operator_id);
        return buff;
    }

    /**
     * operator_id 操作人的用户id
     */
    public static int __unpackEnableOnePacketTemplates(ResponseNode p_result, MutableString msg) {
        if (p_result.getRetcode() != 0) {
            return p_result.getRetcode();
        }
        PackData unpacker = new PackData();
        unpacker.resetInBuff(p_result.getRspdata());
        try {
            int retCode = unpacker.unpackInt();
            try {
                int paramCount = unpacker.unpackByte();
                // At least one output field, the message, must be present.
                if (paramCount < 1) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                if (PackData.matchType((unpacker.unpackFieldType()).baseType_, (byte) 3) == false) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                msg.set(unpacker.unpackString());
                return retCode;
            } catch (PackException e) {
                // The same error rule as the other replies: a non-zero service code wins over
                // -90006.
                return retCode != 0 ? retCode : -90006;
            }
        } catch (PackException e) {
            return -90006;
        }
    }

    /**
     * operator_id 操作人的用户id
     */
    public int enableOnePacketTemplates(long org_id, long operator_id, MutableString msg) {
            // Default timeout and synchronous call.
            return enableOnePacketTemplates(org_id, operator_id, msg, 10 * 1000, true);
    }

    /**
     * operator_id 操作人的用户id
     */
    public int enableOnePacketTemplates(long org_id, long operator_id, MutableString msg, int timeOut, boolean isSync) {
        // No list or struct is sent, only the two ids. The reply is status and message only.
        byte[] callParam = __packEnableOnePacketTemplates(org_id, operator_id);
        ResponseNode retParam = invoke("TemplateCentre", "enableOnePacketTemplates", callParam, timeOut, isSync);
        return __unpackEnableOnePacketTemplates(retParam, msg);
    }

    public static byte[] __packGetTemplateDetail(long org_id, long operator_id, int verion) {
        PackData packer = new PackData();
        // 4 = count byte plus three tag bytes: two longs and the int verion, sized with getSize in
        // the same order they are written.
        byte[] buff = new byte[4 + PackData.getSize(org_id) + PackData.getSize(operator_id) + PackData.getSize(verion)];
        packer.resetOutBuff(buff);
        // Count 3, then org_id, operator_id and verion, each under tag 2.
        packer.packByte((byte) 3);
        packer.packByte((byte) 2);
        packer.packLong(org_id);
        packer.packByte((byte) 2);
        packer.packLong(operator_id);
        packer.packByte((byte) 2);
        packer.packInt(verion);
        return buff;
    }

    public static int __unpackGetTemplateDetail(ResponseNode p_result, TemplateDetail p_templateDetail, MutableString msg) {
        if (p_result.getRetcode() != 0) {
            return p_result.getRetcode();
        }
        PackData unpacker = new PackData();
        unpacker.resetInBuff(p_result.getRspdata());
        try {
            int retCode = unpacker.unpackInt();
            try {
                int paramCount = unpacker.unpackByte();
                // Two outputs: a TemplateDetail struct under tag 6, then the message.
                if (paramCount < 2) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                if (PackData.matchType((unpacker.unpackFieldType()).baseType_, (byte) 6) == false) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                // A null p_templateDetail is replaced by a local object so the struct is still
                // consumed. The caller gets the decoded detail only through a non-null object
                // passed in.
                p_templateDetail = (null == p_templateDetail) ? new TemplateDetail() : (TemplateDetail) p_templateDetail;
                ((TemplateDetail) p_templateDetail).unpackData(unpacker);            if (PackData.matchType((unpacker.unpackFieldType()).baseType_, (byte) 3) == false) {
                    // The message tag is read right after TemplateDetail.unpackData returns. A
                    // struct that leaves the read position anywhere else fails this check.
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                msg.set(unpacker.unpackString());
                return retCode;
            } catch (PackException e) {
                return retCode != 0 ? retCode : -90006;
            }
        } catch (PackException e) {
            return -90006;
        }
    }

    public int getTemplateDetail(long org_id, long operator_id, int verion, TemplateDetail p_templateDetail, MutableString msg) {
            // Delegates with timeout 10 * 1000 = 10000 and isSync true.
            return getTemplateDetail(org_id, operator_id, verion, p_templateDetail, msg, 10 * 1000, true);
    }

    public int getTemplateDetail(long org_id, long operator_id, int verion, TemplateDetail p_templateDetail, MutableString msg, int timeOut, boolean isSync) {
        // The operation name "getTemplateDetail" selects the remote handler. The request bytes
        // alone look the same as those of enableTemplate.
        byte[] callParam = __packGetTemplateDetail(org_id, operator_id, verion);
        ResponseNode retParam = invoke("TemplateCentre", "getTemplateDetail", callParam, timeOut, isSync);
        return __unpackGetTemplateDetail(retParam, p_templateDetail, msg);
    }

    /**
     *启用模板
     */
    public static byte[] __packEnableTemplate(long org_id, long operator_id, int template_id) {
        PackData packer = new PackData();
        // The byte layout is the same as __packGetTemplateDetail (long, long, int). Only the
        // operation name passed to invoke tells the two requests apart.
        byte[] buff = new byte[4 + PackData.getSize(org_id) + PackData.getSize(operator_id) + PackData.getSize(template_id)];
        packer.resetOutBuff(buff);
        // Count 3, then org_id, operator_id and template_id under tag 2.
        packer.packByte((byte) 3);
        packer.packByte((byte) 2);
        packer.packLong(org_id);
        packer.packByte((byte) 2);
        packer.packLong(operator_id);
        packer.packByte((byte) 2);
        packer.packInt(template_id);
        return buff;
    }

    /**
     *启用模板
     */
    public static int __unpackEnableTemplate(ResponseNode p_result, MutableString msg) {
        if (p_result.getRetcode() != 0) {
            return p_result.getRetcode();
        }
        PackData unpacker = new PackData();
        unpacker.resetInBuff(p_result.getRspdata());
        try {
            int retCode = unpacker.unpackInt();
            try {
                int paramCount = unpacker.unpackByte();
                // Only the message is expected back.
                if (paramCount < 1) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                if (PackData.matchType((unpacker.unpackFieldType()).baseType_, (byte) 3) == false) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                msg.set(unpacker.unpackString());
                return retCode;
            } catch (PackException e) {
                return retCode != 0 ? retCode : -90006;
            }
        } catch (PackException e) {
            return -90006;
        }
    }

    /**
     *启用模板
     */
    public int enableTemplate(long org_id, long operator_id, int template_id, MutableString msg) {
            // Short form: timeout 10000, synchronous.
            return enableTemplate(org_id, operator_id, template_id, msg, 10 * 1000, true);
    }

    /**
     *启用模板
     */
    public int enableTemplate(long org_id, long operator_id, int template_id, MutableString msg, int timeOut, boolean isSync) {
        // The status is the service's return code, the transport code, or -90006. Any text the
        // service sends lands in msg.
        byte[] callParam = __packEnableTemplate(org_id, operator_id, template_id);
        ResponseNode retParam = invoke("TemplateCentre", "enableTemplate", callParam, timeOut, isSync);
        return __unpackEnableTemplate(retParam, msg);
    }

    /**
     *根据模板类型获取模板列表
     */
    public static byte[] __packGetOrgTemplatesByCard(long org_id, ArrayList<Long> card_types) {
        PackData packer = new PackData();
        // 4 = count byte, the tag for org_id, the list tag, and the element tag 2. Element sizes
        // are added one by one with getSize per value, not multiplied by the count.
        int buffSize = 4 + PackData.getSize(org_id);
        if (card_types == null) {
            buffSize++;
        } else {
            buffSize += PackData.getSize(card_types.size());
            for (int i = 0; i < card_types.size(); i++)
                buffSize += PackData.getSize(card_types.get(i).longValue());
        }
        byte[] buff = new byte[buffSize];
        packer.resetOutBuff(buff);
        packer.packByte((byte) 2);
        packer.packByte((byte) 2);
        packer.packLong(org_id);
        // A list of longs: tag 4, then element tag 2, then the length and the raw values.
        packer.packByte((byte) 4);
        packer.packByte((byte) 2);
        // A null card_types is encoded as a single zero byte, as budgeted above. An empty list
        // instead goes out as packInt(0).
        if(card_types==null){
            packer.packByte((byte) 0);
        }else {
            packer.packInt(card_types.size());
            for (int i = 0; i < card_types.size(); i++)
                packer.packLong(card_types.get(i).longValue());
        }
        return buff;
    }

    /**
     *根据模板类型获取模板列表
     */
    public static int __unpackGetOrgTemplatesByCard(ResponseNode p_result, ArrayList<OrgTemplateByCard> org_cards, MutableString msg) {
        if (p_result.getRetcode() != 0) {
            return p_result.getRetcode();
        }
        PackData unpacker = new PackData();
        unpacker.resetInBuff(p_result.getRspdata());
        try {
            int retCode = unpacker.unpackInt();
            try {
                int paramCount = unpacker.unpackByte();
                // Two outputs: the org_cards list and the message.
                if (paramCount < 2) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                if (PackData.matchType((unpacker.unpackFieldType()).baseType_, (byte) 4) == false) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                int org_cards_len = unpacker.unpackInt();
                // Bounded to 0 through 10485760 entries before any allocation is made.
                if (org_cards_len >  10*1024*1024 || org_cards_len < 0) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                // New OrgTemplateByCard entries are appended to whatever org_cards already holds.
                org_cards.ensureCapacity(org_cards_len);
                for (int i = 0; i < org_cards_len; i++) {
                    OrgTemplateByCard org_cards_struct = new OrgTemplateByCard();
                    org_cards_struct.unpackData(unpacker);
                    org_cards.add(org_cards_struct);
                }
                if (PackData.matchType((unpacker.unpackFieldType()).baseType_, (byte) 3) == false) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                msg.set(unpacker.unpackString());
                return retCode;
            } catch (PackException e) {
                return retCode != 0 ? retCode : -90006;
            }
        } catch (PackException e) {
            return -90006;
        }
    }

    /**
     *根据模板类型获取模板列表
     */
    public int getOrgTemplatesByCard(long org_id, ArrayList<Long> card_types, ArrayList<OrgTemplateByCard> org_cards, MutableString msg) {
            // Timeout of 10 * 1000 and synchronous mode.
            return getOrgTemplatesByCard(org_id, card_types, org_cards, msg, 10 * 1000, true);
    }

    /**
     *根据模板类型获取模板列表
     */
    public int getOrgTemplatesByCard(long org_id, ArrayList<Long> card_types, ArrayList<OrgTemplateByCard> org_cards, MutableString msg, int timeOut, boolean isSync) {
        // card_types is packed as it stands. The reply fills org_cards with one OrgTemplateByCard
        // per entry the service returns.
        byte[] callParam = __packGetOrgTemplatesByCard(org_id, card_types);
        ResponseNode retParam = invoke("TemplateCentre", "getOrgTemplatesByCard", callParam, timeOut, isSync);
        return __unpackGetOrgTemplatesByCard(retParam, org_cards, msg);
    }

    /**
     * Encodes byte for byte like __packGetOrgTemplatesByCard. The two operations differ only in
     * the operation name and in the element type decoded from the reply.
     */
    public static byte[] __packGetOrgTemplatesByCardMgr(long org_id, ArrayList<Long> card_types) {
        PackData packer = new PackData();
        // 4 = count byte, the tag for org_id, the list tag, and the element tag. Each card type
        // adds its own getSize.
        int buffSize = 4 + PackData.getSize(org_id);
        if (card_types == null) {
            buffSize++;
        } else {
            buffSize += PackData.getSize(card_types.size());
            for (int i = 0; i < card_types.size(); i++)
                buffSize += PackData.getSize(card_types.get(i).longValue());
        }
        byte[] buff = new byte[buffSize];
        packer.resetOutBuff(buff);
        packer.packByte((byte) 2);
        packer.packByte((byte) 2);
        packer.packLong(org_id);
        packer.packByte((byte) 4);
        packer.packByte((byte) 2);
        // null yields a single zero byte, while an empty list yields a packed length of 0.
        if(card_types==null){
            packer.packByte((byte) 0);
        }else {
            packer.packInt(card_types.size());
            for (int i = 0; i < card_types.size(); i++)
                packer.packLong(card_types.get(i).longValue());
        }
        return buff;
    }

    public static int __unpackGetOrgTemplatesByCardMgr(ResponseNode p_result, ArrayList<OrgTemplateByCardMgr> org_cards, MutableString msg) {
        if (p_result.getRetcode() != 0) {
            return p_result.getRetcode();
        }
        PackData unpacker = new PackData();
        unpacker.resetInBuff(p_result.getRspdata());
        try {
            int retCode = unpacker.unpackInt();
            try {
                int paramCount = unpacker.unpackByte();
                // Two outputs: a list of OrgTemplateByCardMgr, then the message.
                if (paramCount < 2) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                if (PackData.matchType((unpacker.unpackFieldType()).baseType_, (byte) 4) == false) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                int org_cards_len = unpacker.unpackInt();
                // The same 0 to 10485760 bound as every other list length in this class.
                if (org_cards_len >  10*1024*1024 || org_cards_len < 0) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                // Entries are appended to org_cards, never replacing its existing contents.
                org_cards.ensureCapacity(org_cards_len);
                for (int i = 0; i < org_cards_len; i++) {
                    OrgTemplateByCardMgr org_cards_struct = new OrgTemplateByCardMgr();
                    org_cards_struct.unpackData(unpacker);
                    org_cards.add(org_cards_struct);
                }
                if (PackData.matchType((unpacker.unpackFieldType()).baseType_, (byte) 3) == false) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                msg.set(unpacker.unpackString());
                return retCode;
            } catch (PackException e) {
                return retCode != 0 ? retCode : -90006;
            }
        } catch (PackException e) {
            return -90006;
        }
    }

    public int getOrgTemplatesByCardMgr(long org_id, ArrayList<Long> card_types, ArrayList<OrgTemplateByCardMgr> org_cards, MutableString msg) {
            // Default timeout of 10000 and synchronous call.
            return getOrgTemplatesByCardMgr(org_id, card_types, org_cards, msg, 10 * 1000, true);
    }

    public int getOrgTemplatesByCardMgr(long org_id, ArrayList<Long> card_types, ArrayList<OrgTemplateByCardMgr> org_cards, MutableString msg, int timeOut, boolean isSync) {
        // The operation name "getOrgTemplatesByCardMgr" is what makes the service reply with the
        // Mgr element type.
        byte[] callParam = __packGetOrgTemplatesByCardMgr(org_id, card_types);
        ResponseNode retParam = invoke("TemplateCentre", "getOrgTemplatesByCardMgr", callParam, timeOut, isSync);
        return __unpackGetOrgTemplatesByCardMgr(retParam, org_cards, msg);
    }

    /**
     *获取所有模板
     */
    public static byte[] __packGetOrgAllTemplatesByCard(long org_id, String search_name) {
        PackData packer = new PackData();
        // search_name is budgeted with PackData.getSize(String), and the same value is written
        // with packString below, so the buffer total stays exact.
        byte[] buff = new byte[3 + PackData.getSize(org_id) + PackData.getSize(search_name)];
        packer.resetOutBuff(buff);
        packer.packByte((byte) 2);
        packer.packByte((byte) 2);
        packer.packLong(org_id);
        // Tag 3 is written before the string argument, mirroring how the reply's message is
        // tagged.
        packer.packByte((byte) 3);
        packer.packString(search_name);
        return buff;
    }

    /**
     *获取所有模板
     */
    public static int __unpackGetOrgAllTemplatesByCard(ResponseNode p_result, ArrayList<OrgTemplateByCard> org_cards, MutableString msg) {
        if (p_result.getRetcode() != 0) {
            return p_result.getRetcode();
        }
        PackData unpacker = new PackData();
        unpacker.resetInBuff(p_result.getRspdata());
        try {
            int retCode = unpacker.unpackInt();
            try {
                int paramCount = unpacker.unpackByte();
                // Two outputs: the org_cards list of OrgTemplateByCard and the message.
                if (paramCount < 2) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                if (PackData.matchType((unpacker.unpackFieldType()).baseType_, (byte) 4) == false) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                int org_cards_len = unpacker.unpackInt();
                // A negative length or one above 10485760 is treated as a length error.
                if (org_cards_len >  10*1024*1024 || org_cards_len < 0) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                // Results are appended to any entries the caller's list already contains.
                org_cards.ensureCapacity(org_cards_len);
                for (int i = 0; i < org_cards_len; i++) {
                    OrgTemplateByCard org_cards_struct = new OrgTemplateByCard();
                    org_cards_struct.unpackData(unpacker);
                    org_cards.add(org_cards_struct);
                }
                if (PackData.matchType((unpacker.unpackFieldType()).baseType_, (byte) 3) == false) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                msg.set(unpacker.unpackString());
                return retCode;
            } catch (PackException e) {
                return retCode != 0 ? retCode : -90006;
            }
        } catch (PackException e) {
            return -90006;
        }
    }

    /**
     *获取所有模板
     */
    public int getOrgAllTemplatesByCard(long org_id, String search_name, ArrayList<OrgTemplateByCard> org_cards, MutableString msg) {
            // Timeout 10 * 1000, synchronous mode.
            return getOrgAllTemplatesByCard(org_id, search_name, org_cards, msg, 10 * 1000, true);
    }

    /**
     *获取所有模板
     */
    public int getOrgAllTemplatesByCard(long org_id, String search_name, ArrayList<OrgTemplateByCard> org_cards, MutableString msg, int timeOut, boolean isSync) {
        // The reply uses the same element type as getOrgTemplatesByCard, but the request sends a
        // search string instead of a list of card types.
        byte[] callParam = __packGetOrgAllTemplatesByCard(org_id, search_name);
        ResponseNode retParam = invoke("TemplateCentre", "getOrgAllTemplatesByCard", callParam, timeOut, isSync);
        return __unpackGetOrgAllTemplatesByCard(retParam, org_cards, msg);
    }

    /**
     *获取模板市场所有模板
     */
    public static byte[] __packGetOrgAllTemplatesByCardMgr(long org_id) {
        PackData packer = new PackData();
        // Takes only org_id, unlike the non-Mgr variant, which also sends search_name. That gives
        // 2 bytes of overhead plus the long.
        byte[] buff = new byte[2 + PackData.getSize(org_id)];
        packer.resetOutBuff(buff);
        packer.packByte((byte) 1);
        packer.packByte((byte) 2);
        packer.packLong(org_id);
        return buff;
    }

    /**
     *获取模板市场所有模板
     */
    public static int __unpackGetOrgAllTemplatesByCardMgr(ResponseNode p_result, ArrayList<OrgTemplateByCardMgr> org_cards, MutableString msg) {
        if (p_result.getRetcode() != 0) {
            return p_result.getRetcode();
        }
        PackData unpacker = new PackData();
        unpacker.resetInBuff(p_result.getRspdata());
        try {
            int retCode = unpacker.unpackInt();
            try {
                int paramCount = unpacker.unpackByte();
                // Two outputs: a list of OrgTemplateByCardMgr, then the message.
                if (paramCount < 2) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                if (PackData.matchType((unpacker.unpackFieldType()).baseType_, (byte) 4) == false) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                int org_cards_len = unpacker.unpackInt();
                // The same length bound as elsewhere: 0 to 10485760 inclusive.
                if (org_cards_len >  10*1024*1024 || org_cards_len < 0) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                // Appends decoded entries after any that org_cards already holds.
                org_cards.ensureCapacity(org_cards_len);
                for (int i = 0; i < org_cards_len; i++) {
                    OrgTemplateByCardMgr org_cards_struct = new OrgTemplateByCardMgr();
                    org_cards_struct.unpackData(unpacker);
                    org_cards.add(org_cards_struct);
                }
                if (PackData.matchType((unpacker.unpackFieldType()).baseType_, (byte) 3) == false) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                msg.set(unpacker.unpackString());
                return retCode;
            } catch (PackException e) {
                return retCode != 0 ? retCode : -90006;
            }
        } catch (PackException e) {
            return -90006;
        }
    }

    /**
     *获取模板市场所有模板
     */
    public int getOrgAllTemplatesByCardMgr(long org_id, ArrayList<OrgTemplateByCardMgr> org_cards, MutableString msg) {
            // Defaults to a timeout of 10000 and a synchronous call.
            return getOrgAllTemplatesByCardMgr(org_id, org_cards, msg, 10 * 1000, true);
    }

    /**
     *获取模板市场所有模板
     */
    public int getOrgAllTemplatesByCardMgr(long org_id, ArrayList<OrgTemplateByCardMgr> org_cards, MutableString msg, int timeOut, boolean isSync) {
        // The only request field is org_id. The reply is decoded exactly as in
        // getOrgTemplatesByCardMgr.
        byte[] callParam = __packGetOrgAllTemplatesByCardMgr(org_id);
        ResponseNode retParam = invoke("TemplateCentre", "getOrgAllTemplatesByCardMgr", callParam, timeOut, isSync);
        return __unpackGetOrgAllTemplatesByCardMgr(retParam, org_cards, msg);
    }

    /**
     *设置模板是否可见
     */
    public static byte[] __packSetOrgTemplateVisible(long org_id, long operate_user_id, TemplateVisible visible) {
        PackData packer = new PackData();
        // visible.size() must equal the bytes visible.packData writes. visible must not be null,
        // because its size() is called while the buffer length is computed.
        byte[] buff = new byte[4 + PackData.getSize(org_id) + PackData.getSize(operate_user_id) + visible.size()];
        packer.resetOutBuff(buff);
        packer.packByte((byte) 3);
        packer.packByte((byte) 2);
        packer.packLong(org_id);
        packer.packByte((byte) 2);
        packer.packLong(operate_user_id);
        // A struct argument: tag 6, then the struct writes its own fields into the same packer.
        packer.packByte((byte) 6);
        visible.packData(packer);
        return buff;
    }

    /**
     *设置模板是否可见
     */
    public static int __unpackSetOrgTemplateVisible(ResponseNode p_result, MutableString msg) {
        if (p_result.getRetcode() != 0) {
            return p_result.getRetcode();
        }
        PackData unpacker = new PackData();
        unpacker.resetInBuff(p_result.getRspdata());
        try {
            int retCode = unpacker.unpackInt();
            try {
                int paramCount = unpacker.unpackByte();
                // Only a message comes back in the reply.
                if (paramCount < 1) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                if (PackData.matchType((unpacker.unpackFieldType()).baseType_, (byte) 3) == false) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                msg.set(unpacker.unpackString());
                return retCode;
            } catch (PackException e) {
                return retCode != 0 ? retCode : -90006;
            }
        } catch (PackException e) {
            return -90006;
        }
    }

    /**
     *设置模板是否可见
     */
    public int setOrgTemplateVisible(long org_id, long operate_user_id, TemplateVisible visible, MutableString msg) {
            // Timeout 10 * 1000 and synchronous mode.
            return setOrgTemplateVisible(org_id, operate_user_id, visible, msg, 10 * 1000, true);
    }

    /**
     *设置模板是否可见
     */
    public int setOrgTemplateVisible(long org_id, long operate_user_id, TemplateVisible visible, MutableString msg, int timeOut, boolean isSync) {
        // visible is passed by reference into packing. Its contents at the moment
        // __packSetOrgTemplateVisible runs are what gets sent.
        byte[] callParam = __packSetOrgTemplateVisible(org_id, operate_user_id, visible);
        ResponseNode retParam = invoke("TemplateCentre", "setOrgTemplateVisible", callParam, timeOut, isSync);
        return __unpackSetOrgTemplateVisible(retParam, msg);
    }

    /**
     *推荐某一个模板
     */
    public static byte[] __packRecommendTemplate(long user_id, long org_id, String msg, int template_id) {
        PackData packer = new PackData();
        // 5 = count byte plus four tag bytes, for user_id, org_id, msg and template_id.
        byte[] buff = new byte[5 + PackData.getSize(user_id) + PackData.getSize(org_id) + PackData.getSize(msg) + PackData.getSize(template_id)];
        packer.resetOutBuff(buff);
        packer.packByte((byte) 4);
        packer.packByte((byte) 2);
        packer.packLong(user_id);
        packer.packByte((byte) 2);
        packer.packLong(org_id);
        // msg here is outgoing request text under the string tag. The reply text comes back
        // through the separate msg_out argument of recommendTemplate.
        packer.packByte((byte) 3);
        packer.packString(msg);
        packer.packByte((byte) 2);
        packer.packInt(template_id);
        return buff;
    }

    /**
     *推荐某一个模板
     */
    public static int __unpackRecommendTemplate(ResponseNode p_result, MutableString msg) {
        if (p_result.getRetcode() != 0) {
            return p_result.getRetcode();
        }
        PackData unpacker = new PackData();
        unpacker.resetInBuff(p_result.getRspdata());
        try {
            int retCode = unpacker.unpackInt();
            try {
                int paramCount = unpacker.unpackByte();
                // Only the reply message is required.
                if (paramCount < 1) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                if (PackData.matchType((unpacker.unpackFieldType()).baseType_, (byte) 3) == false) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                msg.set(unpacker.unpackString());
                return retCode;
            } catch (PackException e) {
                return retCode != 0 ? retCode : -90006;
            }
        } catch (PackException e) {
            return -90006;
        }
    }

    /**
     *推荐某一个模板
     */
    public int recommendTemplate(long user_id, long org_id, String msg, int template_id, MutableString msg_out) {
            // The String msg is sent and the MutableString msg_out receives the reply. Both are
            // parameters of one method, so they need different names.
            return recommendTemplate(user_id, org_id, msg, template_id, msg_out, 10 * 1000, true);
    }

    /**
     *推荐某一个模板
     */
    public int recommendTemplate(long user_id, long org_id, String msg, int template_id, MutableString msg_out, int timeOut, boolean isSync) {
        // Only msg_out is handed to the unpack step, so the request text in msg never changes.
        byte[] callParam = __packRecommendTemplate(user_id, org_id, msg, template_id);
        ResponseNode retParam = invoke("TemplateCentre", "recommendTemplate", callParam, timeOut, isSync);
        return __unpackRecommendTemplate(retParam, msg_out);
    }

    /**
     *推荐某一个套餐
     */
    public static byte[] __packRecommendPackage(long user_id, long org_id, String msg) {
        PackData packer = new PackData();
        // 4 = count byte plus three tags: two longs and one string.
        byte[] buff = new byte[4 + PackData.getSize(user_id) + PackData.getSize(org_id) + PackData.getSize(msg)];
        packer.resetOutBuff(buff);
        // Count 3: user_id, org_id and then msg under tag 3. Unlike recommendTemplate, no template
        // id follows.
        packer.packByte((byte) 3);
        packer.packByte((byte) 2);
        packer.packLong(user_id);
        packer.packByte((byte) 2);
        packer.packLong(org_id);
        packer.packByte((byte) 3);
        packer.packString(msg);
        return buff;
    }

    /**
     *推荐某一个套餐
     */
    public static int __unpackRecommendPackage(ResponseNode p_result, MutableString msg) {
        if (p_result.getRetcode() != 0) {
            return p_result.getRetcode();
        }
        PackData unpacker = new PackData();
        unpacker.resetInBuff(p_result.getRspdata());
        try {
            int retCode = unpacker.unpackInt();
            try {
                int paramCount = unpacker.unpackByte();
                // At least the message field is required.
                if (paramCount < 1) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                if (PackData.matchType((unpacker.unpackFieldType()).baseType_, (byte) 3) == false) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                msg.set(unpacker.unpackString());
                return retCode;
            } catch (PackException e) {
                return retCode != 0 ? retCode : -90006;
            }
        } catch (PackException e) {
            return -90006;
        }
    }

    /**
     *推荐某一个套餐
     */
    public int recommendPackage(long user_id, long org_id, String msg, MutableString msg_out) {
            // Default timeout of 10000 and synchronous call.
            return recommendPackage(user_id, org_id, msg, msg_out, 10 * 1000, true);
    }

    /**
     *推荐某一个套餐
     */
    public int recommendPackage(long user_id, long org_id, String msg, MutableString msg_out, int timeOut, boolean isSync) {
        // The request text msg goes out and the reply text arrives in msg_out.
        byte[] callParam = __packRecommendPackage(user_id, org_id, msg);
        ResponseNode retParam = invoke("TemplateCentre", "recommendPackage", callParam, timeOut, isSync);
        return __unpackRecommendPackage(retParam, msg_out);
    }

    /**
     *获取推荐列表
     */
    public static byte[] __packGetRecommendInfos(long org_id) {
        PackData packer = new PackData();
        // A one-argument request: a count of 1, tag 2, then org_id.
        byte[] buff = new byte[2 + PackData.getSize(org_id)];
        packer.resetOutBuff(buff);
        packer.packByte((byte) 1);
        packer.packByte((byte) 2);
        packer.packLong(org_id);
        return buff;
    }

    /**
     *获取推荐列表
     */
    public static int __unpackGetRecommendInfos(ResponseNode p_result, ArrayList<RecommendPackage> recommend_packages, ArrayList<RecommendTemplate> recommend_templates, MutableString msg) {
        if (p_result.getRetcode() != 0) {
            return p_result.getRetcode();
        }
        PackData unpacker = new PackData();
        unpacker.resetInBuff(p_result.getRspdata());
        try {
            int retCode = unpacker.unpackInt();
            try {
                int paramCount = unpacker.unpackByte();
                // Three outputs: the recommend_packages list, the recommend_templates list, and
                // the message, in that order.
                if (paramCount < 3) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                if (PackData.matchType((unpacker.unpackFieldType()).baseType_, (byte) 4) == false) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                int recommend_packages_len = unpacker.unpackInt();
                // Checked against 0..10485760 before reserving capacity.
                if (recommend_packages_len >  10*1024*1024 || recommend_packages_len < 0) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                // Appended after any existing entries; recommend_packages is filled before
                // recommend_templates is read.
                recommend_packages.ensureCapacity(recommend_packages_len);
                for (int i = 0; i < recommend_packages_len; i++) {
                    RecommendPackage recommend_packages_struct = new RecommendPackage();
                    recommend_packages_struct.unpackData(unpacker);
                    recommend_packages.add(recommend_packages_struct);
                }
                // If this second list tag is wrong, recommend_packages already holds its decoded
                // entries while the status reports failure.
                if (PackData.matchType((unpacker.unpackFieldType()).baseType_, (byte) 4) == false) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                int recommend_templates_len = unpacker.unpackInt();
                if (recommend_templates_len >  10*1024*1024 || recommend_templates_len < 0) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                // recommend_templates grows by exactly recommend_templates_len entries when
                // decoding succeeds; for a length of 4, four RecommendTemplate objects are added.
                recommend_templates.ensureCapacity(recommend_templates_len);
                for (int i = 0; i < recommend_templates_len; i++) {
                    RecommendTemplate recommend_templates_struct = new RecommendTemplate();
                    recommend_templates_struct.unpackData(unpacker);
                    recommend_templates.add(recommend_templates_struct);
                }
                if (PackData.matchType((unpacker.unpackFieldType()).baseType_, (byte) 3) == false) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                msg.set(unpacker.unpackString());
                return retCode;
            } catch (PackException e) {
                return retCode != 0 ? retCode : -90006;
            }
        } catch (PackException e) {
            return -90006;
        }
    }

    /**
     *获取推荐列表
     */
    public int getRecommendInfos(long org_id, ArrayList<RecommendPackage> recommend_packages, ArrayList<RecommendTemplate> recommend_templates, MutableString msg) {
            // Timeout 10 * 1000 and synchronous mode.
            return getRecommendInfos(org_id, recommend_packages, recommend_templates, msg, 10 * 1000, true);
    }

    /**
     *获取推荐列表
     */
    public int getRecommendInfos(long org_id, ArrayList<RecommendPackage> recommend_packages, ArrayList<RecommendTemplate> recommend_templates, MutableString msg, int timeOut, boolean isSync) {
        // Both output lists must be non-null, since unpacking calls ensureCapacity and add on each
        // list it reaches.
        byte[] callParam = __packGetRecommendInfos(org_id);
        ResponseNode retParam = invoke("TemplateCentre", "getRecommendInfos", callParam, timeOut, isSync);
        return __unpackGetRecommendInfos(retParam, recommend_packages, recommend_templates, msg);
    }

    public static byte[] __packGetRecommendUserInfos(long org_id) {
        PackData packer = new PackData();
        // The same request layout as __packGetRecommendInfos: a count of 1, tag 2, org_id.
        byte[] buff = new byte[2 + PackData.getSize(org_id)];
        packer.resetOutBuff(buff);
        packer.packByte((byte) 1);
        packer.packByte((byte) 2);
        packer.packLong(org_id);
        return buff;
    }

    public static int __unpackGetRecommendUserInfos(ResponseNode p_result, ArrayList<RecommendData> recommend_data, MutableString msg) {
        if (p_result.getRetcode() != 0) {
            return p_result.getRetcode();
        }
        PackData unpacker = new PackData();
        unpacker.resetInBuff(p_result.getRspdata());
        try {
            int retCode = unpacker.unpackInt();
            try {
                int paramCount = unpacker.unpackByte();
                // Two outputs: the recommend_data list and the message.
                if (paramCount < 2) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                if (PackData.matchType((unpacker.unpackFieldType()).baseType_, (byte) 4) == false) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                int recommend_data_len = unpacker.unpackInt();
                // A length outside 0..10485760 aborts as a length error before any entry is added.
                if (recommend_data_len >  10*1024*1024 || recommend_data_len < 0) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                // Decoded RecommendData entries are appended to the caller's list.
                recommend_data.ensureCapacity(recommend_data_len);
                for (int i = 0; i < recommend_data_len; i++) {
                    RecommendData recommend_data_struct = new RecommendData();
                    recommend_data_struct.unpackData(unpacker);
                    recommend_data.add(recommend_data_struct);
                }
                if (PackData.matchType((unpacker.unpackFieldType()).baseType_, (byte) 3) == false) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                msg.set(unpacker.unpackString());
                return retCode;
            } catch (PackException e) {
                return retCode != 0 ? retCode : -90006;
            }
        } catch (PackException e) {
            return -90006;
        }
    }

    /**
     * 获取推荐人员名单
     */
    public int getRecommendUserInfos(long org_id, ArrayList<RecommendData> recommend_data, MutableString msg) {
        // Default timeout of 10000 and a synchronous call.
        return getRecommendUserInfos(org_id, recommend_data, msg, 10 * 1000, true);
    }

    /**
     * 获取推荐人员名单
     */
    public int getRecommendUserInfos(long org_id, ArrayList<RecommendData> recommend_data, MutableString msg, int timeOut, boolean isSync) {
        // The request differs from getRecommendInfos only in the operation name. The reply is a
        // single list of RecommendData.
        byte[] callParam = __packGetRecommendUserInfos(org_id);
        ResponseNode retParam = invoke("TemplateCentre", "getRecommendUserInfos", callParam, timeOut, isSync);
        return __unpackGetRecommendUserInfos(retParam, recommend_data, msg);
    }

    /**
     * type 1为通过，0为不通过
     */
    public static byte[] __packPassRecommendTemplate(long user_id, long recommend_id, String msg, int type) {
        PackData packer = new PackData();
        // The same layout as __packRecommendTemplate (long, long, string, int), but the second
        // long is recommend_id.
        byte[] buff = new byte[5 + PackData.getSize(user_id) + PackData.getSize(recommend_id) + PackData.getSize(msg) + PackData.getSize(type)];
        packer.resetOutBuff(buff);
        // Count 4: user_id, recommend_id, msg under tag 3, and type under tag 2, in that order.
        packer.packByte((byte) 4);
        packer.packByte((byte) 2);
        packer.packLong(user_id);
        packer.packByte((byte) 2);
        packer.packLong(recommend_id);
        packer.packByte((byte) 3);
        packer.packString(msg);
        packer.packByte((byte) 2);
        packer.packInt(type);
        return buff;
    }

    /**
     * type 1为通过，0为不通过
     */
    public static int __unpackPassRecommendTemplate(ResponseNode p_result, MutableString msg) {
        if (p_result.getRetcode() != 0) {
            return p_result.getRetcode();
        }
        PackData unpacker = new PackData();
        unpacker.resetInBuff(p_result.getRspdata());
        try {
            int retCode = unpacker.unpackInt();
            try {
                int paramCount = unpacker.unpackByte();
                // The reply holds only the message.
                if (paramCount < 1) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                if (PackData.matchType((unpacker.unpackFieldType()).baseType_, (byte) 3) == false) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                msg.set(unpacker.unpackString());
                return retCode;
            } catch (PackException e) {
                return retCode != 0 ? retCode : -90006;
            }
        } catch (PackException e) {
            return -90006;
        }
    }

    /**
     * type 1为通过，0为不通过
     */
    public int passRecommendTemplate(long user_id, long recommend_id, String msg, int type, MutableString msg_out) {
            // Timeout 10 * 1000, synchronous.
            return passRecommendTemplate(user_id, recommend_id, msg, type, msg_out, 10 * 1000, true);
    }

    /**
     * type 1为通过，0为不通过
     */
    public int passRecommendTemplate(long user_id, long recommend_id, String msg, int type, MutableString msg_out, int timeOut, boolean isSync) {
        // The request text msg is sent; the reply message goes to msg_out.
        byte[] callParam = __packPassRecommendTemplate(user_id, recommend_id, msg, type);
        ResponseNode retParam = invoke("TemplateCentre", "passRecommendTemplate", callParam, timeOut, isSync);
        return __unpackPassRecommendTemplate(retParam, msg_out);
    }

    /**
     * recommend_id 推荐单的Id
     */
    public static byte[] __packPassRecommendPackage(long user_id, long recommend_id, String msg) {
        PackData packer = new PackData();
        // 4 = count byte plus three tags: user_id, recommend_id and msg.
        byte[] buff = new byte[4 + PackData.getSize(user_id) + PackData.getSize(recommend_id) + PackData.getSize(msg)];
        packer.resetOutBuff(buff);
        // Count 3: two longs, then the string. There is no type field, unlike the template
        // variant.
        packer.packByte((byte) 3);
        packer.packByte((byte) 2);
        packer.packLong(user_id);
        packer.packByte((byte) 2);
        packer.packLong(recommend_id);
        packer.packByte((byte) 3);
        packer.packString(msg);
        return buff;
    }

    /**
     * recommend_id 推荐单的Id
     */
    public static int __unpackPassRecommendPackage(ResponseNode p_result, MutableString msg) {
        if (p_result.getRetcode() != 0) {
            return p_result.getRetcode();
        }
        PackData unpacker = new PackData();
        unpacker.resetInBuff(p_result.getRspdata());
        try {
            int retCode = unpacker.unpackInt();
            try {
                int paramCount = unpacker.unpackByte();
                // At least the message field must be present.
                if (paramCount < 1) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                if (PackData.matchType((unpacker.unpackFieldType()).baseType_, (byte) 3) == false) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                msg.set(unpacker.unpackString());
                return retCode;
            } catch (PackException e) {
                return retCode != 0 ? retCode : -90006;
            }
        } catch (PackException e) {
            return -90006;
        }
    }

    /**
     * recommend_id 推荐单的Id
     */
    public int passRecommendPackage(long user_id, long recommend_id, String msg, MutableString msg_out) {
            // Default timeout of 10000 and synchronous mode.
            return passRecommendPackage(user_id, recommend_id, msg, msg_out, 10 * 1000, true);
    }

    /**
     * recommend_id 推荐单的Id
     */
    public int passRecommendPackage(long user_id, long recommend_id, String msg, MutableString msg_out, int timeOut, boolean isSync) {
        // msg is outgoing text; msg_out receives the service's reply text.
        byte[] callParam = __packPassRecommendPackage(user_id, recommend_id, msg);
        ResponseNode retParam = invoke("TemplateCentre", "passRecommendPackage", callParam, timeOut, isSync);
        return __unpackPassRecommendPackage(retParam, msg_out);
    }

    /**
     * type 1为通过，0为不通过
     */
    public static byte[] __packRefuseRecommendTemplate(long user_id, long recommend_id, String msg, int type) {
        PackData packer = new PackData();
        // Encoded exactly like __packPassRecommendTemplate, including the type argument. The
        // service tells the two apart only by the operation name given to invoke.
        byte[] buff = new byte[5 + PackData.getSize(user_id) + PackData.getSize(recommend_id) + PackData.getSize(msg) + PackData.getSize(type)];
        packer.resetOutBuff(buff);
        // Count 4: user_id, recommend_id, msg and type.
        packer.packByte((byte) 4);
        packer.packByte((byte) 2);
        packer.packLong(user_id);
        packer.packByte((byte) 2);
        packer.packLong(recommend_id);
        packer.packByte((byte) 3);
        packer.packString(msg);
        packer.packByte((byte) 2);
        packer.packInt(type);
        return buff;
    }

    /**
     * type 1为通过，0为不通过
     */
    public static int __unpackRefuseRecommendTemplate(ResponseNode p_result, MutableString msg) {
        if (p_result.getRetcode() != 0) {
            return p_result.getRetcode();
        }
        PackData unpacker = new PackData();
        unpacker.resetInBuff(p_result.getRspdata());
        try {
            int retCode = unpacker.unpackInt();
            try {
                int paramCount = unpacker.unpackByte();
                // Only the reply message is required.
                if (paramCount < 1) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                if (PackData.matchType((unpacker.unpackFieldType()).baseType_, (byte) 3) == false) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                msg.set(unpacker.unpackString());
                return retCode;
            } catch (PackException e) {
                return retCode != 0 ? retCode : -90006;
            }
        } catch (PackException e) {
            return -90006;
        }
    }

    /**
     * type 1为通过，0为不通过
     */
    public int refuseRecommendTemplate(long user_id, long recommend_id, String msg, int type, MutableString msg_out) {
            // Timeout 10000 and synchronous call.
            return refuseRecommendTemplate(user_id, recommend_id, msg, type, msg_out, 10 * 1000, true);
    }

    /**
     * type 1为通过，0为不通过
     */
    public int refuseRecommendTemplate(long user_id, long recommend_id, String msg, int type, MutableString msg_out, int timeOut, boolean isSync) {
        // The same arguments as passRecommendTemplate; only "refuseRecommendTemplate" is passed to
        // invoke instead.
        byte[] callParam = __packRefuseRecommendTemplate(user_id, recommend_id, msg, type);
        ResponseNode retParam = invoke("TemplateCentre", "refuseRecommendTemplate", callParam, timeOut, isSync);
        return __unpackRefuseRecommendTemplate(retParam, msg_out);
    }

    /**
     * recommend_id 推荐单的Id
     */
    public static byte[] __packRefuseRecommendPackage(long user_id, long recommend_id, String msg) {
        PackData packer = new PackData();
        // The same size formula and byte layout as __packPassRecommendPackage.
        byte[] buff = new byte[4 + PackData.getSize(user_id) + PackData.getSize(recommend_id) + PackData.getSize(msg)];
        packer.resetOutBuff(buff);
        // Count 3: user_id, recommend_id, then msg under tag 3.
        packer.packByte((byte) 3);
        packer.packByte((byte) 2);
        packer.packLong(user_id);
        packer.packByte((byte) 2);
        packer.packLong(recommend_id);
        packer.packByte((byte) 3);
        packer.packString(msg);
        return buff;
    }

    /**
     * recommend_id 推荐单的Id
     */
    public static int __unpackRefuseRecommendPackage(ResponseNode p_result, MutableString msg) {
        if (p_result.getRetcode() != 0) {
            return p_result.getRetcode();
        }
        PackData unpacker = new PackData();
        unpacker.resetInBuff(p_result.getRspdata());
        try {
            int retCode = unpacker.unpackInt();
            try {
                int paramCount = unpacker.unpackByte();
                // The reply must carry at least the message.
                if (paramCount < 1) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                if (PackData.matchType((unpacker.unpackFieldType()).baseType_, (byte) 3) == false) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                msg.set(unpacker.unpackString());
                return retCode;
            } catch (PackException e) {
                return retCode != 0 ? retCode : -90006;
            }
        } catch (PackException e) {
            return -90006;
        }
    }

    /**
     * recommend_id 推荐单的Id
     */
    public int refuseRecommendPackage(long user_id, long recommend_id, String msg, MutableString msg_out) {
            // Default timeout of 10 * 1000 and synchronous mode.
            return refuseRecommendPackage(user_id, recommend_id, msg, msg_out, 10 * 1000, true);
    }

    /**
     * recommend_id 推荐单的Id
     */
    public int refuseRecommendPackage(long user_id, long recommend_id, String msg, MutableString msg_out, int timeOut, boolean isSync) {
        // Only the operation name distinguishes this call from passRecommendPackage.
        byte[] callParam = __packRefuseRecommendPackage(user_id, recommend_id, msg);
        ResponseNode retParam = invoke("TemplateCentre", "refuseRecommendPackage", callParam, timeOut, isSync);
        return __unpackRefuseRecommendPackage(retParam, msg_out);
    }

    /**
     *按关键字搜索套餐和模板
     */
    public static byte[] __packSearchTemplateByName(long org_id, String key_word, int top_k) {
        PackData packer = new PackData();
        // 4 = count byte plus three tags: the long org_id, the string key_word and the int top_k.
        byte[] buff = new byte[4 + PackData.getSize(org_id) + PackData.getSize(key_word) + PackData.getSize(top_k)];
        packer.resetOutBuff(buff);
        // Count 3: org_id under tag 2, key_word under tag 3, top_k under tag 2.
        packer.packByte((byte) 3);
        packer.packByte((byte) 2);
        packer.packLong(org_id);
        packer.packByte((byte) 3);
        packer.packString(key_word);
        packer.packByte((byte) 2);
        packer.packInt(top_k);
        return buff;
    }

    /**
     *按关键字搜索套餐和模板
     */
    public static int __unpackSearchTemplateByName(ResponseNode p_result, MutableInteger count, ArrayList<OrgPackageBasic> org_packages, ArrayList<TemplateBasic> templates, MutableString msg) {
        if (p_result.getRetcode() != 0) {
            return p_result.getRetcode();
        }
        PackData unpacker = new PackData();
        unpacker.resetInBuff(p_result.getRspdata());
        try {
            int retCode = unpacker.unpackInt();
            try {
                int paramCount = unpacker.unpackByte();
                // Four outputs: count, the org_packages list, the templates list, and the message.
                if (paramCount < 4) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                if (PackData.matchType((unpacker.unpackFieldType()).baseType_, (byte) 2) == false) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                // count is read from its own field and is not checked against the sizes of either
                // list decoded below.
                count.set(unpacker.unpackInt());

                if (PackData.matchType((unpacker.unpackFieldType()).baseType_, (byte) 4) == false) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                int org_packages_len = unpacker.unpackInt();
                // The first list is bounded to 0..10485760 entries.
                if (org_packages_len >  10*1024*1024 || org_packages_len < 0) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                // Matching packages are appended to org_packages after any existing entries.
                org_packages.ensureCapacity(org_packages_len);
                for (int i = 0; i < org_packages_len; i++) {
                    OrgPackageBasic org_packages_struct = new OrgPackageBasic();
                    org_packages_struct.unpackData(unpacker);
                    org_packages.add(org_packages_struct);
                }
                if (PackData.matchType((unpacker.unpackFieldType()).baseType_, (byte) 4) == false) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                int templates_len = unpacker.unpackInt();
                // The second list has the same bounds; it is reached only if org_packages decoded
                // completely.
                if (templates_len >  10*1024*1024 || templates_len < 0) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                // Templates are appended after any existing entries in the caller's list.
                templates.ensureCapacity(templates_len);
                for (int i = 0; i < templates_len; i++) {
                    TemplateBasic templates_struct = new TemplateBasic();
                    templates_struct.unpackData(unpacker);
                    templates.add(templates_struct);
                }
                if (PackData.matchType((unpacker.unpackFieldType()).baseType_, (byte) 3) == false) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                msg.set(unpacker.unpackString());
                return retCode;
            } catch (PackException e) {
                return retCode != 0 ? retCode : -90006;
            }
        } catch (PackException e) {
            return -90006;
        }
    }

    /**
     *按关键字搜索套餐和模板
     */
    public int searchTemplateByName(long org_id, String key_word, int top_k, MutableInteger count, ArrayList<OrgPackageBasic> org_packages, ArrayList<TemplateBasic> templates, MutableString msg) {
            // Timeout 10 * 1000 and synchronous mode.
            return searchTemplateByName(org_id, key_word, top_k, count, org_packages, templates, msg, 10 * 1000, true);
    }

    /**
     *按关键字搜索套餐和模板
     */
    public int searchTemplateByName(long org_id, String key_word, int top_k, MutableInteger count, ArrayList<OrgPackageBasic> org_packages, ArrayList<TemplateBasic> templates, MutableString msg, int timeOut, boolean isSync) {
        // top_k is sent as it is, with no local range check. Both result lists and count are
        // filled only as far as decoding gets before any failure.
        byte[] callParam = __packSearchTemplateByName(org_id, key_word, top_k);
        ResponseNode retParam = invoke("TemplateCentre", "searchTemplateByName", callParam, timeOut, isSync);
        return __unpackSearchTemplateByName(retParam, count, org_packages, templates, msg);
    }
}
