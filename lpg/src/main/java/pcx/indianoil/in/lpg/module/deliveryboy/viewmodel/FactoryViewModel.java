/*
 * ViewModelProvider calls create only when the owner has no stored ViewModel of that class. The
 * lookup matches the exact Class key, so a class without its own map entry, even a subclass of a
 * bound one, throws IllegalArgumentException. The provider decides whether get returns a new
 * instance.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Makes the app's ViewModels from the providers the component maps to their classes.
 */
@Singleton
public class FactoryViewModel implements ViewModelProvider.Factory {

    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

    @Inject
    public FactoryViewModel(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        this.creators = creators;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        Provider<ViewModel> creator = creators.get(modelClass);
        if (creator == null) {
            throw new IllegalArgumentException("unknown ViewModel class " + modelClass);
        }
        return (T) creator.get();
    }
}
