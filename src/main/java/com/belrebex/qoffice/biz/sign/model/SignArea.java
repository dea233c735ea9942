/*
 * Holds a sign-in area: an integer valid range and a list of geographic points, each with an id,
 * coordinates and optional name and address. SignPoint is an inner, non-static class, so every
 * point is created through an existing SignArea instance, as SignMapper does with area.new
 * SignPoint(...). Both classes are plain mutable holders, and toString on the area nests each
 * point's own text.
 */
package com.belrebex.qoffice.biz.sign.model;

import java.util.List;

public class SignArea {
    /**
     * Copied unchanged from the protocol's valid range by SignMapper; no unit conversion is
     * applied here.
     */
    private int               validRange;
    /**
     * Stays null after the no-argument constructor until set; SignMapper always sets a list, which
     * may be empty.
     */
    private List<SignPoint>   signPoints;

    public SignArea(){

    }

    public SignArea(int validRange, List<SignPoint> signPoints) {
        this.validRange = validRange;
        this.signPoints = signPoints;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Guards the loop so toString still works when no point list was ever assigned.
        if (signPoints != null) {
            for (SignPoint signPoint : signPoints) {
                // Point strings are appended back to back with no separator between them.
                builder.append(signPoint.toString());
            }
        }

        return "SignArea{" +
                "validRange=" + validRange +
                ", signPoints=" + builder.toString() +
                '}';
    }

    public int getValidRange() {
        return validRange;
    }

    public void setValidRange(int validRange) {
        this.validRange = validRange;
    }

    public List<SignPoint> getSignPoints() {
        return signPoints;
    }

    public void setSignPoints(List<SignPoint> signPoints) {
        this.signPoints = signPoints;
    }


    /**
     * Being an inner class, each point keeps a reference to its enclosing SignArea and cannot be
     * built without one. Fields are package-private, so classes in this package may read them
     * directly.
     */
    public class SignPoint{
        /**
         * SignMapper fills this with the point's 1-based position in the source address list, e.g.
         * the third address gets 3.
         */
        int customId;
        double latitude;
        double longitude;
        String name;
        String addr;

        public SignPoint(){

        }

        /**
         * Leaves name and addr null, which toString prints as 'null'.
         */
        public SignPoint(int customId, double latitude, double longitude) {
            this.customId = customId;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public SignPoint(int customId, double latitude, double longitude, String name, String addr) {
            this.customId = customId;
            this.latitude = latitude;
            this.longitude = longitude;
            this.name = name;
            this.addr = addr;
        }

        public int getCustomId() {
            return customId;
        }

        public void setCustomId(int customId) {
            this.customId = customId;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        @Override
        public String toString() {
            return "SignPoint{" +
                    "customId=" + customId +
                    ", latitude=" + latitude +
                    ", longitude=" + longitude +
                    ", name='" + name + '\'' +
                    ", addr='" + addr + '\'' +
                    '}';
        }
    }
}
