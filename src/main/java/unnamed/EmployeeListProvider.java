/*
 * Zero-argument Kotlin function (arity 0 passed to Lambda) that builds a new ChatViewModel from
 * the stored ChatInteractor and RouteViewModel on every invoke call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmployeeListProvider extends Lambda implements Function0 {

    public final ChatInteractor repository;
    public final RouteViewModel settings;

    @Override
    public Object invoke() {
        return new ChatViewModel(this.repository, settings);
    }

    public EmployeeListProvider(ChatInteractor repository, RouteViewModel settings) {
        super(0);
        this.repository = repository;
        this.settings = settings;
    }
}
