/**
 * Build configuration of the commons image library.
 */
package org.valdaza.mobile.commons.image;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "org.valdaza.mobile.commons.image";
  public static final String BUILD_TYPE = "release";
  // Base url of the image server (IIIF): base/{id}/{region}/{size}/0/default.{format}; the system property
  // "ldssa.server.image" when set
  public static final String IMAGE_BASE_URL = System.getProperty("ldssa.server.image", "https://images.example/imgs");
}
