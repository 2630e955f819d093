/*
 * Holds the app's custom permission names as string constants, so code can refer to them without
 * repeating the literals.
 */
package com.drarebex.senssuncloud;

public final class Manifest {
  public static final class permission {
    public static final java.lang.String C2D_MESSAGE="com.drarebex.senssuncloud.permission.C2D_MESSAGE";
    public static final java.lang.String MESSAGE="com.drarebex.senssuncloud.push.permission.MESSAGE";
    public static final java.lang.String MIPUSH_RECEIVE="com.drarebex.senssuncloud.permission.MIPUSH_RECEIVE";
  }
}
