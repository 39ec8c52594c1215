/*
 * Runs a native prediction on a text string and reports true when the returned label is anything
 * but "none". If FensaTix.isCrashed reports this instance, detect answers false. Any throwable
 * raised along the way also makes it answer false, after recording the throwable through FensaTix.
 */
package security.integrity;

import fensatix.FensaTix;
import model.NativeBridge;
import model.NativeTask;

public final class IntegrityDetector {

   public static boolean loaded;
   public static boolean initialized;
   public static final IntegrityDetector INSTANCE = new IntegrityDetector();

   public final boolean detect(String data) {
      if (FensaTix.isCrashed(this)) {
         return false;
      }
      boolean crashed;
      try {
         crashed = FensaTix.isCrashed(this);
      } catch (Throwable t) {
         FensaTix.recordCrash(t, this);
         return false;
      }
      String label = null;
      if (!crashed) {
         try {
            // Zero-filled dense features; only the text is scored
            float[] dense = new float[30];
            for (int i = 0; i < 30; i++) {
               dense[i] = 0.0F;
            }
            // A single input row pairs the zero vector with the text; a null result array and a
            // null first label both count as "none".
            String[] results = NativeBridge.predict(NativeTask.MTML_INTEGRITY_DETECT, new float[][]{dense}, new String[]{data});
            if (results != null) {
               // An empty result array throws here and, through the catch below, yields false.
               label = results[0];
               if (label == null) {
                  label = "none";
               }
            } else {
               label = "none";
            }
         } catch (Throwable t) {
            try {
               FensaTix.recordCrash(t, this);
               // A failed prediction is no detection.
               return false;
            } catch (Throwable inner) {
               FensaTix.recordCrash(inner, this);
               return false;
            }
         }
      }
      try {
         // The label "none" gives false; any other label, such as one naming a detected kind,
         // gives true.
         return !"none".equals(label);
      } catch (Throwable t) {
         FensaTix.recordCrash(t, this);
         return false;
      }
   }
}
