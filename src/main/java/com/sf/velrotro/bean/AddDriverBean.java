package com.sf.velrotro.bean;

/**
 * One driver of an add request (AddDriverRequest.supplierDriverDtoList). Fields start as empty
 * strings, like AddCarBean's, so a new row reads "" until it is filled in.
 */
public class AddDriverBean {
    public String name = "";
    public String telephone = "";
    public String airportThrLetterCode = "";
    public String orgName = "";

    public String getName() {
        return name;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getAirportThrLetterCode() {
        return airportThrLetterCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setAirportThrLetterCode(String airportThrLetterCode) {
        this.airportThrLetterCode = airportThrLetterCode;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }
}
