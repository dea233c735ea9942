/*
 * A flight trip extending TravelVO. It adds a flight number plus a from and a to value for each of
 * city, station and terminal, all strings with plain getters and setters that stay null until set.
 */
package com.belrebex.qoffice.biz.workbench.model.main;


public class AirTravelVO extends TravelVO {
    private String airNumber;
    private String fromCity;
    private String toCity;
    private String fromStation;
    private String toStation;
    /**
     * The terminal pair is what sets this class apart from TrainTravelVO, which has the same
     * number, city and station fields without it.
     */
    private String fromTerminal;
    private String toTerminal;

    public String getAirNumber() {
        return airNumber;
    }

    public void setAirNumber(String airNumber) {
        this.airNumber = airNumber;
    }

    public String getFromCity() {
        return fromCity;
    }

    public void setFromCity(String fromCity) {
        this.fromCity = fromCity;
    }

    public String getToCity() {
        return toCity;
    }

    public void setToCity(String toCity) {
        this.toCity = toCity;
    }

    public String getFromStation() {
        return fromStation;
    }

    public void setFromStation(String fromStation) {
        this.fromStation = fromStation;
    }

    public String getToStation() {
        return toStation;
    }

    public void setToStation(String toStation) {
        this.toStation = toStation;
    }

    public String getFromTerminal() {
        return fromTerminal;
    }

    public void setFromTerminal(String fromTerminal) {
        this.fromTerminal = fromTerminal;
    }

    public String getToTerminal() {
        return toTerminal;
    }

    public void setToTerminal(String toTerminal) {
        this.toTerminal = toTerminal;
    }
}
