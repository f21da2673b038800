/*
 * Reports the outcome of initialization by converting the given result with toHtResult and passing
 * an InitFinished action to the handler.
 */
package com.dranetec.sdk.android.runtime

import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.types.Action
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.toHtResult

fun reportInitializationFinished(
    result: Result<Any?, AndroidError>,
    handleAction: (Action) -> Result<Unit, AndroidError> =
        defaultReportInitializationFinishedHandleAction()
) {
    handleAction(Action.InitFinished(result.toHtResult()))
}
