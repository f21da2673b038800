/*
 * Builds and wires the objects the identity activity needs, in two layers. A builder takes a
 * Context and creates a component; that component sets up its long-lived providers once in
 * initialize and, through inject, hands the activity its UI and work coroutine contexts and a
 * provider of subcomponent builders. The activity can then fill a subcomponent builder with six
 * per-activity values and build a subcomponent. The subcomponent exposes the repository, model
 * fetcher, IO, analytics, trackers and helper objects. Memoized providers in the parent are shared
 * by every subcomponent built from it, while the analytics factory and trackers are memoized once
 * per subcomponent.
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

/**
 * Has no public constructor, so the only way in is builder(), followed by context(...) and
 * build().
 */
public final class DaggerIdentityActivityFallbackComponent {
  private DaggerIdentityActivityFallbackComponent() {
  }

  /**
   * Each call returns a new, empty builder, so builders never share a Context.
   */
  public static IdentityActivityFallbackComponent.Builder builder() {
    return new Builder();
  }

  /**
   * context(...) must be called before build(). Passing null to context throws a
   * NullPointerException at once, not later at build time.
   */
  private static final class Builder implements IdentityActivityFallbackComponent.Builder {
    private Context context;

    @Override
    public Builder context(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public IdentityActivityFallbackComponent build() {
      // Throws an IllegalStateException if context(...) was never called, so a component never
      // exists without a Context.
      Preconditions.checkBuilderRequirement(context, Context.class);
      // A new CoroutineContextModule is made on each build, so two components built from separate
      // builds do not share their UI or work context providers.
      return new IdentityActivityFallbackComponentImpl(new CoroutineContextModule(), context);
    }
  }

  /**
   * Holds the providers that live as long as the component. Every Provider field is null until
   * initialize runs from the constructor.
   */
  private static final class IdentityActivityFallbackComponentImpl implements IdentityActivityFallbackComponent {
    private final Context context;

    /**
     * A self-reference that the anonymous provider below captures and hands to each subcomponent
     * builder, so subcomponents can read this component's providers and context.
     */
    private final IdentityActivityFallbackComponentImpl identityActivityFallbackComponentImpl = this;

    /**
     * This provider is not memoized: each get() yields a new builder.
     */
    private Provider<IdentityActivitySubcomponent.Builder> identityActivitySubcomponentBuilderProvider;

    private Provider<CoroutineContext> provideUIContextProvider;

    private Provider<CoroutineContext> provideWorkContextProvider;

    private Provider<Context> contextProvider;

    private Provider<StripeNetworkClient> provideStripeNetworkClientProvider;

    private Provider<DefaultIdentityIO> defaultIdentityIOProvider;

    private Provider<IdentityIO> bindIdentityIOProvider;

    private Provider<DefaultIdentityRepository> defaultIdentityRepositoryProvider;

    private Provider<IdentityRepository> bindRepositoryProvider;

    private Provider<DefaultIdentityModelFetcher> defaultIdentityModelFetcherProvider;

    private Provider<IdentityModelFetcher> bindIDDetectorFetcherProvider;

    private Provider<Resources> provideResourcesProvider;

    private Provider<InterpreterInitializer> provideInterpreterInitializerProvider;

