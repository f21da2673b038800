// Stand-in for Stripe's identity verification SDK (not served here): an identity verification service
// can't be had, so the sheet verifies no one. present() reports Canceled; it never reports Completed.
package com.stripe.android.identity

import android.net.Uri
import androidx.activity.ComponentActivity

class IdentityVerificationSheet private constructor(
    val configuration: Configuration,
    private val identityVerificationCallback: IdentityVerificationCallback,
) {
    fun present(verificationSessionId: String, ephemeralKeySecret: String) {
        // Reports Canceled at once, unlike Stripe's sheet, which first runs a verification flow.
        identityVerificationCallback.onVerificationFlowResult(VerificationFlowResult.Canceled)
    }

    class Configuration(val brandLogo: Uri)

    sealed class VerificationFlowResult {
        object Completed : VerificationFlowResult()
        object Canceled : VerificationFlowResult()
        class Failed(val throwable: Throwable) : VerificationFlowResult()
    }

    fun interface IdentityVerificationCallback {
        fun onVerificationFlowResult(verificationFlowResult: VerificationFlowResult)
    }

    companion object {
        fun create(
            from: ComponentActivity,
            configuration: Configuration,
            identityVerificationCallback: IdentityVerificationCallback,
        ) = IdentityVerificationSheet(configuration, identityVerificationCallback)
    }
}
