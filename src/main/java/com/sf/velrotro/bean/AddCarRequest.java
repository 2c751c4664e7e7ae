/*
 * Bundles an operating-organization code with a list of AddCarBean entries for adding vehicles;
 * both fields stay null until set, unlike AddCarBean's strings, which start empty.
 */
package com.sf.velrotro.bean;

import java.util.List;

public class AddCarRequest {
    /**运营机构**/
    public String pmCode;

    public String getPmCode() {
        return pmCode;
    }

    public List<AddCarBean> getCarInfoDtos() {
        return carInfoDtos;
    }

    public void setPmCode(String pmCode) {
        this.pmCode = pmCode;
    }

    public void setCarInfoDtos(List<AddCarBean> carInfoDtos) {
        this.carInfoDtos = carInfoDtos;
    }

    /*车辆信息集合***/
    public List<AddCarBean> carInfoDtos;
}
