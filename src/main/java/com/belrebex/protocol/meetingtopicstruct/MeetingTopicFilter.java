/*
 * Carries query criteria, four optional lists of numbers plus a keyword, and converts them to and
 * from the PackData binary form. All five fields are optional: packData writes a count byte, then
 * only as many leading fields as it takes to reach the last one that is set. A filter with only
 * listTypes_ set therefore writes one field, and an empty filter writes just the count byte 0.
 * size() must mirror that count and the same tag and length bytes. unpackData reads as many fields
 * as the count says, leaves the rest unchanged, and passes over any beyond five.
 */
package com.belrebex.protocol.meetingtopicstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class MeetingTopicFilter implements PackStruct {
    protected ArrayList<Integer> listTypes_;
    protected ArrayList<Integer> topicStatusList_;
    protected ArrayList<Integer> dataStatusList_;
    protected ArrayList<Long> deptIds_;
    protected String keyword_;

    /**
     * Lists start null and the keyword starts empty, which is the state in which every field
     * counts as absent.
     */
    public MeetingTopicFilter() {
        keyword_ = "";
    }

    /**
     * Field names in packing order; positions must stay aligned with packData and unpackData.
     */
    public static ArrayList<String> names() {
        ArrayList<String> fieldList = new ArrayList();
        fieldList.add("listTypes");
        fieldList.add("topicStatusList");
        fieldList.add("dataStatusList");
        fieldList.add("deptIds");
        fieldList.add("keyword");
        return fieldList;
    }

    public ArrayList<Integer> getListTypes() {
        return listTypes_;
    }

    public void setListTypes(ArrayList<Integer> v) {
        listTypes_ = v;
    }

    public ArrayList<Integer> getTopicStatusList() {
        return topicStatusList_;
    }

    public void setTopicStatusList(ArrayList<Integer> v) {
        topicStatusList_ = v;
    }

    public ArrayList<Integer> getDataStatusList() {
        return dataStatusList_;
    }

    public void setDataStatusList(ArrayList<Integer> v) {
        dataStatusList_ = v;
    }

    public ArrayList<Long> getDeptIds() {
        return deptIds_;
    }

    public void setDeptIds(ArrayList<Long> v) {
        deptIds_ = v;
    }

    public String getKeyword() {
        return keyword_;
    }

    public void setKeyword(String v) {
        keyword_ = v;
    }

    /**
     * Returns the byte length that packData writes, using the same trailing-field count.
     */
    public int size() {
        // trailing optional fields left at their defaults are not written
        byte fixSize = 5;
        // The count shrinks only while fields at the end of the chain are absent. For example,
        // with keyword_ "" and deptIds_ set, fixSize stays 4, and any null lists before deptIds_
        // are still written.
        if ("".equals(keyword_)) {
            fixSize--;
            if (deptIds_ == null) {
                fixSize--;
                if (dataStatusList_ == null) {
                    fixSize--;
                    if (topicStatusList_ == null) {
                        fixSize--;
                        if (listTypes_ == null) {
                            fixSize--;
                        }
                    }
                }
            }
        }

        // One byte is for the count itself; a fixSize of 0 adds nothing more.
        int totalSize = 1;
        if (fixSize != 0) {
            if (listTypes_ == null) {
                // A null list costs three bytes: the list tag, the element tag and one zero byte
                // in place of the count.
                totalSize += 3;
            } else {
                // This adds the two tag bytes, the length prefix and each element's packed size.
                totalSize += (2 + PackData.getSize(listTypes_.size()));

                for (int i = 0; i < listTypes_.size(); i++) {
                    totalSize += PackData.getSize(listTypes_.get(i));
                }
            }

            if (fixSize != 1) {
                totalSize += (1 + 1);
                if (topicStatusList_ == null) {
                    totalSize++;
                } else {
                    totalSize += PackData.getSize(topicStatusList_.size());

                    for (int i = 0; i < topicStatusList_.size(); i++) {
                        totalSize += PackData.getSize(topicStatusList_.get(i));
                    }
                }

                if (fixSize != 2) {
                    totalSize += (1 + 1);
                    if (dataStatusList_ == null) {
                        totalSize++;
                    } else {
                        totalSize += PackData.getSize(dataStatusList_.size());

                        for (int i = 0; i < dataStatusList_.size(); i++) {
                            totalSize += PackData.getSize(dataStatusList_.get(i));
                        }
                    }

                    if (fixSize != 3) {
                        totalSize += (1 + 1);
                        if (deptIds_ == null) {
                            totalSize++;
                        } else {
                            totalSize += PackData.getSize(deptIds_.size());

                            for (int i = 0; i < deptIds_.size(); i++) {
                                totalSize += PackData.getSize(deptIds_.get(i));
                            }
                        }

                        if (fixSize != 4) {
                            // This adds one string tag byte plus the packed keyword.
                            totalSize++;
                            totalSize += PackData.getSize(keyword_);
                        }
                    }
                }
            }
        }

        return totalSize;
    }

    /**
     * Writes the count byte, then each present field. Lists are written as list tag 4, element tag
     * 2 and their elements; the keyword is written as tag 3 and the string.
     */
    public void packData(PackData packData) {
        byte fixSize = 5;
        if ("".equals(keyword_)) {
            fixSize--;
            if (deptIds_ == null) {
                fixSize--;
                if (dataStatusList_ == null) {
                    fixSize--;
                    if (topicStatusList_ == null) {
                        fixSize--;
                        if (listTypes_ == null) {
                            fixSize--;
                        }
                    }
                }
            }
        }

        packData.packByte(fixSize);
        if (fixSize != 0) {
            packData.packByte((byte) 4);
            packData.packByte((byte) 2);
            // A null list is written as a single zero byte in place of its count.
            if (listTypes_ == null) {
                packData.packByte((byte)0);
            } else {
                packData.packInt(listTypes_.size());

                for (int i = 0; i < listTypes_.size(); i++) {
                    packData.packInt((listTypes_.get(i)));
                }
            }

            if (fixSize != 1) {
                packData.packByte((byte) 4);
                packData.packByte((byte) 2);
                if (topicStatusList_ == null) {
                    packData.packByte((byte)0);
                } else {
                    packData.packInt(topicStatusList_.size());

                    for (int i = 0; i < topicStatusList_.size(); i++) {
                        packData.packInt((topicStatusList_.get(i)));
                    }
                }

                if (fixSize != 2) {
                    packData.packByte((byte) 4);
                    packData.packByte((byte) 2);
                    if (dataStatusList_ == null) {
                        packData.packByte((byte)0);
                    } else {
                        packData.packInt(dataStatusList_.size());

                        for (int i = 0; i < dataStatusList_.size(); i++) {
                            packData.packInt((dataStatusList_.get(i)));
                        }
                    }

                    if (fixSize != 3) {
                        packData.packByte((byte) 4);
                        packData.packByte((byte) 2);
                        if (deptIds_ == null) {
                            packData.packByte((byte)0);
                        } else {
                            packData.packInt(deptIds_.size());

                            for (int i = 0; i < deptIds_.size(); i++) {
                                // Department ids are written as longs while the other lists carry
                                // ints, yet all four use element tag 2.
                                packData.packLong((deptIds_.get(i)));
                            }
                        }

                        // The keyword is written only when the count is 5, which happens only when
                        // the keyword is non-empty.
                        if (fixSize != 4) {
                            packData.packByte((byte) 3);
                            packData.packString(keyword_);
                        }
                    }
                }
            }
        }

    }

    /**
     * Reads only the fields the count covers. With a count of 0, only the count byte is consumed
     * and every field keeps its current value. Unlike MeetingTopicDetail, no minimum count is
     * required.
     */
    public void unpackData(PackData packData) throws PackException {
        byte fixSize = packData.unpackByte();
        if (fixSize >= 1) {
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 4)) {
                throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
            }

            // Every list length is bounded the same way: a negative value or one above the limit
            // fails before allocation.
            int len = packData.unpackInt();
            if (len > 10485760 || len < 0) {
                throw new PackException((byte)3, "PACK_LENGTH_ERROR");
            }

            // A zero count leaves the list as it was, so a fresh filter keeps null here.
            if (len > 0) {
                listTypes_ = new ArrayList(len);
            }

            for (int n = 0; n < len; n++) {
                Integer value = packData.unpackInt();
                listTypes_.add(value);
            }

            if (fixSize >= 2) {
                if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 4)) {
                    throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
                }

                len = packData.unpackInt();
                if (len > 10485760 || len < 0) {
                    throw new PackException((byte)3, "PACK_LENGTH_ERROR");
                }

                if (len > 0) {
                    topicStatusList_ = new ArrayList(len);
                }

                for (int n = 0; n < len; n++) {
                    Integer value = packData.unpackInt();
                    topicStatusList_.add(value);
                }

                if (fixSize >= 3) {
                    if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 4)) {
                        throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
                    }

                    len = packData.unpackInt();
                    if (len > 10485760 || len < 0) {
                        throw new PackException((byte)3, "PACK_LENGTH_ERROR");
                    }

                    if (len > 0) {
                        dataStatusList_ = new ArrayList(len);
                    }

                    for (int n = 0; n < len; n++) {
                        Integer value = packData.unpackInt();
                        dataStatusList_.add(value);
                    }

                    if (fixSize >= 4) {
                        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 4)) {
                            throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
                        }

                        len = packData.unpackInt();
                        if (len > 10485760 || len < 0) {
                            throw new PackException((byte)3, "PACK_LENGTH_ERROR");
                        }

                        if (len > 0) {
                            deptIds_ = new ArrayList(len);
                        }

                        for (int n = 0; n < len; n++) {
                            // Read as longs to match the packLong calls that packData uses for
                            // this list.
                            Long value = packData.unpackLong();
                            deptIds_.add(value);
                        }

                        if (fixSize >= 5) {
                            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3)) {
                                throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
                            }

                            // The keyword is replaced only when the count reaches 5; otherwise it
                            // keeps its current value.
                            keyword_ = packData.unpackString();
                        }
                    }
                }
            }
        }

        // skip fields added by newer versions
        for (int i = 5; i < fixSize; i++) {
            // A count of 7, for example, passes over two fields after the five known ones.
            packData.peekField();
        }

    }
}
