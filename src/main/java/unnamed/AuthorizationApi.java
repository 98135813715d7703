package unnamed;

import kotlin.coroutines.Continuation;

public interface AuthorizationApi {
   /**
    * initDefaultValue always returns 0, so DEFAULT_VALUE is 0.
    */
   int DEFAULT_VALUE = initDefaultValue();

   static int initDefaultValue() {
      return 0;
   }

   /**
    * Suspend-style methods take a Continuation and return Object. Their result is an Outcome of
    * Boolean or ErrorState.
    */
   Object checkAuthorization(String value, Continuation<? super Outcome<Boolean, ErrorState>> continuation);

   OrderStream<AuthorizationApi.AuthorizationStatus> observeAuthState();

   OrderStream<Boolean> observeAuthorized();

   Object requestAuthorization(Continuation<? super Outcome<Boolean, ErrorState>> continuation);

   Object checkUser(FirmApiModel firm, Continuation<? super Outcome<Boolean, ErrorState>> continuation);

   enum AuthError implements ErrorState {
      AUTH_FAIL;
   }

   enum AuthorizationStatus {
      AuthorizedInOtherFirm;
   }
}
