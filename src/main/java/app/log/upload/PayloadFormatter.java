package app.log.upload;

/**
 * 上报请求参数格式化
 */
public interface PayloadFormatter {
}
