/*
 * A plain data holder for one user record: scalar fields on the outer class plus lists of
 * PostBean, SuppliersBean and ModulesBean, with each SuppliersBean holding its own list of
 * ThrDataAuthsBean. No method computes anything. Every getter returns its field and every setter
 * overwrites it, so the public fields and the accessors share the same state and no call order is
 * required. Every class here implements Serializable, so the whole graph can go through Java
 * serialization as long as the untyped members hold serializable values.
 */
package com.sf.baselib.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Fields are public and mutable, so code can bypass the accessors. Both paths read and write the
 * same storage, and neither applies any checks.
 */
public class UserInfoResponse implements Serializable {

    /**
     * An int, so it reads 0 until set; a stored 0 cannot be told apart from a value that was never
     * set.
     */
    public int userId;
    public String userCode;
    public String name;
    public String telephone;
    /**
     * Each plain field and its Str companion, such as telephone and telephoneStr, is stored
     * separately; setting one never updates the other.
     */
    public String telephoneStr;
    /**
     * Held as a String rather than a boolean, so any text or null is accepted, and nothing here
     * parses it.
     */
    public String isManager;
    public String isManagerStr;
    public String email;
    public String emailStr;
    public String airportThrLetterCode;
    public String pmCode;
    public String postName;
    public String supplierName;
    /**
     * Like the other int fields, reads 0 until set.
     */
    public int sendStatus;
    public String creator;
    public String createdTm;
    /**
     * Typed Object, unlike createdTm, so any value can be stored. Readers must check its runtime
     * type before casting, and when non-null it must be Serializable for the outer object to
     * serialize.
     */
    public Object modifiedTm;
    public String validFlag;
    public String validFlagStr;
    public int checkStatus;
    public String checkStatusStr;
    public String checkRejectReason;
    public int userType;
    public String nickname;
    /**
     * Untyped list: elements come back as Object, and each one must be Serializable when the
     * object is serialized.
     */
    public List<?> orgs;
    /**
     * The typed lists stay null until set, so callers must null-check before iterating.
     */
    public List<PostBean> posts;
    public List<SuppliersBean> suppliers;
    public List<ModulesBean> modules;

    /**
     * Each getter returns the field as stored, with no default substituted for null.
     */
    public String getAirportThrLetterCode() {
        return airportThrLetterCode;
    }

