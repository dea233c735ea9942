package com.belrebex.qoffice.biz.workbench.model.main;

public class TrainTravelVO extends TravelVO {
}
