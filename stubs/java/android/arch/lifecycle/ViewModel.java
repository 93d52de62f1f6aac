// Stand-in for android.arch.lifecycle:viewmodel (not served): a model kept by ViewModelProviders.
package android.arch.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }

    final void clear() {
        onCleared();
    }
}
