package app.http.header;

/**
 * Receives each name=value pair that CommonUtils.parseHeaderParams reads from a header; the value
 * is null for a name without one.
 */
public interface HeaderConsumer {
    void accept(String name, String value);
}
