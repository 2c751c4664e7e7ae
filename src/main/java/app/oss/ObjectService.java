package app.oss;

import app.net.exception.HttpException;
import app.sdk.upload.UploadRequest;

import java.io.File;

/**
 * 对象存储服务: 上传文件到 url, token 作为 X-Auth-Token
 */
public interface ObjectService {
    boolean upload(String url, File file, String token, UploadRequest uploadRequest) throws HttpException;
}
