// Stand-in for android.arch.lifecycle:extensions (not served): one store of view models per
// activity or fragment, cleared when its owner is destroyed (nothing here keeps a store across a
// configuration change).
package android.arch.lifecycle;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class ViewModelProviders {
    private static final Map<LifecycleOwner, Map<String, ViewModel>> stores = new WeakHashMap<>();

    /**
     * A null factory is kept as is here, whereas the library falls back to its application view
     * model factory.
     */
    public static ViewModelProvider of(FragmentActivity activity, ViewModelProvider.Factory factory) {
        return new ViewModelProvider(storeOf(activity), factory);
    }

    public static ViewModelProvider of(Fragment fragment, ViewModelProvider.Factory factory) {
        return new ViewModelProvider(storeOf(fragment), factory);
    }

    private static Map<String, ViewModel> storeOf(final LifecycleOwner owner) {
        Map<String, ViewModel> store = stores.get(owner);
        if (store == null) {
            final Map<String, ViewModel> created = new HashMap<>();
            stores.put(owner, created);
            owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(LifecycleOwner source) {
                    stores.remove(owner);
                    for (ViewModel viewModel : created.values()) {
                        viewModel.clear();
                    }
                }
            });
            store = created;
        }
        return store;
    }
}
