package app.common;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * A countdown's receiver: bindDisposable runs as the countdown starts, then every remaining count
 * reaches onNext and the end onComplete.
 */
public abstract class TimerCallback implements Observer<Long> {

    /**
     * Called when the countdown is subscribed, before the first count.
     */
    public abstract void bindDisposable(Disposable disposable);

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }
}
