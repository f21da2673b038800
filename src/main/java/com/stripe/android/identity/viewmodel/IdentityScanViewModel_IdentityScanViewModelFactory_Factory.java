/*
 * Supplies `IdentityScanViewModel.IdentityScanViewModelFactory` instances to Dagger from four
 * providers held since construction. Each `get()` resolves every provider once, in argument order,
 * and passes the values unchanged to the factory constructor through `newInstance`. `create` is
 * the static way to build this provider, and `newInstance` lets callers build the factory directly
 * from already-resolved values.
 */
package com.stripe.android.identity.viewmodel;

import android.content.Context;

import com.stripe.android.identity.analytics.ModelPerformanceTracker;
import com.stripe.android.identity.states.LaplacianBlurDetector;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class IdentityScanViewModel_IdentityScanViewModelFactory_Factory implements Factory<IdentityScanViewModel.IdentityScanViewModelFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<ModelPerformanceTracker> modelPerformanceTrackerProvider;

  private final Provider<LaplacianBlurDetector> laplacianBlurDetectorProvider;

  private final Provider<CoroutineContext> uiContextProvider;

  public IdentityScanViewModel_IdentityScanViewModelFactory_Factory(
      Provider<Context> contextProvider, Provider<ModelPerformanceTracker> modelPerformanceTrackerProvider,
      Provider<LaplacianBlurDetector> laplacianBlurDetectorProvider,
      Provider<CoroutineContext> uiContextProvider) {
    this.contextProvider = contextProvider;
    this.modelPerformanceTrackerProvider = modelPerformanceTrackerProvider;
    this.laplacianBlurDetectorProvider = laplacianBlurDetectorProvider;
    this.uiContextProvider = uiContextProvider;
  }

  @Override
  public IdentityScanViewModel.IdentityScanViewModelFactory get() {
    // Every call constructs a new factory; whether the context, tracker, blur detector and UI
    // coroutine context are shared across calls depends only on how the supplied providers are
    // scoped.
    return newInstance(contextProvider.get(), modelPerformanceTrackerProvider.get(), laplacianBlurDetectorProvider.get(), uiContextProvider.get());
  }

  public static IdentityScanViewModel_IdentityScanViewModelFactory_Factory create(
      Provider<Context> contextProvider, Provider<ModelPerformanceTracker> modelPerformanceTrackerProvider,
      Provider<LaplacianBlurDetector> laplacianBlurDetectorProvider,
      Provider<CoroutineContext> uiContextProvider) {
    return new IdentityScanViewModel_IdentityScanViewModelFactory_Factory(contextProvider, modelPerformanceTrackerProvider, laplacianBlurDetectorProvider, uiContextProvider);
  }

  /**
   * No null checks happen here, so arguments reach the factory constructor exactly as given.
   */
  public static IdentityScanViewModel.IdentityScanViewModelFactory newInstance(Context context,
      ModelPerformanceTracker modelPerformanceTracker,
      LaplacianBlurDetector laplacianBlurDetector, CoroutineContext uiContext) {
    return new IdentityScanViewModel.IdentityScanViewModelFactory(context, modelPerformanceTracker, laplacianBlurDetector, uiContext);
  }
}
