/*
 * Integer ids for three XML resources, consecutive from 2131820544, above every string id.
 */
package com.sf.delivery;

/**
 * 资源文件映射类
 */
public final class R$xml {
    public static final int app_file_paths = 2131820544;
    public static final int com_sf_appupdater_app_download_path = 2131820545;
    public static final int network_security_config = 2131820546;
}
