/*
 * Upgrade kinds, matched against the integer upgradeType carried by patch data.
 */
package app.update.model;

public enum UpgradeType {
    NO_UPDATE(0),//无更新
    COMMON_UPDATE(1),//普通更新
    FORCE_UPDATE(2),//强制更新
    ROLLBACK(3);//补丁回滚

    public int code;

    UpgradeType(int type){
        code = type;
    }
}
