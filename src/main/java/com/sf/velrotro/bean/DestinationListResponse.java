/*
 * Returns two separate lists of department names, one for arrival and one for departure, with
 * nothing in this class linking their positions; as a Serializable type, serializing it needs both
 * list implementations to be serializable too.
 */
package com.sf.velrotro.bean;

import java.io.Serializable;
import java.util.List;

public class DestinationListResponse implements Serializable {

    /** 到达分拨名称 **/
    public List<String> arriveDeptNames;
    /** 出发分拨名称 **/
    public List<String> departDeptNames;

    public List<String> getArriveDeptNames() {
        return arriveDeptNames;
    }

    public List<String> getDepartDeptNames() {
        return departDeptNames;
    }

    public void setArriveDeptNames(List<String> arriveDeptNames) {
        this.arriveDeptNames = arriveDeptNames;
    }

    public void setDepartDeptNames(List<String> departDeptNames) {
        this.departDeptNames = departDeptNames;
    }
}
