/*
 * Entry point of the object-storage module; every call returns the same lazily created upload
 * service instance.
 */
package app.oss.provider;

import app.oss.ObjectService;
import app.oss.impl.OssObjectServiceImpl;

/**
 * oss模块入口
 */
public class ObjectServiceProvider {
    /**
     * oss模块对外接口
     *
     * @return {@linkplain ObjectService}
     */
    public ObjectService getObjectService() {
        return OssObjectServiceImpl.getInstance();
    }
}
