/*
 * Builds SelfieScanViewModelFactory objects for Dagger from the same five dependency types as the
 * document scan factory. Each constructor argument is a provider, and get() resolves all five and
 * hands them to newInstance, which invokes the factory's constructor. One create overload wraps
 * javax.inject providers, and the other takes Dagger providers as they are. No instance is kept,
 * so every get() produces a fresh factory object.
 */
package com.stripe.android.identity.viewmodel;

import com.stripe.android.identity.VerificationFlowFinishable;
import com.stripe.android.identity.analytics.FPSTracker;
import com.stripe.android.identity.analytics.IdentityAnalyticsRequestFactory;
import com.stripe.android.identity.analytics.ModelPerformanceTracker;
import com.stripe.android.identity.states.LaplacianBlurDetector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class SelfieScanViewModel_SelfieScanViewModelFactory_Factory implements Factory<SelfieScanViewModel.SelfieScanViewModelFactory> {
  // Holding providers defers each dependency lookup until get() runs; the provider, not this
  // class, decides whether the same object comes back each time.
  private final Provider<VerificationFlowFinishable> verificationFlowFinishableProvider;

  private final Provider<ModelPerformanceTracker> modelPerformanceTrackerProvider;

  private final Provider<LaplacianBlurDetector> laplacianBlurDetectorProvider;

  private final Provider<FPSTracker> fpsTrackerProvider;

  private final Provider<IdentityAnalyticsRequestFactory> identityAnalyticsRequestFactoryProvider;

  public SelfieScanViewModel_SelfieScanViewModelFactory_Factory(
      Provider<VerificationFlowFinishable> verificationFlowFinishableProvider,
      Provider<ModelPerformanceTracker> modelPerformanceTrackerProvider,
      Provider<LaplacianBlurDetector> laplacianBlurDetectorProvider,
      Provider<FPSTracker> fpsTrackerProvider,
      Provider<IdentityAnalyticsRequestFactory> identityAnalyticsRequestFactoryProvider) {
    this.verificationFlowFinishableProvider = verificationFlowFinishableProvider;
    this.modelPerformanceTrackerProvider = modelPerformanceTrackerProvider;
    this.laplacianBlurDetectorProvider = laplacianBlurDetectorProvider;
    this.fpsTrackerProvider = fpsTrackerProvider;
    this.identityAnalyticsRequestFactoryProvider = identityAnalyticsRequestFactoryProvider;
  }

  @Override
  public SelfieScanViewModel.SelfieScanViewModelFactory get() {
    // The providers are called left to right in parameter order, once each per get(); an exception
    // from any provider aborts the call before the remaining ones are asked.
    return newInstance(verificationFlowFinishableProvider.get(), modelPerformanceTrackerProvider.get(), laplacianBlurDetectorProvider.get(), fpsTrackerProvider.get(), identityAnalyticsRequestFactoryProvider.get());
  }

  public static SelfieScanViewModel_SelfieScanViewModelFactory_Factory create(
      javax.inject.Provider<VerificationFlowFinishable> verificationFlowFinishableProvider,
      javax.inject.Provider<ModelPerformanceTracker> modelPerformanceTrackerProvider,
      javax.inject.Provider<LaplacianBlurDetector> laplacianBlurDetectorProvider,
      javax.inject.Provider<FPSTracker> fpsTrackerProvider,
      javax.inject.Provider<IdentityAnalyticsRequestFactory> identityAnalyticsRequestFactoryProvider) {
    // Each javax.inject provider is converted with Providers.asDaggerProvider so it can be stored
    // in the Dagger Provider fields; the order must match the constructor.
    return new SelfieScanViewModel_SelfieScanViewModelFactory_Factory(Providers.asDaggerProvider(verificationFlowFinishableProvider), Providers.asDaggerProvider(modelPerformanceTrackerProvider), Providers.asDaggerProvider(laplacianBlurDetectorProvider), Providers.asDaggerProvider(fpsTrackerProvider), Providers.asDaggerProvider(identityAnalyticsRequestFactoryProvider));
  }

  // Dagger providers are passed to the constructor unchanged.
  public static SelfieScanViewModel_SelfieScanViewModelFactory_Factory create(
      Provider<VerificationFlowFinishable> verificationFlowFinishableProvider,
      Provider<ModelPerformanceTracker> modelPerformanceTrackerProvider,
      Provider<LaplacianBlurDetector> laplacianBlurDetectorProvider,
      Provider<FPSTracker> fpsTrackerProvider,
      Provider<IdentityAnalyticsRequestFactory> identityAnalyticsRequestFactoryProvider) {
    return new SelfieScanViewModel_SelfieScanViewModelFactory_Factory(verificationFlowFinishableProvider, modelPerformanceTrackerProvider, laplacianBlurDetectorProvider, fpsTrackerProvider, identityAnalyticsRequestFactoryProvider);
  }

  // Static entry point for callers holding ready dependency values; it forwards them in the same
  // order to the public constructor without checks.
  public static SelfieScanViewModel.SelfieScanViewModelFactory newInstance(
      VerificationFlowFinishable verificationFlowFinishable,
      ModelPerformanceTracker modelPerformanceTracker,
      LaplacianBlurDetector laplacianBlurDetector, FPSTracker fpsTracker,
      IdentityAnalyticsRequestFactory identityAnalyticsRequestFactory) {
    return new SelfieScanViewModel.SelfieScanViewModelFactory(verificationFlowFinishable, modelPerformanceTracker, laplacianBlurDetector, fpsTracker, identityAnalyticsRequestFactory);
  }
}
