/*
 * Immutable value holding one permission's result: its name, whether it was granted and whether a
 * rationale should be shown. Equality and hashing use all three fields, so two results for the
 * same name with different grant states are not equal.
 */
package app.permission;

/**
 * Represent the request permission result
 */
public class Permission {

    /**
     * Name of the permission
     */
    public final String name;

    /**
     * Indicates if the permission is granted
     */
    public final boolean granted;

    /**
     * Indicate if it the user has to be informed before asking for it again.
     */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        // Uses an exact class match rather than instanceof, so an instance of a subclass never
        // equals a Permission.
        if (o == null || Permission.class != o.getClass()) return false;

        Permission that = (Permission) o;

        if (granted != that.granted) return false;
        if (shouldShowRequestPermissionRationale != that.shouldShowRequestPermissionRationale) return false;
        return name.equals(that.name);

    }

    @Override public int hashCode() {
        int result = name.hashCode();
        // Each boolean adds 1 or 0 after the running hash is multiplied by 31; for example,
        // granted true and rationale false gives (h*31+1)*31 from the name hash h.
        result = 31 * result + (granted ? 1 : 0);
        result = 31 * result + (shouldShowRequestPermissionRationale ? 1 : 0);
        return result;
    }

    @Override public String toString() {
        return "Permission{" +
                "name='" + name + '\'' +
                ", granted=" + granted +
                ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale +
                '}';
    }
}
