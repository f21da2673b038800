/*
 * Builds DocumentScanViewModelFactory objects for Dagger from five dependencies. The constructor
 * stores one provider per dependency, and get() pulls a value from each and passes them to
 * newInstance, which calls the factory's constructor. The two create overloads accept either
 * javax.inject or Dagger providers, wrapping the former first. Nothing is cached here, so each
 * get() call yields a new factory object.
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
public final class DocumentScanViewModel_DocumentScanViewModelFactory_Factory implements Factory<DocumentScanViewModel.DocumentScanViewModelFactory> {
  // Providers are kept instead of values so the dependencies are requested only when get() builds
  // a product; whether repeated requests return one shared object is up to each provider.
  private final Provider<VerificationFlowFinishable> verificationFlowFinishableProvider;

  private final Provider<ModelPerformanceTracker> modelPerformanceTrackerProvider;

  private final Provider<LaplacianBlurDetector> laplacianBlurDetectorProvider;

  private final Provider<FPSTracker> fpsTrackerProvider;

  private final Provider<IdentityAnalyticsRequestFactory> identityAnalyticsRequestFactoryProvider;

  public DocumentScanViewModel_DocumentScanViewModelFactory_Factory(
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
  public DocumentScanViewModel.DocumentScanViewModelFactory get() {
    // Java evaluates arguments left to right, so the providers are asked in constructor order,
    // from the finishable through to the analytics factory; if one throws, the later providers are
    // never called and no factory is built.
    return newInstance(verificationFlowFinishableProvider.get(), modelPerformanceTrackerProvider.get(), laplacianBlurDetectorProvider.get(), fpsTrackerProvider.get(), identityAnalyticsRequestFactoryProvider.get());
  }

  public static DocumentScanViewModel_DocumentScanViewModelFactory_Factory create(
      javax.inject.Provider<VerificationFlowFinishable> verificationFlowFinishableProvider,
      javax.inject.Provider<ModelPerformanceTracker> modelPerformanceTrackerProvider,
      javax.inject.Provider<LaplacianBlurDetector> laplacianBlurDetectorProvider,
      javax.inject.Provider<FPSTracker> fpsTrackerProvider,
      javax.inject.Provider<IdentityAnalyticsRequestFactory> identityAnalyticsRequestFactoryProvider) {
    // Providers.asDaggerProvider wraps each javax.inject provider to fit the Dagger Provider
    // fields; the arguments must stay in the order of the constructor's five parameters.
    return new DocumentScanViewModel_DocumentScanViewModelFactory_Factory(Providers.asDaggerProvider(verificationFlowFinishableProvider), Providers.asDaggerProvider(modelPerformanceTrackerProvider), Providers.asDaggerProvider(laplacianBlurDetectorProvider), Providers.asDaggerProvider(fpsTrackerProvider), Providers.asDaggerProvider(identityAnalyticsRequestFactoryProvider));
  }

  // Takes Dagger providers directly and stores them without wrapping.
  public static DocumentScanViewModel_DocumentScanViewModelFactory_Factory create(
      Provider<VerificationFlowFinishable> verificationFlowFinishableProvider,
      Provider<ModelPerformanceTracker> modelPerformanceTrackerProvider,
      Provider<LaplacianBlurDetector> laplacianBlurDetectorProvider,
      Provider<FPSTracker> fpsTrackerProvider,
      Provider<IdentityAnalyticsRequestFactory> identityAnalyticsRequestFactoryProvider) {
    return new DocumentScanViewModel_DocumentScanViewModelFactory_Factory(verificationFlowFinishableProvider, modelPerformanceTrackerProvider, laplacianBlurDetectorProvider, fpsTrackerProvider, identityAnalyticsRequestFactoryProvider);
  }

  // Static, so a caller that already holds the five values can build the factory without any
  // providers; the arguments pass straight through, in the same order, to the public constructor.
  public static DocumentScanViewModel.DocumentScanViewModelFactory newInstance(
      VerificationFlowFinishable verificationFlowFinishable,
      ModelPerformanceTracker modelPerformanceTracker,
      LaplacianBlurDetector laplacianBlurDetector, FPSTracker fpsTracker,
      IdentityAnalyticsRequestFactory identityAnalyticsRequestFactory) {
    return new DocumentScanViewModel.DocumentScanViewModelFactory(verificationFlowFinishable, modelPerformanceTracker, laplacianBlurDetector, fpsTracker, identityAnalyticsRequestFactory);
  }
}
