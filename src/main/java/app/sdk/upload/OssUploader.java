/*
 * Uploads a file to object storage. It builds a URL from the server address, the fixed API version
 * v1.2, an account, and the URL-encoded container and object names, then hands that URL with the
 * file, user agent and UploadRequest to the ObjectService from ObjectServiceProvider. A null or
 * empty container name returns false with no error, while a null or empty object name raises
 * HttpException. A failed upload is logged and also returns false.
 */
package app.sdk.upload;

import app.net.exception.HttpException;
import app.net.exception.OssErrorCode;
import app.oss.ObjectService;
import app.oss.impl.OssObjectServiceImpl;
import app.oss.provider.ObjectServiceProvider;
import app.util.config.PropertyStore;

import com.tencent.mars.xlog.SfLog;

import java.io.File;
import java.net.URLEncoder;

/**
 * <p>
 *   对象存储 SDK 文件上传
 * </p>
 */
public class OssUploader {

  public final UploadRequest config;

  public final ObjectServiceProvider uploadHelper
      = new ObjectServiceProvider();

  public OssUploader(UploadRequest config) {
    this.config = config;
  }

  public boolean upload(String containerName, final String objectName, String userAgent, File file) throws HttpException {
    if (containerName == null || containerName.isEmpty()) {
      return false;
    }

    final UploadRequest config = this.config;
    String ossUrl = null;
    try {
      if (containerName.equals("") || objectName == null || objectName.equals("")) {
        throw new HttpException(OssErrorCode.URL_ERROR.code,
            OssErrorCode.URL_ERROR.message + "v1.2");
      }
      // Encoding turns '+' into %20, so spaces become %20 in the path: 'my logs' becomes
      // 'my%20logs'.
      final String finalVersion = URLEncoder.encode(containerName, "UTF-8").replace("+", "%20");
      containerName = finalVersion;
      // Account priority in the URL: useeAccount if non-null, otherwise a non-empty sfoss.account
      // property, otherwise config.account.
      final String finalContainerName = URLEncoder.encode(objectName, "UTF-8").replace("+", "%20");

      // 对象存储地址拼装: 服务地址 + 版本 + 账户 + 容器 + 文件名
      ossUrl = PropertyStore.getValue("sfoss.server.url", config.serverUrl)
          + "/" + "v1.2" + "/AUTH_"
          + (config.useeAccount == null ? !PropertyStore.getValue("sfoss.account", "").equals("") ? PropertyStore.getValue("sfoss.account", "") : config.account : config.useeAccount)
          + "/" + containerName + "/" + finalContainerName;
    } catch (Exception e) {
      SfLog.d("SFOSSClientUtils", "combine url error " + e.getMessage());
      // The URL_ERROR exception thrown above also lands in this catch and is rethrown wrapped in a
      // new HttpException.
      throw new HttpException(e);
    }

    try {
      ObjectService service = uploadHelper.getObjectService();
      // 文件上传
      return service.upload(ossUrl, file, userAgent, config);
    } catch (HttpException e) {
      // Only HttpException is caught here; any other exception from the service propagates to the
      // caller.
      SfLog.d("SfOssClient", "uploadObject: error " + e.getMessage());
    }
    return false;
  }
}
