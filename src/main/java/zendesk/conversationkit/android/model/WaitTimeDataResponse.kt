package zendesk.conversationkit.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * [WaitTimeDataResponse] represents the wait time info result
 *
 */
@Serializable
data class WaitTimeDataResponse(
    @SerialName("data") val waitTimeData: WaitTimeData
)
