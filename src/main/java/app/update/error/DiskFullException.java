/*
 * Unchecked update error that always carries the disk-full error code.
 */
package app.update.error;

import app.update.model.UpdateErrorCode;

public class DiskFullException extends UpdateRuntimeException {

    public DiskFullException() {
        super(UpdateErrorCode.DOWNLOAD_DISK_NO_SPACE);
    }
}
