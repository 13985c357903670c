package com.solraria.contidriveeurope;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.solraria.contidriveeurope";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 203000306;
  public static final String VERSION_NAME = "2.3.0-1dd2a9b";
  public static final String APP_BASE_URL = "https://app.vendor.example/";
  public static final String BASE_URL = "https://www.vendor.example/eu/";
  public static final String PATH_IMPRINT = "/Aftermarket/General-Information/Imprint";
  public static final String PATH_CONTACT = "/Aftermarket/General-Information/Contact";
}
