// Stand-in for android.arch.lifecycle:livedata (not served).
package android.arch.lifecycle;

public interface Observer<T> {
    void onChanged(T t);
}
