/*
 * Empty interface that serves only as the declared type of LogDispatcher's sink.
 */
package app.log.upload;

public interface LogSink {
}