    private IdentityActivityFallbackComponentImpl(CoroutineContextModule coroutineContextModuleParam,
        Context contextParam) {
      this.context = contextParam;


      // Runs last in the constructor so that every provider field is assigned before inject or any
      // subcomponent can read it.
      initialize(coroutineContextModuleParam, contextParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final CoroutineContextModule coroutineContextModuleParam,
        final Context contextParam) {
      // Each get() makes a new IdentityActivitySubcomponentBuilder bound to this component.
      // Subcomponents built from it therefore get their own analytics factory and trackers but
      // share this component's repository, IO and contexts.
      this.identityActivitySubcomponentBuilderProvider = new Provider<IdentityActivitySubcomponent.Builder>() {
        @Override
        public IdentityActivitySubcomponent.Builder get() {
          return new IdentityActivitySubcomponentBuilder(identityActivityFallbackComponentImpl);
        }
      };
      // DoubleCheck.provider memoizes: the first get() creates the value under locking and later
      // calls return that same object. So the UI context is made at most once per component.
      this.provideUIContextProvider = DoubleCheck.provider(CoroutineContextModule_ProvideUIContextFactory.create(coroutineContextModuleParam));
      this.provideWorkContextProvider = DoubleCheck.provider(CoroutineContextModule_ProvideWorkContextFactory.create(coroutineContextModuleParam));
      // InstanceFactory wraps the given Context, and every get() returns that object.
      this.contextProvider = InstanceFactory.create(contextParam);
      this.provideStripeNetworkClientProvider = DoubleCheck.provider(IdentityCommonModule_Companion_ProvideStripeNetworkClientFactory.create());
      // Unscoped on its own, but it is only read through the memoized provider on the next line.
      // That gives one DefaultIdentityIO per component.
      this.defaultIdentityIOProvider = DefaultIdentityIO_Factory.create(contextProvider);
      this.bindIdentityIOProvider = DoubleCheck.provider(defaultIdentityIOProvider);
      // The network client and IO providers are read from fields here, so they must be assigned
      // above. Moving this line earlier would hand null providers to the factory.
      this.defaultIdentityRepositoryProvider = DefaultIdentityRepository_Factory.create(provideStripeNetworkClientProvider, bindIdentityIOProvider);
      this.bindRepositoryProvider = DoubleCheck.provider(defaultIdentityRepositoryProvider);
      // The model fetcher is built on the same memoized repository and IO as everything else in
      // the component, so all of them share those instances.
      this.defaultIdentityModelFetcherProvider = DefaultIdentityModelFetcher_Factory.create(bindRepositoryProvider, bindIdentityIOProvider);
      this.bindIDDetectorFetcherProvider = DoubleCheck.provider(defaultIdentityModelFetcherProvider);
      // Resources come from the injected Context and are resolved at most once per component.
      this.provideResourcesProvider = DoubleCheck.provider(IdentityCommonModule_Companion_ProvideResourcesFactory.create(contextProvider));
      this.provideInterpreterInitializerProvider = DoubleCheck.provider(IdentityCommonModule_Companion_ProvideInterpreterInitializerFactory.create());
    }

    @Override
    public void inject(IdentityActivity identityActivity) {
      injectIdentityActivity(identityActivity);
    }

    /**
     * The two coroutine contexts are resolved now with get(). The subcomponent builder is passed
     * as a provider, so the activity builds subcomponents only when it asks for one. Returns the
     * same instance it was given.
     */
    private IdentityActivity injectIdentityActivity(IdentityActivity instance) {
      IdentityActivity_MembersInjector.injectSubComponentBuilderProvider(instance, identityActivitySubcomponentBuilderProvider);
      IdentityActivity_MembersInjector.injectUiContext(instance, provideUIContextProvider.get());
      IdentityActivity_MembersInjector.injectWorkContext(instance, provideWorkContextProvider.get());
      return instance;
    }
  }

  /**
   * Collects six per-activity values. Each setter rejects null with a NullPointerException and
   * returns this for chaining. Calling a setter again replaces the earlier value.
   */
  private static final class IdentityActivitySubcomponentBuilder implements IdentityActivitySubcomponent.Builder {
    private final IdentityActivityFallbackComponentImpl identityActivityFallbackComponentImpl;

    private IdentityVerificationSheetContract.Args args;

    private CameraPermissionEnsureable cameraPermissionEnsureable;

    private AppSettingsOpenable appSettingsOpenable;

    private VerificationFlowFinishable verificationFlowFinishable;

    private ViewModelProvider.Factory identityViewModelFactory;

    private FallbackUrlLauncher fallbackUrlLauncher;

    private IdentityActivitySubcomponentBuilder(
        IdentityActivityFallbackComponentImpl identityActivityFallbackComponentImpl) {
      this.identityActivityFallbackComponentImpl = identityActivityFallbackComponentImpl;
    }

