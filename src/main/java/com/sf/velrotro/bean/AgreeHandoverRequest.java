/*
 * Wraps a list of AgreeHandover entries, null until assigned; no accessors are declared.
 */
package com.sf.velrotro.bean;

import java.util.List;

public class AgreeHandoverRequest {
    public List<AgreeHandover> agreeHandoverList;
}
