package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

/**
 * Describes each DraneTec's plugin metadata
 */
data class HTPluginInfo(
   /**
    * The id of the plugin
    */
   val pluginId: HTUUID,
   /**
    * The type of plugin and what info is present
    */
   val pluginType: PluginType,
   /**
    * The gradleArtifactId of dranetec plugin
    */
   val gradleArtifactId: HTString,
   /**
    * The gradleVersion of dranetec plugin
    */
   val gradleVersion: HTString,
   /**
    * Extra plugin metadata that doesn't fit into standard fields
    */
   val metadata: HTOptional<HTJson>
): HTPrintable {
   /**
    * Fields are written in declaration order and the parser reads them in the same order, so
    * reordering one side breaks decoding.
    */
   override fun print(buffer: ByteBuffer) {
      pluginId.print(buffer)
      pluginType.print(buffer)
      gradleArtifactId.print(buffer)
      gradleVersion.print(buffer)
      metadata.print(buffer)
   }

   /**
    * Must equal the bytes written by print, so it sums every field print writes.
    */
   override fun byteCount(): Int {
      return pluginId.byteCount() +
              pluginType.byteCount() +
              gradleArtifactId.byteCount() +
              gradleVersion.byteCount() +
              metadata.byteCount()
   }

   object Parser: com.dranetec.sdk.android.types.Parser<HTPluginInfo> {
      override fun parse(buffer: ByteBuffer): HTPluginInfo {
         return HTPluginInfo(
            pluginId = HTUUID.Parser.parse(buffer),
            pluginType = PluginType.Parser.parse(buffer),
            gradleArtifactId = HTString.Parser.parse(buffer),
            gradleVersion = HTString.Parser.parse(buffer),
            metadata = HTOptional.Parser<HTJson>(HTJson.Parser).parse(buffer)
         )
      }
   }
}
