/*
 * Turns each upstream item into Booleans: it requests the configured permissions, groups every
 * permissions.length results into a list and maps that list to whether all were granted.
 */
package app.permission;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public class PermissionRequest implements ObservableTransformer<Object, Boolean> {

  public final RxPermissions rxPermissions;
  public final String[] permissions;

  public PermissionRequest(RxPermissions rxPermissions, String[] permissions) {
    this.rxPermissions = rxPermissions;
    this.permissions = permissions;
  }

  @Override
  public ObservableSource<Boolean> apply(Observable<Object> upstream) {
    // 收集所有权限的结果后判断是否全部授予
    return RxPermissions.requestWithSource(rxPermissions, upstream, permissions)
        .buffer(permissions.length)
        .flatMap(new AllGranted(this));
  }
}
