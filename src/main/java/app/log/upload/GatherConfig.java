package app.log.upload;

/**
 * 配置
 */
public class GatherConfig {

    // 日志采集空闲刷盘时间, 默认1分钟
    public static long flushIntervalMs = 1 * 60 * 1000;
    // 成功队列文件目录
    public static String successDir = "gather/success";
    // 事件队列文件目录
    public static String eventDir = "gather/event";
    // 上传队列文件目录
    public static String uploadDir = "gather/upload";
}
