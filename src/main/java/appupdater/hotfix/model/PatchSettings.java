package appupdater.hotfix.model;

/**
 * 热修复配置
 */
public class PatchSettings {

    /**
     * 检测补丁更新心跳间隔
     */
    public long updateCheckHeartbeatInterval;

    /**
     * 结束其他进程的等待时间
     */
    public long killOtherWaitTime;

    /**
     * 结束主进程的等待时间
     */
    public long killMainWaitTime;

    /**
     * 结束进程的心跳间隔
     */
    public long killHeartbeatInterval;

    /**
     * 主进程Activity列表
     */
    public String killMainActivityList;
}