    @Override
    public IdentityActivitySubcomponentBuilder args(
        IdentityVerificationSheetContract.Args args) {
      this.args = Preconditions.checkNotNull(args);
      return this;
    }

    @Override
    public IdentityActivitySubcomponentBuilder cameraPermissionEnsureable(
        CameraPermissionEnsureable cameraPermissionEnsureable) {
      this.cameraPermissionEnsureable = Preconditions.checkNotNull(cameraPermissionEnsureable);
      return this;
    }

    @Override
    public IdentityActivitySubcomponentBuilder appSettingsOpenable(
        AppSettingsOpenable appSettingsOpenable) {
      this.appSettingsOpenable = Preconditions.checkNotNull(appSettingsOpenable);
      return this;
    }

    @Override
    public IdentityActivitySubcomponentBuilder verificationFlowFinishable(
        VerificationFlowFinishable verificationFlowFinishable) {
      this.verificationFlowFinishable = Preconditions.checkNotNull(verificationFlowFinishable);
      return this;
    }

    @Override
    public IdentityActivitySubcomponentBuilder identityViewModelFactory(
        ViewModelProvider.Factory identityViewModelFactory) {
      this.identityViewModelFactory = Preconditions.checkNotNull(identityViewModelFactory);
      return this;
    }

    @Override
    public IdentityActivitySubcomponentBuilder fallbackUrlLauncher(
        FallbackUrlLauncher fallbackUrlLauncher) {
      this.fallbackUrlLauncher = Preconditions.checkNotNull(fallbackUrlLauncher);
      return this;
    }

    @Override
    public IdentityActivitySubcomponent build() {
      // The checks run in this order, so if several values are missing, the IllegalStateException
      // names the first missing one in this list.
      Preconditions.checkBuilderRequirement(args, IdentityVerificationSheetContract.Args.class);
      Preconditions.checkBuilderRequirement(cameraPermissionEnsureable, CameraPermissionEnsureable.class);
      Preconditions.checkBuilderRequirement(appSettingsOpenable, AppSettingsOpenable.class);
      Preconditions.checkBuilderRequirement(verificationFlowFinishable, VerificationFlowFinishable.class);
      Preconditions.checkBuilderRequirement(identityViewModelFactory, ViewModelProvider.Factory.class);
      Preconditions.checkBuilderRequirement(fallbackUrlLauncher, FallbackUrlLauncher.class);
      // The parent component reference goes along with the values, so the subcomponent can reach
      // the parent's shared providers.
      return new IdentityActivitySubcomponentImpl(identityActivityFallbackComponentImpl, args, cameraPermissionEnsureable, appSettingsOpenable, verificationFlowFinishable, identityViewModelFactory, fallbackUrlLauncher);
    }
  }

  /**
   * Holds the providers scoped to one subcomponent, and reads shared objects straight from the
   * parent's fields.
   */
  private static final class IdentityActivitySubcomponentImpl implements IdentityActivitySubcomponent {
    private final IdentityActivityFallbackComponentImpl identityActivityFallbackComponentImpl;

    private final IdentityVerificationSheetContract.Args args;

    private final IdentityActivitySubcomponentImpl identityActivitySubcomponentImpl = this;

    private Provider<IdentityVerificationSheetContract.Args> argsProvider;

    private Provider<IdentityAnalyticsRequestFactory> identityAnalyticsRequestFactoryProvider;

    private Provider<FPSTracker> fPSTrackerProvider;

    private Provider<ScreenTracker> screenTrackerProvider;

    private IdentityActivitySubcomponentImpl(
        IdentityActivityFallbackComponentImpl identityActivityFallbackComponentImpl,
        IdentityVerificationSheetContract.Args argsParam,
        CameraPermissionEnsureable cameraPermissionEnsureable,
        AppSettingsOpenable appSettingsOpenable,
        VerificationFlowFinishable verificationFlowFinishable,
        ViewModelProvider.Factory identityViewModelFactory,
        FallbackUrlLauncher fallbackUrlLauncher) {
      this.identityActivityFallbackComponentImpl = identityActivityFallbackComponentImpl;
      this.args = argsParam;


      // Must run in the constructor, since the getters below read provider fields that stay null
      // until this call.
      initialize(argsParam, cameraPermissionEnsureable, appSettingsOpenable, verificationFlowFinishable, identityViewModelFactory, fallbackUrlLauncher);

    }