    public String getCheckRejectReason() {
        return checkRejectReason;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public String getCheckStatusStr() {
        return checkStatusStr;
    }

    public String getCreatedTm() {
        return createdTm;
    }

    public String getCreator() {
        return creator;
    }

    public String getEmail() {
        return email;
    }

    public String getEmailStr() {
        return emailStr;
    }

    public String getIsManager() {
        return isManager;
    }

    public String getIsManagerStr() {
        return isManagerStr;
    }

    public Object getModifiedTm() {
        return modifiedTm;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this object.
     */
    public List<ModulesBean> getModules() {
        return modules;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public List<?> getOrgs() {
        return orgs;
    }

    public String getPmCode() {
        return pmCode;
    }

    public String getPostName() {
        return postName;
    }

    public List<PostBean> getPosts() {
        return posts;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public List<SuppliersBean> getSuppliers() {
        return suppliers;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getTelephoneStr() {
        return telephoneStr;
    }

    public String getUserCode() {
        return userCode;
    }

    public int getUserId() {
        return userId;
    }

    public int getUserType() {
        return userType;
    }

    public String getValidFlag() {
        return validFlag;
    }

    public String getValidFlagStr() {
        return validFlagStr;
    }

    /**
     * Setters assign directly with no validation, so null or empty strings are stored as given.
     */
    public void setAirportThrLetterCode(String airportThrLetterCode) {
        this.airportThrLetterCode = airportThrLetterCode;
    }

    public void setCheckRejectReason(String checkRejectReason) {
        this.checkRejectReason = checkRejectReason;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setCheckStatusStr(String checkStatusStr) {
        this.checkStatusStr = checkStatusStr;
    }

    public void setCreatedTm(String createdTm) {
        this.createdTm = createdTm;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailStr(String emailStr) {
        this.emailStr = emailStr;
    }

    public void setIsManager(String isManager) {
        this.isManager = isManager;
    }

    public void setIsManagerStr(String isManagerStr) {
        this.isManagerStr = isManagerStr;
    }

    public void setModifiedTm(Object modifiedTm) {
        this.modifiedTm = modifiedTm;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through getModules.
     */
    public void setModules(List<ModulesBean> modules) {
        this.modules = modules;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOrgs(List<?> orgs) {
        this.orgs = orgs;
    }

    public void setPmCode(String pmCode) {
        this.pmCode = pmCode;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public void setPosts(List<PostBean> posts) {
        this.posts = posts;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    /**
     * Stores the list as given; the ThrDataAuthsBean lists inside it are not touched.
     */
    public void setSuppliers(List<SuppliersBean> suppliers) {
        this.suppliers = suppliers;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setTelephoneStr(String telephoneStr) {
        this.telephoneStr = telephoneStr;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    /**
     * Any int is accepted, including 0 and negative values.
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setValidFlag(String validFlag) {
        this.validFlag = validFlag;
    }

    public void setValidFlagStr(String validFlagStr) {
        this.validFlagStr = validFlagStr;
    }

    /**
     * Post entry held in posts; every field, including postId, is a String, unlike the int userId
     * on the outer class.
     */
    public static class PostBean implements Serializable {

        public String postId;
        /**
         * pmCode also appears on the outer class, SuppliersBean and ThrDataAuthsBean; nothing here
         * keeps those copies equal.
         */
        public String pmCode;
        public String postType;
        public String postCode;
        public String postName;
        public String postDesc;

        public String getPmCode() {
            return pmCode;
        }

        public String getPostCode() {
            return postCode;
        }

        public String getPostDesc() {
            return postDesc;
        }

        public String getPostId() {
            return postId;
        }

        public String getPostName() {
            return postName;
        }

        public String getPostType() {
            return postType;
        }

        public void setPmCode(String pmCode) {
            this.pmCode = pmCode;
        }

        public void setPostCode(String postCode) {
            this.postCode = postCode;
        }

        public void setPostDesc(String postDesc) {
            this.postDesc = postDesc;
        }

        public void setPostId(String postId) {
            this.postId = postId;
        }

        public void setPostName(String postName) {
            this.postName = postName;
        }

        public void setPostType(String postType) {
            this.postType = postType;
        }
    }

    /**
     * Supplier entry held in suppliers; it nests ThrDataAuthsBean, which outside code names as
     * UserInfoResponse.SuppliersBean.ThrDataAuthsBean.
     */
    public static class SuppliersBean implements Serializable {

        public String pmCode;
        public String supplierName;
        /**
         * Null until set, so a supplier with no list differs from one with an empty list.
         */
        public List<ThrDataAuthsBean> thrDataAuths;

        public String getPmCode() {
            return pmCode;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public List<ThrDataAuthsBean> getThrDataAuths() {
            return thrDataAuths;
        }

        public void setPmCode(String pmCode) {
            this.pmCode = pmCode;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public void setThrDataAuths(List<ThrDataAuthsBean> thrDataAuths) {
            this.thrDataAuths = thrDataAuths;
        }

        /**
         * Static nested, so it can be created without any SuppliersBean instance.
         */
        public static class ThrDataAuthsBean implements Serializable {

            public int thrDataAuthId;
            public String airportThrLetterCode;
            public String orgName;
            /**
             * The three user id fields are ints defaulting to 0, and no code here links them to
             * the outer userId.
             */
            public int mainUserId;
            public int shortUserId;
            public int userId;
            public String pmCode;

            public String getAirportThrLetterCode() {
                return airportThrLetterCode;
            }

            public int getMainUserId() {
                return mainUserId;
            }

            public String getOrgName() {
                return orgName;
            }

            public String getPmCode() {
                return pmCode;
            }

            public int getShortUserId() {
                return shortUserId;
            }

            public int getThrDataAuthId() {
                return thrDataAuthId;
            }

            public int getUserId() {
                return userId;
            }

            public void setAirportThrLetterCode(String airportThrLetterCode) {
                this.airportThrLetterCode = airportThrLetterCode;
            }

            public void setMainUserId(int mainUserId) {
                this.mainUserId = mainUserId;
            }

            public void setOrgName(String orgName) {
                this.orgName = orgName;
            }

            public void setPmCode(String pmCode) {
                this.pmCode = pmCode;
            }

            public void setShortUserId(int shortUserId) {
                this.shortUserId = shortUserId;
            }

            public void setThrDataAuthId(int thrDataAuthId) {
                this.thrDataAuthId = thrDataAuthId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
    }

    /**
     * Module entry held in modules; its id fields are long, while user ids elsewhere are int.
     */
    public static class ModulesBean implements Serializable {

        public long moduleId;
        public String moduleCode;
        public String moduleName;
        /**
         * Defaults to 0; the class builds no link between parentId and moduleList.
         */
        public long parentId;
        /**
         * Stored only; nothing here orders modules by this value.
         */
        public long sort;
        public String actionUrl;
        public String sysCode;
        /**
         * Untyped like orgs, so element types are unknown to this class.
         */
        public List<?> moduleList;

        public String getActionUrl() {
            return actionUrl;
        }

        public String getModuleCode() {
            return moduleCode;
        }

        public long getModuleId() {
            return moduleId;
        }

        public List<?> getModuleList() {
            return moduleList;
        }

        public String getModuleName() {
            return moduleName;
        }

        public long getParentId() {
            return parentId;
        }

        public long getSort() {
            return sort;
        }

        public String getSysCode() {
            return sysCode;
        }

        public void setActionUrl(String actionUrl) {
            this.actionUrl = actionUrl;
        }

        public void setModuleCode(String moduleCode) {
            this.moduleCode = moduleCode;
        }

        /**
         * Takes a long, so passing an int widens it without loss.
         */
        public void setModuleId(long moduleId) {
            this.moduleId = moduleId;
        }

        /**
         * Accepts a list of any element type.
         */
        public void setModuleList(List<?> moduleList) {
            this.moduleList = moduleList;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public void setParentId(long parentId) {
            this.parentId = parentId;
        }

        public void setSort(long sort) {
            this.sort = sort;
        }

        public void setSysCode(String sysCode) {
            this.sysCode = sysCode;
        }
    }
}
