/*
 * Tracks in-flight Retrofit calls and RxJava disposables grouped by a string tag, so that
 * everything started under one tag can be stopped together. Callers register work with the
 * addDisposable overloads and remove single entries as they finish. cancel(tag) cancels every call
 * that is not yet cancelled, disposes the tag's composite, and drops both map entries. All
 * instance methods are synchronized on the singleton returned by getInstance, which uses
 * double-checked locking on a volatile field.
 */
package app.http;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import retrofit2.Call;

public class RequestManager {

    public static volatile RequestManager instance;

    public static RequestManager getInstance() {
        if (instance == null) {
            synchronized (RequestManager.class) {
                if (instance == null) {
                    instance = new RequestManager();
                }
            }
        }
        return instance;
    }

    // 标记正在请求
    public static Map<String, List<Call>> subscriptions = new ConcurrentHashMap<>();
    /**
     * One CompositeDisposable per tag, created lazily on the first addDisposable(String,
     * Disposable) for that tag and removed only by cancel.
     */
    public static Map<String, CompositeDisposable> disposables = new ConcurrentHashMap<>();

    /**
     * Only Call registrations count here; a tag that holds nothing but disposables reports false.
     */
    public synchronized boolean hasSubscription(String tag) {
        return subscriptions.containsKey(tag) && subscriptions.get(tag) != null && subscriptions.get(tag).size() > 0;
    }

    public synchronized void removeDisposable(String tag, Call call) {
        if (tag == null || call == null) return;
        if (subscriptions.containsKey(tag) && subscriptions.get(tag) != null) {
            List<Call> list = subscriptions.get(tag);
            if (list.contains(call)){
                list.remove(call);
            }
            // Dropping the empty list keeps hasSubscription in step, so it turns false once the
            // last call for a tag is removed.
            if (list.size() == 0) subscriptions.remove(tag);
        }
    }

    public synchronized void cancel(String tag) {
        if (tag == null) return;
        if (subscriptions.containsKey(tag) && subscriptions.get(tag) != null) {
            List<Call> list = subscriptions.get(tag);
            if (list != null && list.size() > 0) {
                for (Call call : list) {
                    if (call != null && !call.isCanceled()) {
                        call.cancel();
                    }
                }
                // The list is cleared as well as unmapped, so any other holder of the same list
                // reference sees it empty.
                list.clear();
            }
            subscriptions.remove(tag);
        }

        if (disposables.containsKey(tag) && disposables.get(tag) != null) {
            CompositeDisposable disposable = disposables.get(tag);
            if (disposable != null) {
                disposable.dispose();
            }
            disposables.remove(tag);
        }
    }

    /**
     * The tag's composite stays mapped even when this empties it; CompositeDisposable.remove also
     * disposes the item it removes.
     */
    public synchronized void removeDisposable(String tag, Disposable disposable) {
        if (tag == null || disposable == null) return;
        if (disposables.containsKey(tag) && disposables.get(tag) != null) {
            CompositeDisposable disposable1 = disposables.get(tag);
            if (disposable1 != null) {
                disposable1.remove(disposable);
            }
        }
    }

    public synchronized void addDisposable(String tag, Call call) {
        if (tag == null || call == null) return;

        // Duplicates are not checked, so adding the same Call twice stores it twice;
        // removeDisposable then removes one copy per call.
        if (subscriptions.containsKey(tag) && subscriptions.get(tag) != null) {
            List<Call> list = subscriptions.get(tag);
            list.add(call);
        } else {
            List<Call> list = new ArrayList<>();
            list.add(call);
            subscriptions.put(tag, list);
        }
    }

    public synchronized void addDisposable(String tag, Disposable disposable) {
        if (tag == null || disposable == null) return;

        CompositeDisposable disposable1 = null;
        if (disposables.containsKey(tag) && disposables.get(tag) != null) {
            disposable1 = disposables.get(tag);
        }
        // After cancel, the tag has no composite, so the next add builds a fresh one rather than
        // adding to a disposed container.
        if (disposable1 == null) {
            disposable1 = new CompositeDisposable();
            disposables.put(tag, disposable1);
        }
        disposable1.add(disposable);
    }
}
