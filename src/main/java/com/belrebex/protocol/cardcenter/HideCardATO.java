/*
 * Holds an organisation id, a name and a list of CardATO entries, and converts them to and from
 * the PackData wire format. size() predicts the byte length that packData writes, so the two must
 * change together. unpackData reads the fields in the same order packData writes them, checks each
 * field's type tag and tolerates trailing fields.
 */
package com.belrebex.protocol.cardcenter;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class HideCardATO implements PackStruct {

    protected ArrayList<CardATO> cardList_;
    protected long orgId_;
    protected String orgName_;

    /**
     * Lists the field names in the same order that packData writes the fields.
     */
    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(3);
        names.add("orgId");
        names.add("orgName");
        names.add("cardList");
        return names;
    }

    public long getOrgId() {
        return orgId_;
    }

    public void setOrgId(long orgId) {
        orgId_ = orgId;
    }

    public String getOrgName() {
        return orgName_;
    }

    public void setOrgName(String orgName) {
        orgName_ = orgName;
    }

    public ArrayList<CardATO> getCardList() {
        return cardList_;
    }

    public void setCardList(ArrayList<CardATO> cardList) {
        cardList_ = cardList;
    }

    public int size() {
        // The 5 fixed bytes are the field-count byte 3 plus the four type-tag bytes 2, 3, 4 and 6
        // that packData writes ahead of the values.
        int size = 5;
        {
            size += PackData.getSize(orgId_);
        }
        {
            size += PackData.getSize(orgName_);
        }
        {
            if (cardList_ == null) {
                // A null list is packed as a single zero byte, so it adds exactly one byte here.
                ++size;
            } else {
                size += PackData.getSize(cardList_.size());
                for (int i = 0; i < cardList_.size(); ++i) {
                    size += cardList_.get(i).size();
                }
            }
        }
        return size;
    }

    public void packData(PackData out) {
        out.packByte((byte) 3);
        out.packByte((byte) 2);
        out.packLong(orgId_);
        out.packByte((byte) 3);
        out.packString(orgName_);
        out.packByte((byte) 4);
        out.packByte((byte) 6);
        if (cardList_ == null) {
            out.packByte((byte) 0);

        } else {
            out.packInt(cardList_.size());
            for (int i = 0; i < cardList_.size(); ++i) {
                cardList_.get(i).packData(out);
            }

        }
    }

    public void unpackData(PackData in) throws PackException {
        byte fieldCount = in.unpackByte();
        // Fewer than three fields means a required field is absent, so unpacking fails with length
        // error code 3.
        if (fieldCount < 3)
            throw new PackException(3, "PACK_LENGTH_ERROR");
        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        orgId_ = in.unpackLong();
        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        orgName_ = in.unpackString();
        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte) 4))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        int cardCount = in.unpackInt();
        // Rejects negative counts and counts above 10485760 before allocating, so a corrupt count
        // cannot request an oversized list.
        if (cardCount > 10485760 || cardCount < 0)
            throw new PackException(3, "PACK_LENGTH_ERROR");
        // With a count of zero no list is created, so cardList_ keeps its previous value, which is
        // null on a new object.
        if (cardCount > 0)
            cardList_ = new ArrayList<CardATO>(cardCount);
        for (int i = 0; i < cardCount; ++i) {
            CardATO card = new CardATO();
            card.unpackData(in);
            cardList_.add(card);
        }
        // skip fields added by newer protocol versions
        for (int i = 3; i < fieldCount; ++i)
            in.peekField();
    }


}
