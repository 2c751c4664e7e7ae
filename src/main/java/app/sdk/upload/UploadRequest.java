/*
 * Mutable settings read by an object-storage upload: server URL and account fields used to build
 * the object path, credentials and flags, plus log-upload metadata. toString prints every field
 * except isTrustAll, with some labels differing from the field names, e.g. serverUrl as
 * sfossServerUrl and accessKey as ak.
 */
package app.sdk.upload;

/**
 * 对象存储需要的属性
 */
public class UploadRequest {
  public String userName; // 用户身份信息
  public String userKey; // 用户key
  public String account; // 账户名称
  public String accessKey = null; // 密钥
  public boolean secure = false; // 是否开启ak/sk鉴权模式
  public boolean isTrustAll = false; // https 地址
  /**
   * When non-null, OssUploader puts this in the URL in place of both the sfoss.account property
   * and account.
   */
  public String useeAccount = null;
  public String token = null;
  public String serverUrl; // 请求对象存储地址
  public String logTime = null; // logs上传时间
  public String logName = null; // logs 文件名称
  public String containerName = null; // logs 上传容器

  @Override
  public String toString() {
    return "SwiftConfiguration{" +
        "sfossServerUrl='" + serverUrl + '\'' +
        ", userName='" + userName + '\'' +
        ", userKey='" + userKey + '\'' +
        ", account='" + account + '\'' +
        ", ak='" + accessKey + '\'' +
        ", secure=" + secure +
        ", useeAccount='" + useeAccount + '\'' +
        ", token='" + token + '\'' +
        ", logTime='" + logTime + '\'' +
        ", logName='" + logName + '\'' +
        ", containerName='" + containerName + '\'' +
        '}';
  }
}
