package com.syleto.richnewmod.scaryhouse.grannyrich2k20;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = true;
}
