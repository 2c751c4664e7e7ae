/*
 * Represents an airport code and organization name with a checked flag, and treats two instances
 * as equal whenever their airport codes match, so hash-based collections deduplicate it by code
 * alone.
 */
package com.sf.velrotro.bean;

import java.io.Serializable;

public class FlightGroupBean implements Serializable {

    /**三字代码code**/
    public String airportThrLetterCode;
    /**机构名称**/
    public String orgName;

    /**是否选中**/
    public boolean isChecked;

    public FlightGroupBean(){

    }

    public FlightGroupBean(String airportThrLetterCode, String orgName,boolean isChecked){
        this.airportThrLetterCode = airportThrLetterCode;
        this.orgName = orgName;
        this.isChecked =isChecked;
    }

    public FlightGroupBean(String airportThrLetterCode){
        this.airportThrLetterCode = airportThrLetterCode;
    }

    /**
     * Compares airportThrLetterCode only, null-safely: two beans with code "AAA" but different
     * orgName or isChecked are equal, and two with null codes are equal too.
     */
    @Override
    public boolean equals(Object obj) {

        if (obj instanceof FlightGroupBean) {
            String other = ((FlightGroupBean)obj).airportThrLetterCode;
            return airportThrLetterCode == null ? other == null : airportThrLetterCode.equals(other);
        }
        return false;
    }

    /**
     * Hashes the code alone to match equals, with null giving 0; changing airportThrLetterCode
     * while the bean is in a HashSet leaves it under the old hash, so lookups miss it.
     */
    @Override
    public int hashCode() {
        return airportThrLetterCode == null ? 0 : airportThrLetterCode.hashCode();
    }

    public String getAirportThrLetterCode() {
        return airportThrLetterCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setAirportThrLetterCode(String airportThrLetterCode) {
        this.airportThrLetterCode = airportThrLetterCode;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }
}
