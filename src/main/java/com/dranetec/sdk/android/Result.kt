/*
 * Holds either a success value or a failure value, and offers transforms that change one side
 * while rebuilding the other unchanged. Both type parameters are covariant, so a Result of a
 * subtype can be used where a Result of its supertype is expected.
 */
package com.dranetec.sdk.android

sealed class Result<out SuccessType, out FailureType> {
    data class Success<out S, out F>(val success: S) : Result<S, F>()
    data class Failure<out S, out F>(val failure: F) : Result<S, F>()
    
    fun <NewSuccess> map(onSuccess: (SuccessType) -> NewSuccess): Result<NewSuccess, FailureType> {
        return when (this) {
            is Success -> Success(onSuccess(success))
            is Failure -> Failure(failure)
        }
    }

    fun <NewSuccess> flatMap(onSuccess: (SuccessType) -> Result<NewSuccess, @UnsafeVariance FailureType>): Result<NewSuccess, FailureType> {
        return when (this) {
            is Success -> onSuccess(success)
            is Failure -> Failure(failure)
        }
    }

    fun <NewFailure> mapFailure(onFailure: (FailureType) -> NewFailure): Result<SuccessType, NewFailure> {
        return when (this) {
            is Success -> Success(success)
            is Failure -> Failure(onFailure(failure))
        }
    }

}
