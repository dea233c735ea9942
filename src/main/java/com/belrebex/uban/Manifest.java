package com.belrebex.uban;

/**
 * Automatically generated file. DO NOT MODIFY
 *
 */
public final class Manifest {
  /**
   * Custom permission names are prefixed with the package id "com.belrebex.baasioc.zhenjiang", so
   * they must change with that id.
   */
  public static final class permission {
    public static final String MIPUSH_RECEIVE = "com.belrebex.baasioc.zhenjiang.permission.MIPUSH_RECEIVE";
    public static final String PROCESS_PUSH_MSG = "com.belrebex.baasioc.zhenjiang.permission.PROCESS_PUSH_MSG";
    public static final String PUSH_PROVIDER = "com.belrebex.baasioc.zhenjiang.permission.PUSH_PROVIDER";
    public static final String PUSH_WRITE_PROVIDER = "com.belrebex.baasioc.zhenjiang.permission.PUSH_WRITE_PROVIDER";
  }
}
