/*
 * Represents a driver entry with user id, name, phone, a sort letter, a separate display phone
 * string and the organizations the driver belongs to; the constructor sets only name and phone.
 */
package com.sf.velrotro.bean;

import java.util.List;

public class DriverBean {
    /**用户id**/
    public String userId;
    /**姓名**/
    public String name;
    /**手机号**/
    public String telephone;

    /**
     * A non-static inner class, so each Org needs an enclosing DriverBean and is created as
     * driverBean.new Org().
     */
    public class Org{
        /**机构名**/
        public String orgName;
    }

    public String sortLetters;
    public List<Org> orgs;
    public String telephoneStr;

    public DriverBean(String name, String telephone){
        this.name = name;
        this.telephone = telephone;
    }

    /**
     * The driverId accessors read and write the userId field; there is no getUserId.
     */
    public String getDriverId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public List<Org> getOrgs() {
        return orgs;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getTelephoneStr() {
        return telephoneStr;
    }

    public void setDriverId(String userId) {
        this.userId = userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setTelephoneStr(String telephoneStr) {
        this.telephoneStr = telephoneStr;
    }
}
