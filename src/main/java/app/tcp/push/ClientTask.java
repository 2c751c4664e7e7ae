/*
 * Empty marker type for entries in the service wrapper's task list.
 */
package app.tcp.push;

public interface ClientTask {
}
