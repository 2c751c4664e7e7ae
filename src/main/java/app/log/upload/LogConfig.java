/*
 * Holds upload settings as public mutable fields with defaults. These are a one-day interval
 * (86,400,000 ms), a 1,000,000-byte file limit, upload enabled, at least 10 events, batches of 10,
 * a flush every 50 lines and 3 retries.
 */
package app.log.upload;

public class LogConfig{

    //完整的基础url，IP+域名
    public String baseUrl;
    //收集信息的对象
    public PayloadFormatter listener;
    //自定义上传包名
    public String appName;
    //非0时覆盖默认的间隔时间
    public int timeoutMillis;

    // 上传间隔时间，默认一天
    public long uploadIntervalMillis = 24 * 60 * 60 * 1000L;
    //上传文件大小限制,默认是1M,单位是byte
    public long maxFileBytes = 1000000L;
    //是否启动日志上传
    public boolean enabled = true;
    //上传文件中最少的行数
    public long minEvents = 10L;
    //批处理,一次性上传的日志
    public long batchSize = 10L;
    //刷写行数
    public long flushThreshold = 50L;
    //重试次数
    public int maxRetries = 3;
    //开启调试模式
    public boolean debugMode = false;

}
