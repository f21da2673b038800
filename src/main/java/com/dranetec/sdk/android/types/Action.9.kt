package com.dranetec.sdk.android.types

import java.util.UUID

// Nested action types that carry a call identifier or a completed subscription
// value. Each nested type is a data class with a private constructor.
sealed class Action : HTPrintable {

    /**
     * The private constructor keeps instances from being built outside this class. As a data
     * class, two SetName actions are equal only when both the call id and the name are equal.
     */
    data class SetName private constructor(val externalCallId: ExternalCallId,
                                           val hTString: HTString) : Action()

    /**
     * Completion actions hold only an internal call id, so equal ids make equal actions.
     */
    data class SubscribeToBatteryIntentsCompleted private constructor (
        val androidShellSubscribeToBatteryIntentsInternalCallId: AndroidShellSubscribeToBatteryIntentsInternalCallId
    ) : Action()

    /**
     * Equal only when both the call id and the callback id match.
     */
    data class SubscribeToErrors private constructor(val externalCallId: ExternalCallId,
                                                     val callbackId: CallbackId) : Action()

    data class SubscribeToErrorsValueCompleted private constructor(val androidShellSubscribeToErrorsValueInternalCallId: AndroidShellSubscribeToErrorsValueInternalCallId) : Action()

    data class SubscribeToGPSProviderAvailabilityCompleted private constructor(val androidShellSubscribeToGpsProviderAvailabilityInternalCallId: AndroidShellSubscribeToGpsProviderAvailabilityInternalCallId) : Action()

    data class SubscribeToIsAvailable private constructor(val externalCallId: ExternalCallId,
                                                          val callbackId: CallbackId) : Action()

    data class SubscribeToIsAvailableValueCompleted private constructor(val androidShellSubscribeToIsAvailableValueInternalCallId: AndroidShellSubscribeToIsAvailableValueInternalCallId) : Action()

}