    /**
     * Builds a new tracker on every call. It uses this subcomponent's single analytics factory and
     * the parent's single repository.
     */
    private ModelPerformanceTracker modelPerformanceTracker() {
      return new ModelPerformanceTracker(identityAnalyticsRequestFactoryProvider.get(), identityActivityFallbackComponentImpl.bindRepositoryProvider.get());
    }

    /**
     * Builds a new detector on every call from the parent's Context.
     */
    private LaplacianBlurDetector laplacianBlurDetector() {
      return new LaplacianBlurDetector(identityActivityFallbackComponentImpl.context);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final IdentityVerificationSheetContract.Args argsParam,
        final CameraPermissionEnsureable cameraPermissionEnsureable,
        final AppSettingsOpenable appSettingsOpenable,
        final VerificationFlowFinishable verificationFlowFinishable,
        final ViewModelProvider.Factory identityViewModelFactory,
        final FallbackUrlLauncher fallbackUrlLauncher) {
      // Wraps args as a provider so the analytics factory can depend on it. Every get() returns
      // the same args object.
      this.argsProvider = InstanceFactory.create(argsParam);
      // Memoized per subcomponent. Two subcomponents from one parent each get their own analytics
      // factory, while both trackers in a single subcomponent share one.
      this.identityAnalyticsRequestFactoryProvider = DoubleCheck.provider(IdentityAnalyticsRequestFactory_Factory.create(identityActivityFallbackComponentImpl.contextProvider, argsProvider));
      // The FPS tracker and the screen tracker below are each built at most once per subcomponent.
      // Both rest on the same analytics factory and the parent's repository.
      this.fPSTrackerProvider = DoubleCheck.provider(FPSTracker_Factory.create(identityAnalyticsRequestFactoryProvider, identityActivityFallbackComponentImpl.bindRepositoryProvider));
      this.screenTrackerProvider = DoubleCheck.provider(ScreenTracker_Factory.create(identityAnalyticsRequestFactoryProvider, identityActivityFallbackComponentImpl.bindRepositoryProvider));
    }

    @Override
    public IdentityScanViewModel.IdentityScanViewModelFactory getIdentityScanViewModelFactory() {
      return new IdentityScanViewModel.IdentityScanViewModelFactory(identityActivityFallbackComponentImpl.context, modelPerformanceTracker(), laplacianBlurDetector(), identityActivityFallbackComponentImpl.provideUIContextProvider.get());
    }

    @Override
    public IdentityRepository getIdentityRepository() {
      return identityActivityFallbackComponentImpl.bindRepositoryProvider.get();
    }

    @Override
    public IdentityModelFetcher getIdentityModelFetcher() {
      return identityActivityFallbackComponentImpl.bindIDDetectorFetcherProvider.get();
    }

    @Override
    public IdentityIO getIdentityIO() {
      return identityActivityFallbackComponentImpl.bindIdentityIOProvider.get();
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

    @Override
    public IdentityVerificationSheetContract.Args getVerificationArgs() {
      return args;
    }

    @Override
    public IdentityImageHandler getIdentityImageHandler() {
      return new IdentityImageHandler(identityActivityFallbackComponentImpl.bindIdentityIOProvider.get());
    }

    @Override
    public AddressRepository getAddressRepository() {
      return new AddressRepository(identityActivityFallbackComponentImpl.provideResourcesProvider.get(), identityActivityFallbackComponentImpl.provideWorkContextProvider.get());
    }

    @Override
    public InterpreterInitializer getTfLiteInitializer() {
      return identityActivityFallbackComponentImpl.provideInterpreterInitializerProvider.get();
    }
  }
}
