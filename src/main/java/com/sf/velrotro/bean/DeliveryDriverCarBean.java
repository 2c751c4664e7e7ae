package com.sf.velrotro.bean;

import java.io.Serializable;

/**
 * One driver and car pair of an assignment (DeliveryRequest.assignInfo).
 */
public class DeliveryDriverCarBean implements Serializable {
    public String driverId;
    public String driverName;
    public String driverTel;
    public String vehiclePlate;

    public String getDriverId() {
        return driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverTel() {
        return driverTel;
    }

    public String getVehiclePlate() {
        return vehiclePlate;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverTel(String driverTel) {
        this.driverTel = driverTel;
    }

    public void setVehiclePlate(String vehiclePlate) {
        this.vehiclePlate = vehiclePlate;
    }
}
