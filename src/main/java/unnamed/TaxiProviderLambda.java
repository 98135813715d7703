/*
 * Zero-argument Kotlin function that builds a FavoriteAddressesFormViewModel from four
 * dependencies captured at construction. Each invoke creates a new view model that shares those
 * same four objects. The super(0) call records the arity of zero that Function0 expects.
 */
package unnamed;

import android.os.Handler;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TaxiProviderLambda extends Lambda implements Function0 {
    public final FavoriteAddressesInteractor dataSource;
    public final ResourcesManager preferences;
    public final Handler handler;
    public final ServiceInfoProvider serviceInfoProvider;

    @Override
    public Object invoke() {
        return new FavoriteAddressesFormViewModel(this.dataSource, this.preferences, this.handler, this.serviceInfoProvider);
    }

    public TaxiProviderLambda(FavoriteAddressesInteractor dataSource, ResourcesManager preferences, Handler handler, ServiceInfoProvider serviceInfoProvider) {
        super(0);
        this.dataSource = dataSource;
        this.preferences = preferences;
        this.handler = handler;
        this.serviceInfoProvider = serviceInfoProvider;
    }
}
