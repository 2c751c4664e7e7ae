/*
 * Runs runtime permission requests through a headless fragment kept in the activity's fragment
 * manager under TAG. request wraps a single trigger in PermissionRequest, which calls requestImpl;
 * requestImpl merges that trigger with a pending signal and calls requestEachImpl for each item.
 * requestEachImpl answers a permission at once when it is granted or revoked by policy, otherwise
 * through a PublishSubject stored in the fragment's subjects map. Only names without a subject are
 * sent to the fragment as a new request.
 */
package app.permission;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.common.CommonUtils;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableConcatMap;
import io.reactivex.internal.operators.observable.ObservableFromArray;
import io.reactivex.internal.operators.observable.ObservableFromIterable;
import io.reactivex.internal.util.ErrorMode;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * 操作(给权限/查看是否有权限...)
 * fragment管理类（基于RxJava开发）
 */
public class RxPermissions {

  /**
   * The tag RxPermissionsFragment is added and found under.
   */
  public static final String TAG = RxPermissions.class.getSimpleName();

  /**
   * Placeholder item used only to start the chain; no operator reads its value.
   */
  public static final Object TRIGGER = new Object();

  // 延迟获取当前Activity中的RxPermissionsFragment
  public Lazy<RxPermissionsFragment> holder;

  /**
   * Static bridge used by LazyPermissionFragment, so the fragment is resolved when first needed
   * rather than in the constructor.
   */
  public static RxPermissionsFragment fragmentFor(RxPermissions rxPermissions, FragmentManager fragmentManager) {
    return rxPermissions.getRxPermissionsFragment(fragmentManager);
  }

  public RxPermissions(FragmentActivity activity) {
    // 获取当前Activity所加载的RxPermissionsFragment
    FragmentManager fragmentManager = activity.getSupportFragmentManager();
    // Only the fragment manager is captured here; no fragment is looked up or added until
    // holder.getFragment() is first called.
    holder = new LazyPermissionFragment(this, fragmentManager);
  }

  /**
   * 获取RxPermissionsFragment
   */
  public final RxPermissionsFragment getRxPermissionsFragment(FragmentManager fragmentManager) {
    //查找已经添加的RxPermissionsFragment
    RxPermissionsFragment fragment = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
    // Reusing a fragment found under TAG means several RxPermissions on one activity share one
    // subjects map.
    boolean isNewInstance = (fragment == null);
    //如果没找到
    if (isNewInstance) {
      //就创建一个并添加
      fragment = new RxPermissionsFragment();
      FragmentManager fragmentManager2 = fragmentManager;
      FragmentTransaction transaction = fragmentManager2.beginTransaction();
      transaction.add(fragment, TAG);
      // commitNow applies the add synchronously, so the fragment is attached when returned and a
      // later findFragmentByTag call finds it instead of adding a second one.
      transaction.commitNow();
    }
    // 返回Fragment
    return fragment;
  }

  /**
   * Map emitted items from the source observable into {@code true} if permissions in parameters
   * are granted, or {@code false} if not.
   * <p>
   * If one or several permissions have never been requested, invoke the related framework method
   * to ask the user if he allows the permissions.
   */
  public Observable<Boolean> request(final String... permissions) {
    return Observable.just(TRIGGER).compose(new PermissionRequest(this, permissions));
  }

  public static Observable<Permission> requestWithSource(RxPermissions rxPermissions, Observable<?> source, String[] permissions) {
    return rxPermissions.requestImpl(source, permissions);
  }

