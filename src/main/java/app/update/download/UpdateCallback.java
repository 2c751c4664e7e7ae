package app.update.download;

/**
 * T is the checked payload. The receiver triggers saveCallback to persist the result.
 */
public interface UpdateCallback<T> {

    /**
     * the version is incompatible
     */
    void onIncompatible();

    /**
     * no new version available
     */
    void onNoUpdate();

    /**
     * new version available
     */
    void onUpdate(Callback saveCallback, T any);

    /**
     * rollback
     */
    void onRollback(Callback saveCallback, T any);

}
