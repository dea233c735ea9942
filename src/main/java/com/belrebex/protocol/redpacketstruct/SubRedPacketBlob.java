/*
 * Groups two lists of SubRedPacketDetail entries, named unopened and opened, into a two-field
 * PackData record. Each list is written as a tag, an element count and then each element's own
 * packData output. unpackData rebuilds each list by constructing one SubRedPacketDetail per
 * element and delegating to its unpackData, so SubRedPacketDetail alone defines the element
 * format. size mirrors this by adding each element's own size().
 */
package com.belrebex.protocol.redpacketstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class SubRedPacketBlob implements PackStruct {
    protected ArrayList<SubRedPacketDetail> unOpenRedPackets_;
    protected ArrayList<SubRedPacketDetail> openRedPackets_;

    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(2);
        names.add("unOpenRedPackets");
        names.add("openRedPackets");
        return names;
    }

    public ArrayList<SubRedPacketDetail> getUnOpenRedPackets() {
        return unOpenRedPackets_;
    }

    public void setUnOpenRedPackets(ArrayList<SubRedPacketDetail> inUnOpenRedPackets) {
        unOpenRedPackets_ = inUnOpenRedPackets;
    }

    public ArrayList<SubRedPacketDetail> getOpenRedPackets() {
        return openRedPackets_;
    }

    public void setOpenRedPackets(ArrayList<SubRedPacketDetail> inOpenRedPackets) {
        openRedPackets_ = inOpenRedPackets;
    }

    @Override
    public int size() {
        // The header bytes are counted as 4 before the first list and 1 before the second, five in
        // all, matching the count byte plus the four tag bytes that packData writes.
        int totalLength = 2;
        totalLength += 2;

        // A null list is written as a single 0 byte, hence the 1; otherwise the size is the
        // count's getSize plus every element's size.
        if (unOpenRedPackets_ == null) {
            totalLength += 1;
        } else {
            totalLength += PackData.getSize(unOpenRedPackets_.size());

            for (int i = 0; i < unOpenRedPackets_.size(); i++) {
                totalLength += unOpenRedPackets_.get(i).size();
            }
        }

        totalLength += 1;

        if (openRedPackets_ == null) {
            totalLength += 1;
        } else {
            totalLength += PackData.getSize(openRedPackets_.size());

            for (int i = 0; i < openRedPackets_.size(); i++) {
                totalLength += openRedPackets_.get(i).size();
            }
        }

        return totalLength;
    }

    @Override
    public void packData(PackData packer) {
        packer.packByte((byte) 2);
        packer.packByte((byte) 4);
        packer.packByte((byte) 6);

        // A null list is written as a single 0 byte in place of the packInt count, and no elements
        // follow it.
        if (unOpenRedPackets_ == null) {
            packer.packByte((byte) 0);
        } else {
            packer.packInt(unOpenRedPackets_.size());

            for (int i = 0; i < unOpenRedPackets_.size(); i++) {
                unOpenRedPackets_.get(i).packData(packer);
            }
        }

        packer.packByte((byte) 4);
        packer.packByte((byte) 6);

        if (openRedPackets_ == null) {
            packer.packByte((byte) 0);
        } else {
            packer.packInt(openRedPackets_.size());

            for (int i = 0; i < openRedPackets_.size(); i++) {
                openRedPackets_.get(i).packData(packer);
            }
        }
    }

    @Override
    public void unpackData(PackData packer) throws PackException {
        int itemCount = 0;
        int fieldCount = packer.unpackByte();

        if (fieldCount < 2) {
            throw new PackException(3,
                    "PACK_LENGTH_ERROR");
        }

        if (!PackData.matchType(packer.unpackFieldType().baseType_,
                (byte) 4)) {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }

        itemCount = packer.unpackInt();

        // A count above 10 * 1024 * 1024 = 10485760 or below zero is refused before the ArrayList
        // is sized, so a corrupt count causes no allocation.
        if (itemCount > 10 * 1024 * 1024 || itemCount < 0) {
            throw new PackException(3,
                    "PACK_LENGTH_ERROR");
        }

        // A count of 0 leaves the field untouched, so a fresh object keeps null here instead of an
        // empty list, and a reused object keeps its previous list.
        if (itemCount > 0) {
            unOpenRedPackets_ = new ArrayList<SubRedPacketDetail>(itemCount);
        }

        for (int i = 0; i < itemCount; i++) {
            SubRedPacketDetail item = new SubRedPacketDetail();
            // Each element reads its own bytes from the same stream, so a malformed element aborts
            // the whole blob partway through, with the earlier elements already added.
            item.unpackData(packer);
            unOpenRedPackets_.add(item);
        }

        if (!PackData.matchType(packer.unpackFieldType().baseType_,
                (byte) 4)) {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }

        itemCount = packer.unpackInt();

        if (itemCount > 10 * 1024 * 1024 || itemCount < 0) {
            throw new PackException(3,
                    "PACK_LENGTH_ERROR");
        }

        if (itemCount > 0) {
            openRedPackets_ = new ArrayList<SubRedPacketDetail>(itemCount);
        }

        for (int i = 0; i < itemCount; i++) {
            SubRedPacketDetail item = new SubRedPacketDetail();
            item.unpackData(packer);
            openRedPackets_.add(item);
        }

        // Fields past the second are consumed with peekField but not stored.
        for (int i = 2; i < fieldCount; i++) {
            packer.peekField();
        }
    }
}
