package com.dranetec.sdk.android.push.firebase;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.dranetec.sdk.android.push.firebase";
  public static final String BUILD_TYPE = "release";
  public static final String PLUGIN_METADATA = "{\"firebase_messaging_version\":\"23.1.1\"}";
  public static final String VERSION_NAME = "7.4.3";
  public static final String MAVEN_ARTIFACT_ID = "push-service-firebase";
}
