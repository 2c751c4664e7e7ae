package app.permission;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class AllGranted implements Function<List<Permission>, Observable<Boolean>> {

  /**
   * The request argument is not kept. The result depends only on the list passed to apply.
   */
  public AllGranted(PermissionRequest requestInfo) {
  }

  @Override
  public Observable<Boolean> apply(List<Permission> permissions) {
    if (permissions.isEmpty()) {
      // An empty list only completes, nothing is emitted
      return Observable.empty();
    }

    // Return true if all permissions request are granted
    for (Permission p : permissions) {
      // The first denied entry decides the result, and later entries are not looked at.
      if (!p.granted) {
        return Observable.just(false);
      }
    }

    return Observable.just(true);
  }
}
