package com.tencent.tmgp.raldador.blademaster;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    /**
     * Full name of the app's custom permission, prefixed by its package.
     */
    public static final String TT_PANGOLIN = "com.yiduo.blademaster.vivo.openadsdk.permission.TT_PANGOLIN";
  }
}
