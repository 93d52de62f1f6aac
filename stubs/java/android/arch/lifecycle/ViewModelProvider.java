// Stand-in for android.arch.lifecycle:viewmodel (not served): hands out the model of a class from
// its owner's store, made by the factory on first use.
package android.arch.lifecycle;

import java.util.Map;

public class ViewModelProvider {

    public interface Factory {
        <T extends ViewModel> T create(Class<T> modelClass);
    }

    public static class NewInstanceFactory implements Factory {
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            try {
                return modelClass.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
    }

    private final Map<String, ViewModel> store;
    private final Factory factory;

    ViewModelProvider(Map<String, ViewModel> store, Factory factory) {
        this.store = store;
        this.factory = factory;
    }

    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T get(Class<T> modelClass) {
        // The library rejects local and anonymous classes; here their null canonical name just
        // becomes a null key in the store.
        String key = modelClass.getCanonicalName();
        ViewModel viewModel = store.get(key);
        if (!modelClass.isInstance(viewModel)) {
            viewModel = factory.create(modelClass);
            store.put(key, viewModel);
        }
        return (T) viewModel;
    }
}
