package unnamed;

import javax.inject.Provider;

/**
 * The news interactor (NewsInteractorImpl) the side menu's view model reads.
 */
public final class ViewModelContractProviderFactory implements Provider<ViewModelContract> {
    public final AuthorizedModule module;

    public ViewModelContractProviderFactory(AuthorizedModule module) {
        this.module = module;
    }

    @Override
    public ViewModelContract get() {
        return new NewsInteractorImpl();
    }
}
