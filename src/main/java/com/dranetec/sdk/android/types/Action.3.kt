package com.dranetec.sdk.android.types

// Nested action types, each carrying the identifiers and payload for one kind of request.
sealed class Action private constructor() : HTPrintable {

    data class AddGeotag(

        val externalCallId: ExternalCallId,
        val hTMapHTStringHTJson: HTMap<HTString, HTJson>
    ) : Action()

    /**
     * Same fields as AddGeotag plus a DraneTecLocation; a separate subclass lets the type alone
     * tell them apart.
     */
    data class AddGeotagExpectedLocation(

        val externalCallId: ExternalCallId,
        val hTMapHTStringHTJson: HTMap<HTString, HTJson>,
        val draneTecLocation: DraneTecLocation
    ) : Action()

    /**
     * All cancel actions share this shape, so only the subclass type says which subscription a
     * callbackId belongs to.
     */
    data class CancelLocate(

        val externalCallId: ExternalCallId,
        val callbackId: CallbackId
    ) : Action()

    data class CancelSubscriptionToErrors(

        val externalCallId: ExternalCallId,
        val callbackId: CallbackId
    ) : Action()

    data class CancelSubscriptionToIsAvailable(

        val externalCallId: ExternalCallId,
        val callbackId: CallbackId
    ) : Action()

    data class CancelSubscriptionToIsTracking(

        val externalCallId: ExternalCallId,
        val callbackId: CallbackId
    ) : Action()

    data class CancelSubscriptionToLocation(

        val externalCallId: ExternalCallId,
        val callbackId: CallbackId
    ) : Action()

}
