package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

/**
 * Errors reported by the DraneTec Android SDK, serialized as a tag followed by the payload of the case.
 */
sealed class AndroidError : HTPrintable {
    /**
     * The SDK initialization failed.
     */
    object InitializationFailed : AndroidError()

    /**
     * Wraps the details of an exception raised while using the SDK.
     */
    data class Exception(val androidException: AndroidException) : AndroidError()

    /**
     * An Android system API returned no result.
     */
    data class NullResult(val androidSystemApi: AndroidSystemApi) : AndroidError()

    /**
     * A system service did not have the expected class.
     */
    data class WrongSystemServiceType(val serviceName: ServiceName, val className: ClassName) : AndroidError()

    /**
     * The notification channel with the given key does not exist.
     */
    data class NotificationChannelDoesNotExist(val hTString: HTString) : AndroidError()

    /**
     * There is no value stored for the given key.
     */
    data class NoValueForKey(val hTString: HTString) : AndroidError()

    /**
     * The Android API version does not support the requested feature.
     */
    data class ApiVersionNotSupported(val apiVersionError: ApiVersionError) : AndroidError()

    /**
     * Size in bytes of the encoded value: the tag's encoded size plus the sizes of the case's
     * fields, so it has to agree with print for every case.
     */
    override fun byteCount(): Int =
      when (this) {
        
        is InitializationFailed ->
          HTFlex(2).byteCount()
        
        is Exception ->
          HTFlex(1).byteCount() + androidException.byteCount()
        
        is NullResult ->
          HTFlex(4).byteCount() + androidSystemApi.byteCount()
        
        is WrongSystemServiceType ->
          HTFlex(5).byteCount() + serviceName.byteCount() + className.byteCount()
        
        is NotificationChannelDoesNotExist ->
          HTFlex(3).byteCount() + hTString.byteCount()
        
        is NoValueForKey ->
          HTFlex(6).byteCount() + hTString.byteCount()
        
        is ApiVersionNotSupported ->
          HTFlex(0).byteCount() + apiVersionError.byteCount()
        
      }
    
    /**
     * Writes the tag and then each field in declaration order. The tag numbers must stay equal to
     * those read by Parser, or a round trip yields a different case.
     */
    override fun print(buffer: ByteBuffer) {
      when (this) {
        
        is InitializationFailed ->
          HTFlex(2).print(buffer)
        
        is Exception -> {
          HTFlex(1).print(buffer)
          androidException.print(buffer)
        }
        
        is NullResult -> {
          HTFlex(4).print(buffer)
          androidSystemApi.print(buffer)
        }
        
        is WrongSystemServiceType -> {
          // The tag goes first so the reader can pick the case before reading any payload.
          HTFlex(5).print(buffer)
          serviceName.print(buffer)
          className.print(buffer)
        }
        
        is NotificationChannelDoesNotExist -> {
          HTFlex(3).print(buffer)
          hTString.print(buffer)
        }
        
        is NoValueForKey -> {
          HTFlex(6).print(buffer)
          hTString.print(buffer)
        }
        
        is ApiVersionNotSupported -> {
          HTFlex(0).print(buffer)
          apiVersionError.print(buffer)
        }
        
      }
    }

    /**
     * Reads a tag and then the fields of that case in the order print wrote them. An unknown tag
     * throws UnsupportedOperationException, and the buffer is left after the tag.
     */
    object Parser : com.dranetec.sdk.android.types.Parser<AndroidError> {
      override fun parse(buffer: ByteBuffer): AndroidError = 
        when (HTFlex.Parser.parse(buffer).value) {
          
          // InitializationFailed has no payload, so only the tag is consumed.
          2 ->
            InitializationFailed
          
          1 ->
            Exception(AndroidException.Parser.parse(buffer))
          
          4 ->
            NullResult(AndroidSystemApi.Parser.parse(buffer))
          
          // The argument order matters: the service name is read before the class name, as
          // printed.
          5 ->
            WrongSystemServiceType(ServiceName.Parser.parse(buffer), ClassName.Parser.parse(buffer))
          
          3 ->
            NotificationChannelDoesNotExist(HTString.Parser.parse(buffer))
          
          6 ->
            NoValueForKey(HTString.Parser.parse(buffer))
          
          0 ->
            ApiVersionNotSupported(ApiVersionError.Parser.parse(buffer))
          
          else -> throw UnsupportedOperationException("Unknown tag for AndroidError")
        }
      
    }

}
