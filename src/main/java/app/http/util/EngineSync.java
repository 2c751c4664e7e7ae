/*
 * Empty body: calling sync only acquires and releases the EngineSync class lock.
 */
package app.http.util;

public final class EngineSync {

    public static synchronized void sync() {
    }
}
