/*
 * Runs a database insert as a Callable: call opens the owner's service, then passes the request's
 * id and the two strings to its DAO's insert and returns whatever insert returns.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ItemFetcher implements Callable
{
   public final ServiceHolder2 owner;
   public final ResetRequest request;
   public final String second;
   public final String first;

   public ItemFetcher(ServiceHolder2 recentResetSQLService, ResetRequest resetRequest, String identifier, String secondaryId) {
      super();
      this.owner = recentResetSQLService;
      this.request = resetRequest;
      // The third constructor argument becomes first and the fourth becomes second, and insert
      // receives them in that order after the id.
      this.first = identifier;
      this.second = secondaryId;
   }

   @Override
   public final Object call() {
      // The service is opened before getDao is called on it, and it is opened again on every call.
      this.owner.service.open();
      return this.owner.service.getDao().insert(this.request.id, this.first, this.second);
   }
}
