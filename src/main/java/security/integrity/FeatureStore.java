/*
 * A static holder for a shared HashSet, created at class load, and an initialized flag.
 */
package security.integrity;

import java.util.HashSet;

public final class FeatureStore {
   public static boolean initialized;
   public static HashSet featureSet;
   public static final FeatureStore INSTANCE = new FeatureStore();

   static {
      featureSet = new HashSet();
   }
}
