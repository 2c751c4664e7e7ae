package appupdater.hotfix;

/**
 * 热更新状态
 */
public enum PatchState {
    /**
     * 初始状态
     * <p>
     */
    NONE,
    /**
     * 下载成功状态
     * <p>
     */
    DOWN_LOAD_SUCCESS,
    /**
     * 合成中状态
     * <p>
     */
    COMPOSE_RUNING,
    /**
     * 合成检查失败状态
     * <p>
     */
    PATCH_CHECK_ERROR,
    /**
     * 合成检查成功状态
     * <p>
     */
    PATCH_CHECK_SUCCESS,
    /**
     * 合成成功，等待进程重启中状态
     * <p>
     */
    WAIT_RESTART,
    /**
     * 进程重启加载成功状态
     * <p>
     */
    PATCH_LOAD_SUCCESS,
    /**
     * 进程重启加载失败状态
     * <p>
     */
    PATCH_LOAD_ERROR,
    /**
     * 服务器没有补丁可以更新时状态
     * <p>
     */
    ON_NO_PATCH_UPDATE,
    /**
     * 补丁下载失败状态
     * <p>
     */
    ON_DOWN_LOAD_PATCH_FAIL
}
