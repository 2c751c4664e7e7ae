/*
 * Checked exception for update failures that holds only a message.
 */
package app.update.error;

/**
 * 补丁异常
 */
public class UpdateException extends Exception {

    public UpdateException(String detailMessage) {
        super(detailMessage);
    }
}
