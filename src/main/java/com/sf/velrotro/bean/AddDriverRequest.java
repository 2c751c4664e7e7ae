/*
 * Pairs a pmCode with a list of AddDriverBean entries, in the same shape as AddCarRequest; neither
 * field has an initializer, so both read as null until assigned.
 */
package com.sf.velrotro.bean;

import java.util.List;

public class AddDriverRequest {
    public String pmCode;

    public String getPmCode() {
        return pmCode;
    }

    public List<AddDriverBean> getSupplierDriverDtoList() {
        return supplierDriverDtoList;
    }

    public void setPmCode(String pmCode) {
        this.pmCode = pmCode;
    }

    public void setSupplierDriverDtoList(List<AddDriverBean> supplierDriverDtoList) {
        this.supplierDriverDtoList = supplierDriverDtoList;
    }

    public List<AddDriverBean> supplierDriverDtoList ;
}
