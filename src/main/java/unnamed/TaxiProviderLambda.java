package unnamed;

import android.os.Handler;

/**
 * Each invoke builds a new FavoriteAddressFormViewModel from the four dependencies captured at
 * construction.
 */
public final class TaxiProviderLambda extends LambdaBase implements Function0 {
    public final DataSource dataSource;
    public final ResourceProvider preferences;
    public final Handler handler;
    public final OrderSettings serviceInfoProvider;

    @Override
    public Object invoke() {
        return new FavoriteAddressFormViewModel(this.dataSource, this.preferences, this.handler, this.serviceInfoProvider);
    }

    public TaxiProviderLambda(DataSource dataSource, ResourceProvider preferences, Handler handler, OrderSettings serviceInfoProvider) {
        super(0);
        this.dataSource = dataSource;
        this.preferences = preferences;
        this.handler = handler;
        this.serviceInfoProvider = serviceInfoProvider;
    }
}
