/*
 * Serializable holder of three nullable integer colors; any may be absent.
 */
package zendesk.android.internal.usercolors

import kotlinx.serialization.Serializable

@Serializable
internal data class UserColorsPersistence(
    val onMessage: Int?,
    val onAction: Int?,
    val onPrimary: Int?,
)
