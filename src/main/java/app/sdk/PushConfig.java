/*
 * Immutable push SDK settings built through a mutable Builder: build passes the builder to the
 * constructor, which copies console-log, debug, server name and key, push and keep-alive values
 * into final fields. Builder defaults push to enabled and every other flag to off; only console
 * log, debug mode and server name have chained setters, so the other values are set through the
 * builder's public fields.
 */
package app.sdk;

public final class PushConfig {

  public final boolean consoleLogOpen;
  public final boolean debugMode;
  public final String serverName;
  public final String serverKey;
  /**
   * SfSdkManager.init starts keep-alive only when this and enableKeepAlive are both true.
   */
  public final boolean enablePush;
  public final boolean enableKeepAlive;

  public static class Builder {
    public boolean consoleLogOpen = false;
    public boolean debugMode = false;
    public String appTag;
    public String processTag;
    public boolean enablePush = true;
    public String serverName;
    public String serverKey;
    public String extra;
    public boolean enableKeepAlive;

    public Builder setConsoleLogOpen(boolean consoleLogOpen) {
      this.consoleLogOpen = consoleLogOpen;
      return this;
    }

    public Builder setDebugMode(boolean debugMode) {
      this.debugMode = debugMode;
      return this;
    }

    public PushConfig build() {
      return new PushConfig(this);
    }

    public Builder setServerName(String serverName) {
      this.serverName = serverName;
      return this;
    }
  }

  public PushConfig(Builder builder) {
    consoleLogOpen = builder.consoleLogOpen;
    debugMode = builder.debugMode;
    serverName = builder.serverName;
    serverKey = builder.serverKey;
    enablePush = builder.enablePush;
    enableKeepAlive = builder.enableKeepAlive;
    String appTag = builder.appTag;
    String processTag = builder.processTag;
    String extra = builder.extra;
  }
}
