package com.dranetec.sdk.android.types

/**
 * Closed set of effects; a `when` over an Effect without `else` must list every subclass, so
 * adding one breaks such call sites at compile time.
 */
sealed class Effect : HTPrintable {
    /**
     * Private constructors mean these can only be built inside each class, e.g. from a companion;
     * data class copy still exposes the constructor's values.
     */
    data class SubscribeToIsTrackingCompleted private constructor(val externalCallId: ExternalCallId): Effect()
    data class SubscribeToIsAvailableCompleted private constructor(val externalCallId: ExternalCallId): Effect()
    data class SubscribeToGPSProviderAvailability private constructor(val androidShellSubscribeToGpsProviderAvailabilityInternalCallId: AndroidShellSubscribeToGpsProviderAvailabilityInternalCallId): Effect()
    data class SubscribeToIsAvailableValue private constructor(val callbackId: CallbackId,val androidShellSubscribeToIsAvailableValueInternalCallId: AndroidShellSubscribeToIsAvailableValueInternalCallId,val callbackExecutionThread: CallbackExecutionThread,val hTBoolean: HTBoolean): Effect()
    data class SubscribeToErrorsValue private constructor(val callbackId: CallbackId,val androidShellSubscribeToErrorsValueInternalCallId: AndroidShellSubscribeToErrorsValueInternalCallId,val callbackExecutionThread: CallbackExecutionThread,val hTSetDraneTecError: HTSet<DraneTecError>): Effect()
}
