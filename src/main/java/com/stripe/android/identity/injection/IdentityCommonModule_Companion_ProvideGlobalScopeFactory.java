/*
 * Supplies a CoroutineScope to Dagger from the companion provider method and throws if that method
 * returns null; get() and the static method give the same result.
 */
package com.stripe.android.identity.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class IdentityCommonModule_Companion_ProvideGlobalScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return provideGlobalScope();
  }

  public static IdentityCommonModule_Companion_ProvideGlobalScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope provideGlobalScope() {
    return Preconditions.checkNotNullFromProvides(IdentityCommonModule.Companion.provideGlobalScope());
  }

  // The JVM initialises this holder only when create() first reads INSTANCE, so the stateless
  // singleton is built lazily and without locking.
  private static final class InstanceHolder {
    static final IdentityCommonModule_Companion_ProvideGlobalScopeFactory INSTANCE = new IdentityCommonModule_Companion_ProvideGlobalScopeFactory();
  }
}
