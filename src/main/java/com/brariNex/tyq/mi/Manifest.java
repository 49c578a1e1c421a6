/*
 * Exposes a single permission name as a string constant under a nested permission class.
 */
package com.brariNex.tyq.mi;

public final class Manifest {
  public static final class permission {
    public static final String TT_PANGOLIN = "com.brariNex.tyq.mi.openadsdk.permission.TT_PANGOLIN";
  }
}
