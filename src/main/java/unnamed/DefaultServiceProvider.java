/*
 * Provider whose get returns a new RawCodeParser on every call; the module only has its class
 * fetched.
 */
package unnamed;

import javax.inject.Provider;

public final class DefaultServiceProvider implements Provider {
	public final Module module;

	@Override
	public Object get() {
		module.getClass();
		int code = SocketCodeExecutor.CODE;
		return new RawCodeParser();
	}

	public DefaultServiceProvider(Module module) {
		this.module = module;
	}
}
