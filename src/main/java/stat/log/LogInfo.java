/*
 * Mutable record of one log entry passed down the LogHandler chain. The constructor sets tag,
 * level and message, and gives the source location empty strings, lineNumber -1 and identity an
 * empty string. The time, version and device fields stay unset until Logger.buildLogInfo fills
 * them.
 */
package stat.log;

public class LogInfo {
    public String tag;
    public String level;
    public String message;

    public String fileName;
    public String className;
    public String methodName;
    public int lineNumber;

    public long time;
    public String timeStr;

    public String sdkVersion;
    public String appVersion;
    public String osVersion;
    public String model;
    public String deviceId;
    public String identity;

    public LogInfo(String tag, String level, String message) {
        this.tag = tag;
        this.level = level;
        this.message = message;

        this.fileName = "";
        this.className = "";
        this.methodName = "";
        // -1 remains when no caller frame is found.
        this.lineNumber = -1;
        this.identity = "";
    }

    @Override
    public String toString() {
        // Every field is printed; fields never filled in print as null.
        return "LogInfo{" +
                "tag='" + tag + '\'' +
                ", level='" + level + '\'' +
                ", msg='" + message + '\'' +
                ", filename='" + fileName + '\'' +
                ", className='" + className + '\'' +
                ", methodName='" + methodName + '\'' +
                ", lineNumber=" + lineNumber +
                ", time=" + time +
                ", timeStr='" + timeStr + '\'' +
                ", sdkVersion='" + sdkVersion + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", osVersion='" + osVersion + '\'' +
                ", model='" + model + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", identity='" + identity + '\'' +
                '}';
    }
}
