/*
 * Base travel itinerary item whose display methods branch on the concrete subclass. Hotel, air and
 * train entries each choose the title, description and location shown for them, and any other
 * instance falls back to title or an empty string. WorkbenchDetailVo builds these subclasses by
 * parsing JSON and calls the show methods for its travel rows.
 */
package com.belrebex.qoffice.biz.workbench.model.main;

import com.belrebex.component.util.time.TimeUtils;

public class TravelVO{
    /**
     * Start and end times; the hotel description formats them as check-in and check-out dates.
     */
    protected long startTime;
    protected long endTime;
    protected String icon;
    protected String title;
    protected int source;
    protected String name;
    protected String onclickAction;

    protected String approveAction;
    protected String carAction;
    protected String carIcon;
    protected String carTitle;

    protected String creatorId;



    /**
     * Only hotels differ, showing the hotel name; air, train and base items all return title.
     */
    public String showTitle() {
        if (this instanceof  HotelTravelVO) {
            return ((HotelTravelVO)this).getHotelName();
        }

        if (this instanceof AirTravelVO) {
            return title;
        }

        if (this instanceof  TrainTravelVO) {
            return title;
        }

        return title;
    }

    /**
     * Hotels combine name with check-in and check-out dates taken from startTime and endTime, each
     * formatted by TimeUtils. For example, name "Grand" gives "Grand <start>入住 <end>离店". Air and
     * train items return name alone, and anything else returns an empty string.
     */
    public String showDesc() {

        if (this instanceof  HotelTravelVO) {
            HotelTravelVO hotelTravelVO = (HotelTravelVO)this;
            return String.format("%s %s入住 %s离店",  name ,TimeUtils.formatSimpleDateDay2(hotelTravelVO.getStartTime()),TimeUtils.formatSimpleDateDay2(hotelTravelVO.getEndTime()));
        }

        if (this instanceof AirTravelVO) {

            return name;
        }

        if (this instanceof  TrainTravelVO) {

            return name;
        }

        return "";
    }

    /**
     * Hotels give their address and trains give the departure station. Flights give the departure
     * station joined to the terminal with no separator, so station "East" and terminal "T2" give
     * "EastT2". Other items give an empty string.
     */
    public String showLocation() {

        if (this instanceof HotelTravelVO) {
            return ((HotelTravelVO)this).getAddress();
        }

        if (this instanceof  AirTravelVO) {
            AirTravelVO airTravelVO = (AirTravelVO) this;

            return airTravelVO.getFromStation() +airTravelVO.getFromTerminal();
        }

        if (this instanceof TrainTravelVO){
            return ((TrainTravelVO)this).getFromStation();
        }

        return "";
    }


    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getOnclickAction() {
        return onclickAction;
    }

    public void setOnclickAction(String onclickAction) {
        this.onclickAction = onclickAction;
    }

    public String getApproveAction() {
        return approveAction;
    }

    public void setApproveAction(String approveAction) {
        this.approveAction = approveAction;
    }

    public String getCarAction() {
        return carAction;
    }

    public void setCarAction(String carAction) {
        this.carAction = carAction;
    }

    public String getCarIcon() {
        return carIcon;
    }

    public void setCarIcon(String carIcon) {
        this.carIcon = carIcon;
    }

    public String getCarTitle() {
        return carTitle;
    }

    public void setCarTitle(String carTitle) {
        this.carTitle = carTitle;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
