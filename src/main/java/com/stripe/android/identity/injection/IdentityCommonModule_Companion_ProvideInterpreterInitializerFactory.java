/*
 * Supplies the InterpreterInitializer binding from IdentityCommonModule's companion through one
 * shared factory object, whose get rejects a null result.
 */
package com.stripe.android.identity.injection;

import com.stripe.android.mlcore.base.InterpreterInitializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IdentityCommonModule_Companion_ProvideInterpreterInitializerFactory implements Factory<InterpreterInitializer> {
  @Override
  public InterpreterInitializer get() {
    return provideInterpreterInitializer();
  }

  /**
   * Returns the same holder instance every time; the factory has no fields, so one object serves
   * every caller.
   */
  public static IdentityCommonModule_Companion_ProvideInterpreterInitializerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InterpreterInitializer provideInterpreterInitializer() {
    // Throws if the companion's provider returns null, so get never hands back null.
    return Preconditions.checkNotNullFromProvides(IdentityCommonModule.Companion.provideInterpreterInitializer());
  }

  /**
   * Java class initialization defers creating INSTANCE until create first touches this holder.
   */
  private static final class InstanceHolder {
    private static final IdentityCommonModule_Companion_ProvideInterpreterInitializerFactory INSTANCE = new IdentityCommonModule_Companion_ProvideInterpreterInitializerFactory();
  }
}
