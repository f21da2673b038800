package com.dranetec.sdk.android.dependency

import android.content.Context
import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.runtime.callSystemApi
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.AndroidSystemApi
import com.dranetec.sdk.android.types.ClassName
import com.dranetec.sdk.android.types.ServiceName
import com.dranetec.sdk.android.types.toHtString

// Loads a system service by name and checks that it has the expected type T.
internal inline fun <reified T> getSystemService(
    serviceName: String
): (Context) -> Result<T, AndroidError> = { context ->
    callSystemApi(
        AndroidSystemApi.GetSystemService(
            ServiceName(serviceName.toHtString())
        ), { context.getSystemService(serviceName) }
    ).flatMap { service ->
        when (service) {
            is T -> Result.Success(service)
            else -> Result.Failure(
                AndroidError.WrongSystemServiceType(
                    serviceName = ServiceName(serviceName.toHtString()),
                    className = ClassName(service.javaClass.name.toHtString())
                )
            )
        }
    }
}
