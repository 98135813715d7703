package unnamed;

import javax.inject.Provider;

public final class ServiceProvider implements Provider {

    public final Module modulePair;

    public ServiceProvider( Module module) {
        this.modulePair = module;
    }

    /**
     * Every call builds a new OptionsServiceImpl, and nothing is cached. A null module throws
     * NullPointerException before that.
     */
    @Override
    public Object get() {
        this.modulePair.getClass();
        // Reading the static field makes sure OptionsService is initialized.
        int i = OptionsService.MARKER;
        return new OptionsServiceImpl();
    }
}
