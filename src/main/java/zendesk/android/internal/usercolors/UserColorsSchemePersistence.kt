/*
 * Pairs optional light and dark color sets into one serializable scheme.
 */
package zendesk.android.internal.usercolors

import kotlinx.serialization.Serializable

@Serializable
internal data class UserColorsSchemePersistence(
    val light: UserColorsPersistence?,
    val dark: UserColorsPersistence?,
)
