/*
 * A train trip extending TravelVO with a train number and a from and to city and station, all
 * strings with plain getters and setters, null until set.
 */
package com.belrebex.qoffice.biz.workbench.model.main;


public class TrainTravelVO extends TravelVO {
    private String trainNumber;
    private String fromCity;
    private String toCity;
    private String fromStation;
    /**
     * Unlike AirTravelVO, there are no terminal fields.
     */
    private String toStation;

    public String getTrainNumber() {
        return trainNumber;
    }

    public void setTrainNumber(String trainNumber) {
        this.trainNumber = trainNumber;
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
}
