/*
 * Wraps single Android platform calls in static helpers that build locale lists, editor bounds and
 * translation request builders, read a compose view's autofill id, set editor hint locales, and
 * cast untyped objects to accessibility or autofill callback types. The methods share no state and
 * need no call order; each one except noOp forwards its arguments to one constructor, property or
 * cast and returns the result.
 */
package androidx.compose.material3.internal

import android.os.LocaleList
import android.view.accessibility.AccessibilityManager
import android.view.autofill.AutofillId
import android.view.autofill.AutofillManager
import android.view.inputmethod.EditorBoundsInfo
import android.view.inputmethod.EditorInfo
import android.view.translation.ViewTranslationRequest
import androidx.compose.ui.platform.AndroidComposeView
import java.util.Locale

object ListenerExternalSyntheticApiModelOutline0 {
  @JvmStatic
  public fun createLocaleList(vararg locales: Locale): LocaleList {
    // The spread passes the locales on in the order the caller gave them.
    return LocaleList(*locales)
  }

  @JvmStatic
  public fun asAccessibilityStateChangeListener(listener: Any): AccessibilityManager.AccessibilityServicesStateChangeListener {
    // An unchecked cast that throws ClassCastException when listener is not a services state
    // change listener; callers must pass that exact listener type.
    return listener as AccessibilityManager.AccessibilityServicesStateChangeListener
  }

  @JvmStatic
  public fun getAutofillId(view: AndroidComposeView): AutofillId? {
    // The nullable return lets a view without an autofill id yield null to the caller.
    return view.autofillId
  }

  @JvmStatic
  public fun asAutofillCallback(callback: Any): AutofillManager.AutofillCallback {
    // Like the accessibility cast, this throws ClassCastException unless callback is an
    // AutofillCallback.
    return callback as AutofillManager.AutofillCallback
  }

  @JvmStatic
  public fun createEditorBoundsInfoBuilder(): EditorBoundsInfo.Builder {
    return EditorBoundsInfo.Builder()
  }

  @JvmStatic
  public fun createViewTranslationRequestBuilder(id: AutofillId, virtualChildId: Long):
      ViewTranslationRequest.Builder {
    return ViewTranslationRequest.Builder(id, virtualChildId)
  }

  @JvmStatic
  public fun noOp() {
  }

  @JvmStatic
  public fun setHintLocales(info: EditorInfo, hintLocales: LocaleList) {
    // This replaces any hint locales already set on info.
    info.hintLocales = hintLocales
  }
}
