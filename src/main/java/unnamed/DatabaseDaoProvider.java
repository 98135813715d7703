/*
 * Dependency provider that, on each get, takes a Context from contextProvider, opens the database
 * singleton with it and returns its last-rides DAO, failing fast if the DAO is null.
 */
package unnamed;

import android.content.Context;

import telsanix.all.TelsaNixDatabase;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class DatabaseDaoProvider implements Provider {
    public final AppContextHolder module;
    public final Provider<Context> contextProvider;

    @Override
    public Object get() {
        AppContextHolder module = this.module;
        Context context = this.contextProvider.get();
        // getClass serves only as a null check on the module, which is otherwise unused.
        module.getClass();
        Intrinsics.checkNotNullParameter(context, "c");
        TelsaNixDatabase database = TelsaNixDatabase.INSTANCE;
        LastRidesDao dao = TelsaNixDatabase.getInstance(context).lastRideDao();
        // Throws NullPointerException with this message if lastRideDao returns null.
        Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }

    public DatabaseDaoProvider(AppContextHolder module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }
}
