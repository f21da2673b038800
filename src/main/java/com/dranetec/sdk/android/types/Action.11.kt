package com.dranetec.sdk.android.types

import com.google.gson.JsonObject
import com.google.gson.JsonSerializer

/**
 * Sealed, so the serializer's when can cover every variant. Each variant carries only the id of
 * the internal call it completes.
 */
sealed class Action: HTPrintable {

    companion object {
        /**
         * Writes a JSON object with exactly one property: the variant name as the key, and its
         * call id serialized through context as the value. For example,
         * {"UnsubscribeFromBatteryIntentsCompleted": <id>}. typeOfSrc is not used.
         */
        val asJsonSerializer: JsonSerializer<Action> = JsonSerializer { action, typeOfSrc, context ->
            return@JsonSerializer JsonObject().apply {
                // The trailing .let {} makes this when an expression, so the compiler requires a
                // branch for every Action subclass. A new subclass without a branch here fails to
                // compile instead of serializing to an empty object.
                when (action) {
                    is Action.UnsubscribeFromGPSProviderAvailabilityCompleted -> {
                        // Keys are string literals, so renaming a subclass does not change its
                        // JSON key.
                        add("UnsubscribeFromGPSProviderAvailabilityCompleted", context.serialize(action.androidShellUnsubscribeFromGpsProviderAvailaibiltyInternalCallId))
                    }
                    is Action.UnsubscribeFromBatteryIntentsCompleted -> {
                        add("UnsubscribeFromBatteryIntentsCompleted", context.serialize(action.androidShellUnsubscribeFromBatteryIntentsInternalCallId))
                    }
                    is Action.UnsubscribeFromLifecycleEventsCompleted -> {
                        add("UnsubscribeFromLifecycleEventsCompleted", context.serialize(action.androidShellUnsubscribeFromLifecycleInternalCallId))
                    }
                    is Action.RemoveSubscribeToIsTrackingCallbackCompleted -> {
                        add("RemoveSubscribeToIsTrackingCallbackCompleted", context.serialize(action.androidShellRemoveSubscribeToIsTrackingCallbackInternalCallId))
                    }
                    is Action.RemoveSubscribeToLocationCallbackCompleted -> {
                        add("RemoveSubscribeToLocationCallbackCompleted", context.serialize(action.androidShellRemoveSubscribeToLocationCallbackInternalCallId))
                    }
                    is Action.RemoveSubscribeToIsAvailableCallbackCompleted -> {
                        add("RemoveSubscribeToIsAvailableCallbackCompleted", context.serialize(action.androidShellRemoveSubscribeToIsAvailableCallbackInternalCallId))
                    }
                }.let {}
            }
        }
    }


    data class UnsubscribeFromGPSProviderAvailabilityCompleted(
        val androidShellUnsubscribeFromGpsProviderAvailaibiltyInternalCallId: AndroidShellUnsubscribeFromGpsProviderAvailaibiltyInternalCallId
    ): Action()

    data class UnsubscribeFromBatteryIntentsCompleted(
        val androidShellUnsubscribeFromBatteryIntentsInternalCallId: AndroidShellUnsubscribeFromBatteryIntentsInternalCallId
    ): Action()

    data class UnsubscribeFromLifecycleEventsCompleted(
        val androidShellUnsubscribeFromLifecycleInternalCallId: AndroidShellUnsubscribeFromLifecycleInternalCallId
    ): Action()

    data class RemoveSubscribeToIsTrackingCallbackCompleted(
        val androidShellRemoveSubscribeToIsTrackingCallbackInternalCallId: AndroidShellRemoveSubscribeToIsTrackingCallbackInternalCallId
    ): Action()

    data class RemoveSubscribeToLocationCallbackCompleted(
        val androidShellRemoveSubscribeToLocationCallbackInternalCallId: AndroidShellRemoveSubscribeToLocationCallbackInternalCallId
    ): Action()

    data class RemoveSubscribeToIsAvailableCallbackCompleted(
        val androidShellRemoveSubscribeToIsAvailableCallbackInternalCallId: AndroidShellRemoveSubscribeToIsAvailableCallbackInternalCallId
    ): Action()

}
