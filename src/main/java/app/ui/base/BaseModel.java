/*
 * Holds a request tag and data; the constructor calls start before subclass field initializers
 * run.
 */
package app.ui.base;

public abstract class BaseModel<T> {

    public String tag = getClass().getName();
    public T data;

    // 初始化
    public abstract void start();

    public BaseModel() {
        start();
    }
}
