/*
 * A hotel stay extending TravelVO with name, address, city, phone, an image string and a position,
 * all strings with plain getters and setters, null until set.
 */
package com.belrebex.qoffice.biz.workbench.model.main;


public class HotelTravelVO extends TravelVO {
    private String hotelName;
    private String address;
    private String city;
    private String hotelPhone;
    private String image;
    /**
     * Latitude and longitude are kept as strings, so any numeric use must parse them first and
     * cope with null or blank values.
     */
    private String latitude;
    private String longitude;

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getHotelPhone() {
        return hotelPhone;
    }

    public void setHotelPhone(String hotelPhone) {
        this.hotelPhone = hotelPhone;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
