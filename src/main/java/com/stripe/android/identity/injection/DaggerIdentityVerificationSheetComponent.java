/*
 * Builds the object graph for an identity verification flow from a single Android Context. The
 * top-level component holds bindings shared across the flow: coroutine contexts, network client,
 * file IO, repository, model fetcher, resources and interpreter initializer, most of them wrapped
 * so they are created at most once per component. It injects IdentityActivity with UI and work
 * contexts plus a provider of subcomponent builders. The activity then passes per-launch arguments
 * and callbacks to a builder, whose build creates a subcomponent. That subcomponent exposes the
 * shared bindings alongside analytics objects scoped to it. The Context must be set before build,
 * and every subcomponent input must be set before the subcomponent's build.
 */
package com.stripe.android.identity.injection;

import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.ViewModelProvider;

import com.stripe.android.camera.AppSettingsOpenable;
import com.stripe.android.camera.CameraPermissionEnsureable;
import com.stripe.android.core.injection.CoroutineContextModule;
import com.stripe.android.core.injection.CoroutineContextModule_ProvideUIContextFactory;
import com.stripe.android.core.injection.CoroutineContextModule_ProvideWorkContextFactory;
import com.stripe.android.core.networking.StripeNetworkClient;
import com.stripe.android.identity.FallbackUrlLauncher;
import com.stripe.android.identity.IdentityActivity;
import com.stripe.android.identity.IdentityActivity_MembersInjector;
import com.stripe.android.identity.IdentityVerificationSheetContract;
import com.stripe.android.identity.VerificationFlowFinishable;
import com.stripe.android.identity.analytics.FPSTracker;
import com.stripe.android.identity.analytics.FPSTracker_Factory;
import com.stripe.android.identity.analytics.IdentityAnalyticsRequestFactory;
import com.stripe.android.identity.analytics.IdentityAnalyticsRequestFactory_Factory;
import com.stripe.android.identity.analytics.ModelPerformanceTracker;
import com.stripe.android.identity.analytics.ScreenTracker;
import com.stripe.android.identity.analytics.ScreenTracker_Factory;
import com.stripe.android.identity.networking.DefaultIdentityModelFetcher;
import com.stripe.android.identity.networking.DefaultIdentityModelFetcher_Factory;
import com.stripe.android.identity.networking.DefaultIdentityRepository;
import com.stripe.android.identity.networking.DefaultIdentityRepository_Factory;
import com.stripe.android.identity.networking.IdentityModelFetcher;
import com.stripe.android.identity.networking.IdentityRepository;
import com.stripe.android.identity.states.LaplacianBlurDetector;
import com.stripe.android.identity.utils.DefaultIdentityIO;
import com.stripe.android.identity.utils.DefaultIdentityIO_Factory;
import com.stripe.android.identity.utils.IdentityIO;
import com.stripe.android.identity.utils.IdentityImageHandler;
import com.stripe.android.identity.viewmodel.IdentityScanViewModel;
import com.stripe.android.mlcore.base.InterpreterInitializer;
import com.stripe.android.uicore.address.AddressRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class DaggerIdentityVerificationSheetComponent {
  private DaggerIdentityVerificationSheetComponent() {
  }

  /**
   * Returns a new builder on each call; nothing is shared between builders until build creates a
   * component.
   */
  public static IdentityVerificationSheetComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the one required input; context may be set more than once and the last value wins.
   */
  private static final class Builder implements IdentityVerificationSheetComponent.Builder {
    private Context context;

    @Override
    public Builder context(Context context) {
      // A null Context fails here immediately rather than later at build time.
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public IdentityVerificationSheetComponent build() {
      // Throws if context was never set, so no component can exist without a Context.
      Preconditions.checkBuilderRequirement(context, Context.class);
      // A fresh CoroutineContextModule is made per component, so each built component caches its
      // own UI and work contexts.
      return new IdentityVerificationSheetComponentImpl(new CoroutineContextModule(), context);
    }
  }

  /**
   * Holds the shared providers; each DoubleCheck-wrapped provider below returns the same instance
   * on every get for the life of this component.
   */
  private static final class IdentityVerificationSheetComponentImpl implements IdentityVerificationSheetComponent {
    private final Context context;

    /**
     * Self-reference handed to subcomponent builders so they can reach this component's providers.
     */
    private final IdentityVerificationSheetComponentImpl identityVerificationSheetComponentImpl = this;

    private Provider<Context> contextProvider;

    private Provider<Resources> provideResourcesProvider;

    private Provider<IdentityModelFetcher> bindIDDetectorFetcherProvider;

    private Provider<CoroutineContext> provideUIContextProvider;

    private Provider<IdentityIO> bindIdentityIOProvider;

    private Provider<CoroutineContext> provideWorkContextProvider;

    private Provider<StripeNetworkClient> provideStripeNetworkClientProvider;

    private Provider<InterpreterInitializer> provideInterpreterInitializerProvider;

    private Provider<IdentityRepository> bindRepositoryProvider;

    private Provider<DefaultIdentityIO> defaultIdentityIOProvider;

    private Provider<DefaultIdentityRepository> defaultIdentityRepositoryProvider;

    private Provider<DefaultIdentityModelFetcher> defaultIdentityModelFetcherProvider;

    /**
     * Not wrapped in DoubleCheck, so each get yields a new builder and each activity launch can
     * build its own subcomponent.
     */
    private Provider<IdentityActivitySubcomponent.Builder> identityActivitySubcomponentBuilderProvider;

    private IdentityVerificationSheetComponentImpl(CoroutineContextModule coroutineContextModuleParam,
        Context contextParam) {
      this.context = contextParam;
      // Must run in the constructor because the provider fields are assigned only there; any
      // getter used before it would hit null providers.
      initialize(coroutineContextModuleParam, contextParam);
    }

    private void initialize(final CoroutineContextModule coroutineContextModuleParam,
        final Context contextParam) {
      // Each builder returned here captures this same parent component.
      this.identityActivitySubcomponentBuilderProvider = new Provider<IdentityActivitySubcomponent.Builder>() {
        @Override
        public IdentityActivitySubcomponent.Builder get() {
          return new IdentityActivitySubcomponentBuilder(identityVerificationSheetComponentImpl);
        }
      };
      // The order of these assignments matters: each factory captures the provider fields it
      // depends on when it is created. A dependency must therefore be assigned before the factory
      // that uses it, e.g. contextProvider before the IO factory, and IO before the repository.
      this.provideUIContextProvider = DoubleCheck.provider(CoroutineContextModule_ProvideUIContextFactory.create(coroutineContextModuleParam));
      this.provideWorkContextProvider = DoubleCheck.provider(CoroutineContextModule_ProvideWorkContextFactory.create(coroutineContextModuleParam));
      // Wraps the already-supplied Context so it can be passed where a Provider is expected; get
      // returns that same object.
      this.contextProvider = InstanceFactory.create(contextParam);
      this.provideStripeNetworkClientProvider = DoubleCheck.provider(IdentityCommonModule_Companion_ProvideStripeNetworkClientFactory.create());
      // The unscoped factory would build a new DefaultIdentityIO on each get; wrapping it on the
      // next line makes IdentityIO one instance shared by the repository, model fetcher and image
      // handler.
      this.defaultIdentityIOProvider = DefaultIdentityIO_Factory.create(contextProvider);
      this.bindIdentityIOProvider = DoubleCheck.provider(defaultIdentityIOProvider);
      // The repository receives the shared network client and IO providers, so all its users share
      // one client and one IO.
      this.defaultIdentityRepositoryProvider = DefaultIdentityRepository_Factory.create(provideStripeNetworkClientProvider, bindIdentityIOProvider);
      this.bindRepositoryProvider = DoubleCheck.provider(defaultIdentityRepositoryProvider);
      // The model fetcher depends on the scoped repository and IO, so it resolves to the same
      // instances returned by getIdentityRepository and getIdentityIO.
      this.defaultIdentityModelFetcherProvider = DefaultIdentityModelFetcher_Factory.create(bindRepositoryProvider, bindIdentityIOProvider);
      this.bindIDDetectorFetcherProvider = DoubleCheck.provider(defaultIdentityModelFetcherProvider);
      // Resources are derived from the Context and cached once; they are used only when building
      // an AddressRepository.
      this.provideResourcesProvider = DoubleCheck.provider(IdentityCommonModule_Companion_ProvideResourcesFactory.create(contextProvider));
      this.provideInterpreterInitializerProvider = DoubleCheck.provider(IdentityCommonModule_Companion_ProvideInterpreterInitializerFactory.create());
    }

    @Override
    public void inject(IdentityActivity activity) {
      injectIdentityActivity(activity);
    }

    /**
     * The activity receives the builder provider rather than a builder, so it can create a
     * subcomponent later, once its own arguments and callbacks exist.
     */
    private IdentityActivity injectIdentityActivity(IdentityActivity instance) {
      IdentityActivity_MembersInjector.injectSubComponentBuilderProvider(instance, identityActivitySubcomponentBuilderProvider);
      // The scoped providers return the same UI and work contexts on repeated injections into this
      // component.
      IdentityActivity_MembersInjector.injectUiContext(instance, provideUIContextProvider.get());
      IdentityActivity_MembersInjector.injectWorkContext(instance, provideWorkContextProvider.get());
      return instance;
    }

    /**
     * Gathers the six per-launch inputs; each setter rejects null and returns this for chaining.
     */
    private static final class IdentityActivitySubcomponentBuilder implements IdentityActivitySubcomponent.Builder {
      private final IdentityVerificationSheetComponentImpl identityVerificationSheetComponentImpl;

      private IdentityVerificationSheetContract.Args args;

      private CameraPermissionEnsureable cameraPermissionEnsureable;

      private AppSettingsOpenable appSettingsOpenable;

      private VerificationFlowFinishable verificationFlowFinishable;

      private ViewModelProvider.Factory identityViewModelFactory;

      private FallbackUrlLauncher fallbackUrlLauncher;

      private IdentityActivitySubcomponentBuilder(
          IdentityVerificationSheetComponentImpl identityVerificationSheetComponentImpl) {
        this.identityVerificationSheetComponentImpl = identityVerificationSheetComponentImpl;
      }

      @Override
      public IdentityActivitySubcomponentBuilder args(IdentityVerificationSheetContract.Args arg) {
        this.args = Preconditions.checkNotNull(arg);
        return this;
      }

      @Override
      public IdentityActivitySubcomponentBuilder cameraPermissionEnsureable(
          CameraPermissionEnsureable arg) {
        this.cameraPermissionEnsureable = Preconditions.checkNotNull(arg);
        return this;
      }

      @Override
      public IdentityActivitySubcomponentBuilder appSettingsOpenable(AppSettingsOpenable arg) {
        this.appSettingsOpenable = Preconditions.checkNotNull(arg);
        return this;
      }

      @Override
      public IdentityActivitySubcomponentBuilder verificationFlowFinishable(
          VerificationFlowFinishable arg) {
        this.verificationFlowFinishable = Preconditions.checkNotNull(arg);
        return this;
      }

      @Override
      public IdentityActivitySubcomponentBuilder identityViewModelFactory(
          ViewModelProvider.Factory arg) {
        this.identityViewModelFactory = Preconditions.checkNotNull(arg);
        return this;
      }

      @Override
      public IdentityActivitySubcomponentBuilder fallbackUrlLauncher(FallbackUrlLauncher arg) {
        this.fallbackUrlLauncher = Preconditions.checkNotNull(arg);
        return this;
      }

      @Override
      public IdentityActivitySubcomponent build() {
        // Each check throws if the matching setter was never called, naming the missing type; all
        // six must be set, in any order.
        Preconditions.checkBuilderRequirement(args, IdentityVerificationSheetContract.Args.class);
        Preconditions.checkBuilderRequirement(cameraPermissionEnsureable, CameraPermissionEnsureable.class);
        Preconditions.checkBuilderRequirement(appSettingsOpenable, AppSettingsOpenable.class);
        Preconditions.checkBuilderRequirement(verificationFlowFinishable, VerificationFlowFinishable.class);
        Preconditions.checkBuilderRequirement(identityViewModelFactory, ViewModelProvider.Factory.class);
        Preconditions.checkBuilderRequirement(fallbackUrlLauncher, FallbackUrlLauncher.class);
        // The subcomponent keeps a reference to the parent, so its parent-scoped getters return
        // the parent's shared instances.
        return new IdentityActivitySubcomponentImpl(identityVerificationSheetComponentImpl, args, cameraPermissionEnsureable, appSettingsOpenable, verificationFlowFinishable, identityViewModelFactory, fallbackUrlLauncher);
      }
    }

    /**
     * Bindings here are scoped to one subcomponent. Two subcomponents from the same parent share
     * the repository, IO and fetcher, but each gets its own analytics request factory and
     * trackers.
     */
    private static final class IdentityActivitySubcomponentImpl implements IdentityActivitySubcomponent {
      private final IdentityVerificationSheetComponentImpl identityVerificationSheetComponentImpl;

      private final IdentityVerificationSheetContract.Args args;

      private final IdentityActivitySubcomponentImpl identityActivitySubcomponentImpl = this;

      private Provider<IdentityVerificationSheetContract.Args> argsProvider;

      private Provider<IdentityAnalyticsRequestFactory> identityAnalyticsRequestFactoryProvider;

      private Provider<FPSTracker> fPSTrackerProvider;

      private Provider<ScreenTracker> screenTrackerProvider;

      private IdentityActivitySubcomponentImpl(
          IdentityVerificationSheetComponentImpl identityVerificationSheetComponentImpl,
          IdentityVerificationSheetContract.Args argsParam,
          CameraPermissionEnsureable cameraPermissionEnsureableParam,
          AppSettingsOpenable appSettingsOpenableParam,
          VerificationFlowFinishable verificationFlowFinishableParam,
          ViewModelProvider.Factory identityViewModelFactoryParam,
          FallbackUrlLauncher fallbackUrlLauncherParam) {
        this.identityVerificationSheetComponentImpl = identityVerificationSheetComponentImpl;
        this.args = argsParam;
        initialize(argsParam, cameraPermissionEnsureableParam, appSettingsOpenableParam, verificationFlowFinishableParam, identityViewModelFactoryParam, fallbackUrlLauncherParam);
      }

      /**
       * Not scoped, so each call makes a new tracker, though every tracker shares this
       * subcomponent's analytics factory and the parent's repository.
       */
      private ModelPerformanceTracker modelPerformanceTracker() {
        return new ModelPerformanceTracker(identityAnalyticsRequestFactoryProvider.get(), identityVerificationSheetComponentImpl.bindRepositoryProvider.get());
      }

      /**
       * Builds a new detector from the parent's Context on each call.
       */
      private LaplacianBlurDetector laplacianBlurDetector() {
        return new LaplacianBlurDetector(identityVerificationSheetComponentImpl.context);
      }

      private void initialize(final IdentityVerificationSheetContract.Args argsParam,
          final CameraPermissionEnsureable cameraPermissionEnsureableParam,
          final AppSettingsOpenable appSettingsOpenableParam,
          final VerificationFlowFinishable verificationFlowFinishableParam,
          final ViewModelProvider.Factory identityViewModelFactoryParam,
          final FallbackUrlLauncher fallbackUrlLauncherParam) {
        // Exposes the args given to the builder as a provider so the analytics factory can depend
        // on them.
        this.argsProvider = InstanceFactory.create(argsParam);
        // The analytics request factory is built from the parent Context and these args, then
        // cached for this subcomponent. Both trackers below and getIdentityAnalyticsRequestFactory
        // share it.
        this.identityAnalyticsRequestFactoryProvider = DoubleCheck.provider(IdentityAnalyticsRequestFactory_Factory.create(identityVerificationSheetComponentImpl.contextProvider, argsProvider));
        // The FPS and screen trackers are each cached per subcomponent and report through the same
        // analytics factory and parent repository.
        this.fPSTrackerProvider = DoubleCheck.provider(FPSTracker_Factory.create(identityAnalyticsRequestFactoryProvider, identityVerificationSheetComponentImpl.bindRepositoryProvider));
        this.screenTrackerProvider = DoubleCheck.provider(ScreenTracker_Factory.create(identityAnalyticsRequestFactoryProvider, identityVerificationSheetComponentImpl.bindRepositoryProvider));
      }

      /**
       * Each call builds a new view model factory with a fresh performance tracker and blur
       * detector, but the UI context is the parent's single cached one.
       */
      @Override
      public IdentityScanViewModel.IdentityScanViewModelFactory getIdentityScanViewModelFactory() {
        return new IdentityScanViewModel.IdentityScanViewModelFactory(identityVerificationSheetComponentImpl.context, modelPerformanceTracker(), laplacianBlurDetector(), identityVerificationSheetComponentImpl.provideUIContextProvider.get());
      }

      @Override
      public IdentityRepository getIdentityRepository() {
        // Scoped in the parent, so every subcomponent of one parent component gets the same
        // repository.
        return identityVerificationSheetComponentImpl.bindRepositoryProvider.get();
      }

      @Override
      public IdentityModelFetcher getIdentityModelFetcher() {
        return identityVerificationSheetComponentImpl.bindIDDetectorFetcherProvider.get();
      }

      @Override
      public IdentityIO getIdentityIO() {
        return identityVerificationSheetComponentImpl.bindIdentityIOProvider.get();
      }

      @Override
      public IdentityAnalyticsRequestFactory getIdentityAnalyticsRequestFactory() {
        return identityAnalyticsRequestFactoryProvider.get();
      }

      @Override
      public FPSTracker getFpsTracker() {
        return fPSTrackerProvider.get();
      }

      @Override
      public ScreenTracker getScreenTracker() {
        return screenTrackerProvider.get();
      }

      /**
       * Returns the args directly, the same object argsProvider yields.
       */
      @Override
      public IdentityVerificationSheetContract.Args getVerificationArgs() {
        return args;
      }

      /**
       * A new handler on each call, each wrapping the one shared IdentityIO.
       */
      @Override
      public IdentityImageHandler getIdentityImageHandler() {
        return new IdentityImageHandler(identityVerificationSheetComponentImpl.bindIdentityIOProvider.get());
      }

      /**
       * A new AddressRepository on each call, built from the parent's cached Resources and work
       * context.
       */
      @Override
      public AddressRepository getAddressRepository() {
        return new AddressRepository(identityVerificationSheetComponentImpl.provideResourcesProvider.get(), identityVerificationSheetComponentImpl.provideWorkContextProvider.get());
      }

      /**
       * Scoped in the parent, so the same initializer is returned across all subcomponents of one
       * component.
       */
      @Override
      public InterpreterInitializer getTfLiteInitializer() {
        return identityVerificationSheetComponentImpl.provideInterpreterInitializerProvider.get();
      }
    }
  }
}