  public static Observable<Permission> requestEach(RxPermissions rxPermissions, String[] permissions) {
    return rxPermissions.requestEachImpl(permissions);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public final Observable<Permission> requestImpl(final Observable<?> trigger, final String... permissions) {
    if (permissions == null || permissions.length == 0)
      throw new IllegalArgumentException("RxPermissions.request/requestEach requires at least one input permission");

    // 只有所有权限都已有对应的subject时才发射TRIGGER
    Observable<?> pending = Observable.just(TRIGGER);
    // pending emits only when every requested name already has a subject in the fragment; a single
    // missing name makes it empty.
    for (String p : permissions) {
      if (!holder.getFragment().subjects.containsKey(p)) {
        pending = Observable.empty();
        break;
      }
    }

    Observable o;
    if (trigger != null) {
      // 合并trigger与pending
      ObjectHelper.requireNonNull(trigger, "source1 is null");
      ObjectHelper.requireNonNull(pending, "source2 is null");
      ObservableSource[] sources = {trigger, pending};
      ObjectHelper.requireNonNull(sources, "items is null");
      // sources always holds two entries, so the third branch is the one taken.
      Observable merged = sources.length == 0 ? Observable.empty()
          : sources.length == 1 ? Observable.just(sources[0])
          : CommonUtils.wrapObservable(new ObservableFromArray(sources));
      // flatMap with identity and concurrency 2 subscribes to both sources together and forwards
      // every item; with request's single trigger and a non-empty pending, two items arrive and
      // requestEach runs twice.
      o = merged.flatMap(Functions.identity(), false, 2);
    } else {
      o = Observable.just(TRIGGER);
    }

    // Each incoming item, whatever its value, starts a new requestEach round; delayErrors false
    // ends the stream on the first error.
    return o.flatMap(new Function<Object, Observable<Permission>>() {

      @Override public Observable<Permission> apply(Object t) {
        return requestEach(RxPermissions.this, permissions);
      }
    }, false, Integer.MAX_VALUE);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @TargetApi(Build.VERSION_CODES.M)
  public final Observable<Permission> requestEachImpl(String... permissions) {
    List<Observable<Permission>> list = new ArrayList<>(permissions.length);
    List<String> unrequestedPermissions = new ArrayList<>();

    // In case of multiple permissions, we create an Observable for each of them.
    // At the end, the observables are combined to have a unique response.
    for (String permission : permissions) {
      holder.getFragment().log("Requesting permission " + permission);
      boolean granted = true;
      // Before API 23 granted stays true, so every permission is reported as granted without
      // asking.
      if (isMarshmallowOrLater()) {
        Activity activity = holder.getFragment().getActivity();
        if (activity == null) {
          throw new IllegalStateException("This fragment must be attached to an activity.");
        }
        granted = activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
      }
      if (granted) {
        // Already granted, or not Android M
        // Return a granted Permission object.
        list.add(Observable.just(new Permission(permission, true, false)));
        continue;
      }

      boolean revoked = false;
      if (isMarshmallowOrLater()) {
        Fragment fragment = holder.getFragment();
        Activity activity = fragment.getActivity();
        if (activity == null) {
          throw new IllegalStateException("This fragment must be attached to an activity.");
        }
        revoked = activity.getPackageManager()
                .isPermissionRevokedByPolicy(permission, fragment.getActivity().getPackageName());
      }
      if (revoked) {
        // Revoked by a policy, return a denied Permission object.
        list.add(Observable.just(new Permission(permission, false, false)));
        continue;
      }

      // An existing subject means a request for this name was already sent, so it is reused
      // instead of asking again. A name repeated in the array finds the subject created earlier in
      // this same loop, so it is requested once but listed twice.
      PublishSubject<Permission> subject = holder.getFragment().subjects.get(permission);
      // Create a new subject if not exists
      if (subject == null) {
        unrequestedPermissions.add(permission);
        subject = PublishSubject.create();
        // The subject is put in the map before requestPermissions runs, so its entry exists when
        // the request is sent.
        holder.getFragment().subjects.put(permission, subject);
      }

      list.add(subject);
    }

    // When every name was answered directly or already had a subject, no system request is made.
    if (!unrequestedPermissions.isEmpty()) {

      String[] unrequestedPermissionsArray = unrequestedPermissions.toArray(new String[unrequestedPermissions.size()]);

      holder.getFragment().log("requestPermissionsFromFragment " + TextUtils.join(", ", unrequestedPermissionsArray));
      // Send request permissions request
      holder.getFragment().requestPermissions(unrequestedPermissionsArray, 42);
    }

    // 按顺序连接每个权限的结果
    ObjectHelper.requireNonNull(list, "source is null");
    Observable sources = CommonUtils.wrapObservable(new ObservableFromIterable(list));
    int prefetch = Flowable.bufferSize();
    ObjectHelper.requireNonNull(sources, "sources is null");
    ObjectHelper.verifyPositive(prefetch, "prefetch");
    // concatMap with an identity mapper subscribes to the sources one after another, so results
    // keep the input order and a subject holds back later permissions until it completes;
    // ErrorMode.IMMEDIATE stops at the first error.
    return CommonUtils.wrapObservable(new ObservableConcatMap(sources, Functions.identity(), prefetch, ErrorMode.IMMEDIATE));
  }

  public boolean isMarshmallowOrLater() {
    // Runtime permission checks exist from API 23 (M) onward.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
  }

  @FunctionalInterface
  public interface Lazy<V> {
    V getFragment();//get
  }
}
