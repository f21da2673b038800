package com.dranetec.sdk.android.activity_service_google;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.dranetec.sdk.android.activity_service_google";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "7.11.0";
  public static final String MAVEN_ARTIFACT_ID = "activity-service-google";
  public static final String PLUGIN_METADATA = "{\"play_services_location_version\":\"21.0.1\"}";
}
