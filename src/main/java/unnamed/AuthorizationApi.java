/*
 * Contract for authorization: Continuation-taking methods check a value, request authorization or
 * check a user for a firm, each yielding an Outcome of Boolean or IError, while two Subjects
 * stream auth state and status.
 */
package unnamed;

import io.reactivex.subjects.Subject;
import kotlin.coroutines.Continuation;

public interface AuthorizationApi {
   int DEFAULT_VALUE = initDefaultValue();

   /**
    * The same value under the name the DI component reads.
    */
   int TYPE = DEFAULT_VALUE;

   /**
    * Returns 0, so DEFAULT_VALUE and TYPE are both 0.
    */
   static int initDefaultValue() {
      return 0;
   }

   Object checkAuthorization(String value, Continuation<? super Outcome<Boolean, IError>> continuation);

   Subject<Boolean> observeAuthState();

   Subject<AuthorizationApi.AuthorizationStatus> observeAuthorized();

   Object requestAuthorization(Continuation<? super Outcome<Boolean, IError>> continuation);

   Object checkUser(FirmApiModel firm, Continuation<? super Outcome<Boolean, IError>> continuation);

   enum AuthorizationError implements IError {
      AUTH_FAIL;
   }

   enum AuthorizationStatus {
      AuthorizedInOtherFirm;
   }
}
