// Stand-in for Square In-App Payments 1.6 (sqip): receives a result.
package sqip;

public interface Callback<T> {
    void onResult(T result);
}
