/*
 * Type-only marker with no methods; HttpUploader implements it for String payloads.
 */
package stat.core;

public interface Uploader<E> {
}
