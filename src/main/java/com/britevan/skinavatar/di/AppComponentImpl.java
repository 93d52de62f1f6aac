/*
 * Builds the application's dependency graph by hand. A builder takes the Application, `initialize`
 * wires providers for the data sources, the repository factory, six view-model factories and one
 * `ViewModelFactory`, and `inject` fills the application's dispatching injectors and data source.
 * Each activity and fragment class is registered in `activityInjectors` with a provider that
 * returns a fresh builder. That builder is seeded with the instance and built, and the built
 * object's `inject` sets the child fragment injectors and the cached `ViewModelFactory`. The data
 * sources and the `ViewModelFactory` sit behind `DoubleCheck` providers, so each is created on
 * first use and then shared. `initialize` runs in the constructor, before any `inject` call can
 * read the fields it assigns.
 */
package com.britevan.skinavatar.di;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.Service;
import android.arch.lifecycle.ViewModel;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import com.britevan.skinavatar.ApplicationMembersInjector;
import com.britevan.skinavatar.MainApplication;
import com.britevan.skinavatar.data.sources.DataRepository;
import com.britevan.skinavatar.data.sources.RepositoryFactory;
import com.britevan.skinavatar.data.sources.asset.ContentSource;
import com.britevan.skinavatar.data.sources.asset.LocalSourceFactory;
import com.britevan.skinavatar.data.sources.db.AvatarSource;
import com.britevan.skinavatar.data.sources.db.DatabaseModuleFactory;
import com.britevan.skinavatar.data.sources.prefs.PreferencesSourceFactory;
import com.britevan.skinavatar.data.sources.prefs.SettingsSource;
import com.britevan.skinavatar.data.sources.module.ApiSource;
import com.britevan.skinavatar.data.sources.module.ApiSourceFactory;
import com.britevan.skinavatar.injection.component.FavoritesFragmentSubcomponent;
import com.britevan.skinavatar.injection.component.HelpActivitySubcomponent;
import com.britevan.skinavatar.injection.component.HelpFragmentSubcomponent;
import com.britevan.skinavatar.injection.component.ItemsFragmentSubcomponent;
import com.britevan.skinavatar.injection.component.MainActivitySubcomponent;
import com.britevan.skinavatar.injection.component.PreviewActivitySubcomponent;
import com.britevan.skinavatar.injection.component.PreviewFragmentSubcomponent;
import com.britevan.skinavatar.injection.component.SplashActivitySubcomponent;
import com.britevan.skinavatar.ui.base.BaseActivity_MembersInjector;
import com.britevan.skinavatar.ui.base.BaseFragment_MembersInjector;
import com.britevan.skinavatar.ui.help.HelpActivity;
import com.britevan.skinavatar.ui.help.HelpFragment;
import com.britevan.skinavatar.ui.help.HelpViewModel;
import com.britevan.skinavatar.ui.help.HelpViewModelFactory;
import com.britevan.skinavatar.ui.main.FavoritesFragment;
import com.britevan.skinavatar.ui.main.FavoritesViewModel;
import com.britevan.skinavatar.ui.main.FavoritesViewModelFactory;
import com.britevan.skinavatar.ui.main.ItemsFragment;
import com.britevan.skinavatar.ui.main.ItemsViewModel;
import com.britevan.skinavatar.ui.main.ItemsViewModelFactory;
import com.britevan.skinavatar.ui.main.MainActivity;
import com.britevan.skinavatar.ui.main.MainViewModel;
import com.britevan.skinavatar.ui.main.MainViewModelFactory;
import com.britevan.skinavatar.ui.preview.PreviewActivity;
import com.britevan.skinavatar.ui.preview.PreviewFragment;
import com.britevan.skinavatar.ui.preview.PreviewViewModel;
import com.britevan.skinavatar.ui.preview.PreviewViewModelFactory;
import com.britevan.skinavatar.ui.splash.SplashActivity;
import com.britevan.skinavatar.ui.splash.SplashViewModel;
import com.britevan.skinavatar.ui.splash.SplashViewModelFactory;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Constructed only through `builder().build()`; every field below is assigned once inside
 * `initialize` and not reassigned afterwards.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * One provider per activity or fragment type; each `get()` returns a new, unseeded builder, so
   * two injections in flight never share a seeded instance.
   */
  private javax.inject.Provider<HelpActivitySubcomponent.Builder.BaseBuilder>
      helpActivitySubcomponentBuilderProvider;

  private javax.inject.Provider<MainActivitySubcomponent.Builder.BaseBuilder>
      mainActivitySubcomponentBuilderProvider;

  private javax.inject.Provider<PreviewActivitySubcomponent.Builder.BaseBuilder>
      previewActivitySubcomponentBuilderProvider;

  private javax.inject.Provider<SplashActivitySubcomponent.Builder.BaseBuilder>
      splashActivitySubcomponentBuilderProvider;

  private javax.inject.Provider<HelpFragmentSubcomponent.Builder.BaseBuilder>
      helpFragmentSubcomponentBuilderProvider;

  private javax.inject.Provider<FavoritesFragmentSubcomponent.Builder.BaseBuilder>
      favoritesFragmentSubcomponentBuilderProvider;

  private javax.inject.Provider<ItemsFragmentSubcomponent.Builder.BaseBuilder>
      itemsFragmentSubcomponentBuilderProvider;

  private javax.inject.Provider<PreviewFragmentSubcomponent.Builder.BaseBuilder>
      previewFragmentSubcomponentBuilderProvider;

  /**
   * Memoized with `DoubleCheck` in `initialize`, so every `get()` after the first returns the same
   * `ApiSource`.
   */
  private javax.inject.Provider<ApiSource> remoteDataSourceProvider;

  /**
   * Wraps the Application passed to the builder; the database, preferences and cache factories and
   * all six view-model factories read it from here.
   */
  private javax.inject.Provider<Application> applicationProvider;

  /**
   * Kept as a field because the memoizing provider on the next field wraps it; consumers call
   * `localDatabaseProvider`, not this factory, so the database source is made once.
   */
  private DatabaseModuleFactory localDatabaseModule;

  private javax.inject.Provider<AvatarSource> localDatabaseProvider;

  private PreferencesSourceFactory preferencesModule;

  private javax.inject.Provider<SettingsSource> preferencesDataSourceProvider;

  private LocalSourceFactory cacheModule;

  private javax.inject.Provider<ContentSource> cacheDataSourceProvider;

  /**
   * Handed the four memoized source providers rather than the raw module factories, so it is wired
   * to the shared source instances.
   */
  private RepositoryFactory repositoryFactory;

  /**
   * None of the six view-model factories is wrapped in `DoubleCheck`, so this component adds no
   * caching to the view models they produce.
   */
  private HelpViewModelFactory helpViewModelFactory;

  private FavoritesViewModelFactory favoritesViewModelFactory;

  private ItemsViewModelFactory itemsViewModelFactory;

  private MainViewModelFactory mainViewModelFactory;

  private PreviewViewModelFactory previewViewModelFactory;

  private SplashViewModelFactory splashViewModelFactory;

  /**
   * Maps each `ViewModel` class to the factory registered for it; `ViewModelFactoryFactory` reads
   * this map once to build the shared `ViewModelFactory`.
   */
  private javax.inject.Provider<java.util.Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>>
      viewModelProviderMap;

  /**
   * Memoized, so one `ViewModelFactory` is handed to every activity and every fragment this
   * component injects.
   */
  private javax.inject.Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Private, so the only route in is `builder().build()`, which has already checked that an
   * Application was supplied.
   */
  private AppComponentImpl(AppComponentBuilderImpl builder) {
    initialize(builder);
  }

  /**
   * Returns a new builder on each call; `application(...)` must be called before `build()`.
   */
  public static AppComponent.Builder builder() {
    return new AppComponentBuilderImpl();
  }

  // Injector factories for every activity and fragment, keyed by their class.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectors() {
    // Sized for the eight entries that follow. The raw `(Provider)` casts let the specifically
    // typed builder providers fit the map's `AndroidInjector.Factory` value type. A new map is
    // built on every call, so each dispatcher created below holds its own copy.
    return MapBuilder
        .<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(8)
        .put(
            com.britevan.skinavatar.ui.help.HelpActivity.class,
        (Provider) helpActivitySubcomponentBuilderProvider)
        .put(
            com.britevan.skinavatar.ui.main.MainActivity.class,
        (Provider) mainActivitySubcomponentBuilderProvider)
        .put(
            com.britevan.skinavatar.ui.preview.PreviewActivity.class,
        (Provider) previewActivitySubcomponentBuilderProvider)
        .put(
            com.britevan.skinavatar.ui.splash.SplashActivity.class,
        (Provider) splashActivitySubcomponentBuilderProvider)
        .put(
            com.britevan.skinavatar.ui.help.HelpFragment.class,
        (Provider) helpFragmentSubcomponentBuilderProvider)
        .put(
            com.britevan.skinavatar.ui.main.FavoritesFragment.class,
        (Provider) favoritesFragmentSubcomponentBuilderProvider)
        .put(
            com.britevan.skinavatar.ui.main.ItemsFragment.class,
        (Provider) itemsFragmentSubcomponentBuilderProvider)
        .put(
            com.britevan.skinavatar.ui.preview.PreviewFragment.class,
        (Provider) previewFragmentSubcomponentBuilderProvider)
        .build();
  }

  /**
   * Each call builds a new dispatcher from a fresh `activityInjectors` map plus an empty second
   * map, so an activity is found only if its class is one of the eight keys.
   */
  private DispatchingAndroidInjector<Activity> activityInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        activityInjectors(), Collections.emptyMap());
  }

  /**
   * This dispatcher and the three below are built the same way as the activity one, from
   * `activityInjectors` and an empty second map, so each looks types up in that one class-keyed
   * map.
   */
  private DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        activityInjectors(), Collections.emptyMap());
  }

  private DispatchingAndroidInjector<Fragment> fragmentInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        activityInjectors(), Collections.emptyMap());
  }

  private DispatchingAndroidInjector<Service> serviceInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        activityInjectors(), Collections.emptyMap());
  }

  private DispatchingAndroidInjector<ContentProvider> contentProviderInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        activityInjectors(), Collections.emptyMap());
  }

  /**
   * Builds a new `DataRepository` on each call, but its four sources come from `DoubleCheck`
   * providers, so every repository made here shares one `ApiSource`, `AvatarSource`,
   * `SettingsSource` and `ContentSource`. The argument order is remote, database, preferences,
   * cache.
   */
  private DataRepository createDataSource() {
    return new DataRepository(
        remoteDataSourceProvider.get(),
        localDatabaseProvider.get(),
        preferencesDataSourceProvider.get(),
        cacheDataSourceProvider.get());
  }

  /**
   * Order matters: each factory call reads the current value of the provider fields passed to it,
   * so a field must be assigned before any line that uses it. For example, moving the
   * `repositoryFactory` assignment above the cache lines would hand it a null
   * `cacheDataSourceProvider`.
   */
  private void initialize(final AppComponentBuilderImpl builder) {
    // Plain anonymous providers, not memoized ones, because every injection needs its own builder
    // to seed.
    this.helpActivitySubcomponentBuilderProvider =
        new Provider<HelpActivitySubcomponent.Builder.BaseBuilder>() {
          @Override
          public HelpActivitySubcomponent.Builder.BaseBuilder get() {
            return new HelpActivitySubcomponentBuilder();
          }
        };
    this.mainActivitySubcomponentBuilderProvider =
        new Provider<MainActivitySubcomponent.Builder.BaseBuilder>() {
          @Override
          public MainActivitySubcomponent.Builder.BaseBuilder get() {
            return new MainActivitySubcomponentBuilder();
          }
        };
    this.previewActivitySubcomponentBuilderProvider =
        new Provider<PreviewActivitySubcomponent.Builder.BaseBuilder>() {
          @Override
          public PreviewActivitySubcomponent.Builder.BaseBuilder get() {
            return new PreviewActivitySubcomponentBuilder();
          }
        };
    this.splashActivitySubcomponentBuilderProvider =
        new Provider<SplashActivitySubcomponent.Builder.BaseBuilder>() {
          @Override
          public SplashActivitySubcomponent.Builder.BaseBuilder get() {
            return new SplashActivitySubcomponentBuilder();
          }
        };
    this.helpFragmentSubcomponentBuilderProvider =
        new Provider<HelpFragmentSubcomponent.Builder.BaseBuilder>() {
          @Override
          public HelpFragmentSubcomponent.Builder.BaseBuilder get() {
            return new HelpFragmentSubcomponentBuilder();
          }
        };
    this.favoritesFragmentSubcomponentBuilderProvider =
        new Provider<FavoritesFragmentSubcomponent.Builder.BaseBuilder>() {
          @Override
          public FavoritesFragmentSubcomponent.Builder.BaseBuilder get() {
            return new FavoritesFragmentSubcomponentBuilder();
          }
        };
    this.itemsFragmentSubcomponentBuilderProvider =
        new Provider<ItemsFragmentSubcomponent.Builder.BaseBuilder>() {
          @Override
          public ItemsFragmentSubcomponent.Builder.BaseBuilder get() {
            return new ItemsFragmentSubcomponentBuilder();
          }
        };
    this.previewFragmentSubcomponentBuilderProvider =
        new Provider<PreviewFragmentSubcomponent.Builder.BaseBuilder>() {
          @Override
          public PreviewFragmentSubcomponent.Builder.BaseBuilder get() {
            return new PreviewFragmentSubcomponentBuilder();
          }
        };
    // `ApiSource` needs no Application; `DoubleCheck` makes the first `get()` create it, and later
    // calls return that same object.
    this.remoteDataSourceProvider = DoubleCheck.provider((Provider) ApiSourceFactory.getInstance());
    // `InstanceFactory` returns the Application given to the builder on every `get()`; `build()`
    // has already rejected a missing one.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // The raw cast passes the Application provider without a generic check; the factory is then
    // memoized on the next line. The preferences and cache pairs below follow the same two-step
    // pattern.
    this.localDatabaseModule = DatabaseModuleFactory.create((Provider) applicationProvider);
    this.localDatabaseProvider = DoubleCheck.provider((Provider) localDatabaseModule);
    this.preferencesModule = PreferencesSourceFactory.create((Provider) applicationProvider);
    this.preferencesDataSourceProvider = DoubleCheck.provider((Provider) preferencesModule);
    this.cacheModule = LocalSourceFactory.create((Provider) applicationProvider);
    this.cacheDataSourceProvider = DoubleCheck.provider((Provider) cacheModule);
    this.repositoryFactory =
        RepositoryFactory.create(
            remoteDataSourceProvider,
            localDatabaseProvider,
            preferencesDataSourceProvider,
            cacheDataSourceProvider);
    // Each view-model factory receives the Application provider and the repository factory; all
    // six are created the same way and in no required order among themselves.
    this.helpViewModelFactory =
        HelpViewModelFactory.create(applicationProvider, (Provider) repositoryFactory);
    this.favoritesViewModelFactory =
        FavoritesViewModelFactory.create(applicationProvider, (Provider) repositoryFactory);
    this.itemsViewModelFactory =
        ItemsViewModelFactory.create(applicationProvider, (Provider) repositoryFactory);
    this.mainViewModelFactory =
        MainViewModelFactory.create(applicationProvider, (Provider) repositoryFactory);
    this.previewViewModelFactory =
        PreviewViewModelFactory.create(applicationProvider, (Provider) repositoryFactory);
    this.splashViewModelFactory =
        SplashViewModelFactory.create(applicationProvider, (Provider) repositoryFactory);
    // The 6 is the expected entry count, one per `put` below. Adding a view model means adding a
    // `put` here keyed by its class.
    this.viewModelProviderMap =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(
                6)
            .put(
                com.britevan.skinavatar.ui.help.HelpViewModel.class,
                (Provider) helpViewModelFactory)
            .put(
                com.britevan.skinavatar.ui.main.FavoritesViewModel.class,
                (Provider) favoritesViewModelFactory)
            .put(
                com.britevan.skinavatar.ui.main.ItemsViewModel.class,
                (Provider) itemsViewModelFactory)
            .put(
                com.britevan.skinavatar.ui.main.MainViewModel.class,
                (Provider) mainViewModelFactory)
            .put(
                com.britevan.skinavatar.ui.preview.PreviewViewModel.class,
                (Provider) previewViewModelFactory)
            .put(
                com.britevan.skinavatar.ui.splash.SplashViewModel.class,
                (Provider) splashViewModelFactory)
            .build();
    // `ViewModelFactoryFactory` reads the map provider on each `get()`; wrapping it in
    // `DoubleCheck` means that happens once, on the first injection that asks for a factory.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoryFactory.create(viewModelProviderMap));
  }

  /**
   * Takes the `MainApplication` path, which also sets the data source; the `DaggerApplication`
   * overload below sets only the Android injectors.
   */
  @Override
  public void inject(MainApplication mainApplication) {
    injectApplication(mainApplication);
  }

  @Override
  public void inject(DaggerApplication daggerApplication) {
    injectDelegate(daggerApplication);
  }

  /**
   * Sets the five dispatching injectors, then marks the instance injected, then supplies a
   * `DataRepository`. Each injector gets its own freshly built dispatcher and map.
   */
  private MainApplication injectApplication(MainApplication instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(instance, activityInjector());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, broadcastReceiverInjector());
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
    DaggerApplication_MembersInjector.injectServiceInjector(instance, serviceInjector());
    DaggerApplication_MembersInjector.injectContentProviderInjector(instance, contentProviderInjector());
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    ApplicationMembersInjector.injectDataSource(instance, createDataSource());
    return instance;
  }

  /**
   * Same steps as `injectApplication` without the `DataRepository` step.
   */
  private DaggerApplication injectDelegate(DaggerApplication instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(instance, activityInjector());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, broadcastReceiverInjector());
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
    DaggerApplication_MembersInjector.injectServiceInjector(instance, serviceInjector());
    DaggerApplication_MembersInjector.injectContentProviderInjector(instance, contentProviderInjector());
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    return instance;
  }

  /**
   * A new one is created by `previewFragmentSubcomponentBuilderProvider` for each
   * `PreviewFragment` to be injected.
   */
  private final class PreviewFragmentSubcomponentBuilder
      extends PreviewFragmentSubcomponent.Builder.BaseBuilder {
    private PreviewFragment previewFragment;

    @Override
    public void seedInstance(PreviewFragment instance) {
      // A null fragment throws `NullPointerException` here, before `build()` is reached.
      this.previewFragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public PreviewFragmentSubcomponent.Builder build() {
      // Throws `IllegalStateException` naming `PreviewFragment` if `seedInstance` was never
      // called. The seeded fragment is not passed on, because the subcomponent receives its target
      // through `inject`.
      Preconditions.checkBuilderRequirement(previewFragment, PreviewFragment.class);
      return new PreviewFragmentSubcomponentImpl(this);
    }
  }

  private final class PreviewFragmentSubcomponentImpl
      implements PreviewFragmentSubcomponent.Builder {
    /**
     * Keeps nothing from the builder; the fragment to fill arrives as the `inject` argument.
     */
    private PreviewFragmentSubcomponentImpl(PreviewFragmentSubcomponentBuilder builder) {}

    /**
     * Builds a new child-fragment dispatcher on every call from the same class-keyed map, so
     * fragments nested inside this one resolve their builders through `activityInjectors`.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          AppComponentImpl.this.activityInjectors(),
          Collections.emptyMap());
    }

    @Override
    public void inject(PreviewFragment view) {
      injectPreviewFragment(view);
    }

    private PreviewFragment injectPreviewFragment(PreviewFragment instance) {
      // Child injector first, then the view-model factory; both are plain member sets, so
      // re-injecting a fragment gives it a new dispatcher.
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // Every fragment receives the same cached instance.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Mirrors the preview fragment builder: a null seed throws `NullPointerException`, and `build()`
   * without a seed throws `IllegalStateException` naming `ItemsFragment`.
   */
  private final class ItemsFragmentSubcomponentBuilder
      extends ItemsFragmentSubcomponent.Builder.BaseBuilder {
    private ItemsFragment itemsFragment;

    @Override
    public void seedInstance(ItemsFragment instance) {
      this.itemsFragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public ItemsFragmentSubcomponent.Builder build() {
      Preconditions.checkBuilderRequirement(itemsFragment, ItemsFragment.class);
      return new ItemsFragmentSubcomponentImpl(this);
    }
  }

  /**
   * Stateless, like the preview fragment subcomponent; its `inject` sets the same two members.
   */
  private final class ItemsFragmentSubcomponentImpl
      implements ItemsFragmentSubcomponent.Builder {
    private ItemsFragmentSubcomponentImpl(ItemsFragmentSubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<android.support.v4.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          AppComponentImpl.this.activityInjectors(),
          Collections.emptyMap());
    }

    @Override
    public void inject(ItemsFragment view) {
      injectItemsFragment(view);
    }

    private ItemsFragment injectItemsFragment(ItemsFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Seeds FavoritesFragment, matching the favorites entry in activityInjectors.
   */
  private final class FavoritesFragmentSubcomponentBuilder
      extends FavoritesFragmentSubcomponent.Builder.BaseBuilder {
    private FavoritesFragment favoritesFragment;

    @Override
    public void seedInstance(FavoritesFragment instance) {
      this.favoritesFragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public FavoritesFragmentSubcomponent.Builder build() {
      Preconditions.checkBuilderRequirement(favoritesFragment, FavoritesFragment.class);
      return new FavoritesFragmentSubcomponentImpl(this);
    }
  }

  /**
   * Stateless; it fills a `FavoritesFragment` with a new child dispatcher and the shared
   * `ViewModelFactory`.
   */
  private final class FavoritesFragmentSubcomponentImpl
      implements FavoritesFragmentSubcomponent.Builder {
    private FavoritesFragmentSubcomponentImpl(FavoritesFragmentSubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<android.support.v4.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          AppComponentImpl.this.activityInjectors(),
          Collections.emptyMap());
    }

    @Override
    public void inject(FavoritesFragment view) {
      injectFavoritesFragment(view);
    }

    private FavoritesFragment injectFavoritesFragment(FavoritesFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same seeding rules as the other builders, checked against `HelpFragment`.
   */
  private final class HelpFragmentSubcomponentBuilder
      extends HelpFragmentSubcomponent.Builder.BaseBuilder {
    private HelpFragment helpFragment;

    @Override
    public void seedInstance(HelpFragment instance) {
      this.helpFragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public HelpFragmentSubcomponent.Builder build() {
      Preconditions.checkBuilderRequirement(helpFragment, HelpFragment.class);
      return new HelpFragmentSubcomponentImpl(this);
    }
  }

  /**
   * Stateless; it fills a `HelpFragment` exactly as the other fragment subcomponents do.
   */
  private final class HelpFragmentSubcomponentImpl implements HelpFragmentSubcomponent.Builder {
    private HelpFragmentSubcomponentImpl(HelpFragmentSubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<android.support.v4.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          AppComponentImpl.this.activityInjectors(),
          Collections.emptyMap());
    }

    @Override
    public void inject(HelpFragment view) {
      injectHelpFragment(view);
    }

    private HelpFragment injectHelpFragment(HelpFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same seeding rules as the fragment builders, checked against `SplashActivity`.
   */
  private final class SplashActivitySubcomponentBuilder
      extends SplashActivitySubcomponent.Builder.BaseBuilder {
    private SplashActivity splashActivity;

    @Override
    public void seedInstance(SplashActivity instance) {
      this.splashActivity = Preconditions.checkNotNull(instance);
    }

    @Override
    public SplashActivitySubcomponent.Builder build() {
      Preconditions.checkBuilderRequirement(splashActivity, SplashActivity.class);
      return new SplashActivitySubcomponentImpl(this);
    }
  }

  private final class SplashActivitySubcomponentImpl
      implements SplashActivitySubcomponent.Builder {
    private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<android.support.v4.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          AppComponentImpl.this.activityInjectors(),
          Collections.emptyMap());
    }

    @Override
    public void inject(SplashActivity view) {
      injectSplashActivity(view);
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      // Activities get two fragment injectors: the support-library one built just above and the
      // framework one from the outer `fragmentInjector()`, both backed by `activityInjectors`.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, fragmentInjector());
      // The same cached `ViewModelFactory` that the fragments receive.
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same seeding rules, checked against `PreviewActivity`.
   */
  private final class PreviewActivitySubcomponentBuilder
      extends PreviewActivitySubcomponent.Builder.BaseBuilder {
    private PreviewActivity previewActivity;

    @Override
    public void seedInstance(PreviewActivity instance) {
      this.previewActivity = Preconditions.checkNotNull(instance);
    }

    @Override
    public PreviewActivitySubcomponent.Builder build() {
      Preconditions.checkBuilderRequirement(previewActivity, PreviewActivity.class);
      return new PreviewActivitySubcomponentImpl(this);
    }
  }

  private final class PreviewActivitySubcomponentImpl
      implements PreviewActivitySubcomponent.Builder {
    private PreviewActivitySubcomponentImpl(PreviewActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<android.support.v4.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          AppComponentImpl.this.activityInjectors(),
          Collections.emptyMap());
    }

    @Override
    public void inject(PreviewActivity view) {
      injectPreviewActivity(view);
    }

    private PreviewActivity injectPreviewActivity(PreviewActivity instance) {
      // Same three member sets as the splash activity, in the same order.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, fragmentInjector());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same seeding rules, checked against `MainActivity`.
   */
  private final class MainActivitySubcomponentBuilder
      extends MainActivitySubcomponent.Builder.BaseBuilder {
    private MainActivity mainActivity;

    @Override
    public void seedInstance(MainActivity instance) {
      this.mainActivity = Preconditions.checkNotNull(instance);
    }

    @Override
    public MainActivitySubcomponent.Builder build() {
      Preconditions.checkBuilderRequirement(mainActivity, MainActivity.class);
      return new MainActivitySubcomponentImpl(this);
    }
  }

  private final class MainActivitySubcomponentImpl
      implements MainActivitySubcomponent.Builder {
    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<android.support.v4.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          AppComponentImpl.this.activityInjectors(),
          Collections.emptyMap());
    }

    @Override
    public void inject(MainActivity view) {
      injectMainActivity(view);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      // Same three member sets as the other activities.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, fragmentInjector());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same seeding rules, checked against `HelpActivity`.
   */
  private final class HelpActivitySubcomponentBuilder
      extends HelpActivitySubcomponent.Builder.BaseBuilder {
    private HelpActivity helpActivity;

    @Override
    public void seedInstance(HelpActivity instance) {
      this.helpActivity = Preconditions.checkNotNull(instance);
    }

    @Override
    public HelpActivitySubcomponent.Builder build() {
      Preconditions.checkBuilderRequirement(helpActivity, HelpActivity.class);
      return new HelpActivitySubcomponentImpl(this);
    }
  }

  private final class HelpActivitySubcomponentImpl
      implements HelpActivitySubcomponent.Builder {
    private HelpActivitySubcomponentImpl(HelpActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<android.support.v4.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          AppComponentImpl.this.activityInjectors(),
          Collections.emptyMap());
    }

    @Override
    public void inject(HelpActivity view) {
      injectHelpActivity(view);
    }

    private HelpActivity injectHelpActivity(HelpActivity instance) {
      // Same three member sets as the other activities.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, fragmentInjector());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Static because it needs no outer instance; it only collects the Application before the
   * component exists.
   */
  private static final class AppComponentBuilderImpl implements AppComponent.Builder {
    private Application application;

    @Override
    public AppComponent.Builder application(Application application) {
      // `application(...)` and `setApplication` differ only in return type; both reject a null
      // Application at once with `NullPointerException`.
      return setApplication(application);
    }

    @Override
    public AppComponent build() {
      // For example, `builder().build()` with no `application` call throws `IllegalStateException`
      // naming `Application`, and no `AppComponentImpl` is created.
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new AppComponentImpl(this);
    }

    public AppComponentBuilderImpl setApplication(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }
}
