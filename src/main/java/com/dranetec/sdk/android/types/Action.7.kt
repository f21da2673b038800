package com.dranetec.sdk.android.types

/**
 * Sealed, so every action is declared in this file and a when over Action can be exhaustive;
 * adding a subclass makes each such when handle it.
 */
sealed class Action : HTPrintable {

    /**
     * Each Completed action pairs its result with the internal call id it was created for.
     */
    data class GetPowerManagerStatusCompleted(
        val androidShellGetPowerManagerStatusInternalCallId: AndroidShellGetPowerManagerStatusInternalCallId,
        val hTResultAndroidPowerManagerStatusAndroidError: HTResult<AndroidPowerManagerStatus, AndroidError>
    ) : Action()

    data class GetPreRustSdkStateCompleted(
        val androidShellGetPreRustSdkStateInternalCallId: AndroidShellGetPreRustSdkStateInternalCallId,
        val preRustSdkState: PreRustSdkState
    ) : Action()

    data class GetPushTokenCompleted(
        val androidShellGetPushTokenInternalCallId: AndroidShellGetPushTokenInternalCallId,
        val pluginResponseHTOptionalHTString: PluginResponse<HTOptional<HTString>>
    ) : Action()

    data class GetSystemFeaturesCompleted(
        val androidShellGetSystemFeaturesInternalCallId: AndroidShellGetSystemFeaturesInternalCallId,
        val hTResultHTListFeatureInfoAndroidError: HTResult<HTList<FeatureInfo>, AndroidError>
    ) : Action()

    data class InitFinished(
        val hTResultHTUnitAndroidError: HTResult<HTUnit, AndroidError>
    ) : Action()

    data class Locate(
        val externalCallId: ExternalCallId,
        val callbackId: CallbackId
    ) : Action()
}
