/*
 * Turns resource ids and error kinds into text through the Context it is given. getString, format
 * and getStringArray2 catch any exception, send it to ErrorReporter.Companion.impl, and fall back
 * to "" or an empty array; getInt and getResId catch nothing. describe maps an error kind to a
 * message by its ordinal and reads the text with getString.
 */
package unnamed;

import android.content.Context;

import java.util.Arrays;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import telsanix.global_sev.R;

public final class ResourceStrings extends ResourcesManager {
   public final Context c;

   public ResourceStrings(Context c) {

      Intrinsics.checkNotNullParameter(c, "c");
      this.c = c;
   }

   @Override public String describe(ErrorKind error) {

      Intrinsics.checkNotNullParameter(error, "error");
      // The mapping follows the enum's declaration order: ordinal 0 gives
      // error_no_internet_connection, 2 gives error_server_connection_lost and 6 gives
      // error_bad_request, so reordering ErrorKind's constants changes the text shown.
      int ordinal = error.ordinal();
      int i = 0;
      if (ordinal == 0) {
         i = R.string.error_no_internet_connection;
      } else if (ordinal == 1) {
         i = R.string.error_got_unexpected_error;
      } else if (ordinal == 2) {
         i = R.string.error_server_connection_lost;
      } else if (ordinal == 3) {
         i = R.string.error_server_interaction;
      } else if (ordinal == 4) {
         i = R.string.error_authentication_error;
      } else if (ordinal == 5) {
         i = R.string.error_could_not_get_server_response;
      } else if (ordinal == 6) {
         i = R.string.error_bad_request;
      } else {
         // An ordinal of 7 or more throws NoWhenBranchMatchedException instead of returning text.
         throw new NoWhenBranchMatchedException();
      }
      return getString(i);
   }

   @Override public String[] getStringArray2(int resId) {
      String[] strArr;
      try {
         String[] stringArray = c.getResources().getStringArray(resId);
         Intrinsics.checkNotNullExpressionValue(stringArray, "c.resources.getStringArray(resId)");
         strArr = stringArray;
      } catch (Exception e) {
         int ignored = ErrorReporter.DEFAULT;
         ErrorReporter reporter = ErrorReporter.Companion.impl;
         // If no reporter has been set, this throws UninitializedPropertyAccessException, and the
         // caller gets that exception instead of the fallback value; the throw null below is never
         // reached.
         if (reporter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("impl");
            throw null;
         }
         reporter.report(e);
         strArr = new String[0];
      }
      return strArr;
   }

   @Override public String format(int resId, Object... args) {

      Intrinsics.checkNotNullParameter(args, "args");
      try {
         // The arguments are copied into a new array before being spread into the format call.
         String string = c.getString(resId, Arrays.copyOf(args, args.length));
         Intrinsics.checkNotNullExpressionValue(string, "c.getString(resId, *args)");
         return string;
      } catch (Exception e) {
         int ignored = ErrorReporter.DEFAULT;
         ErrorReporter reporter = ErrorReporter.Companion.impl;
         if (reporter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("impl");
            throw null;
         }
         reporter.report(e);
         // A failed lookup or format returns "", so callers cannot tell a failure from an empty
         // string.
         return "";
      }
   }

   @Override public String getString(int resId) {
      try {
         String string = c.getString(resId);
         Intrinsics.checkNotNullExpressionValue(string, "c.getString(resId)");
         return string;
      } catch (Exception e) {
         int ignored = ErrorReporter.DEFAULT;
         ErrorReporter reporter = ErrorReporter.Companion.impl;
         if (reporter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("impl");
            throw null;
         }
         reporter.report(e);
         return "";
      }
   }

   @Override public int getInt(int resId) {
      // Not wrapped, so a missing id reaches the caller as Resources.NotFoundException.
      return c.getResources().getInteger(resId);
   }

   @Override public int getResId(String classRStringName) {
      Intrinsics.checkNotNullParameter(classRStringName, "classRStringName");
      // Looks the name up among the app package's string resources; getIdentifier returns 0 when
      // there is no such resource, and a name such as "error_bad_request" yields the id of
      // R.string.error_bad_request.
      return c.getResources().getIdentifier(classRStringName, "string", c.getPackageName());
   }
}
