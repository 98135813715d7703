/*
 * Holds the application's dependency graph: a base component built once from the application, plus
 * child components built on first request and cached in fields. The authorized and login getters
 * build their child from the base component, which the constructor creates first. releaseComponent
 * drops a cached child so that the next getter builds a fresh one; the base itself cannot be
 * released. The many short getters all return the same authorized component.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import telsanix.all.TelsaNixApplication;

public final class ComponentHolder {
    public final AuthorizedComponent baseComponent;
    public DataListener authorizedComponent;
    public AuthorizedSubcomponent typeAddressComponent;
    public AppEventListener enterPhoneAndPassComponent;
    /** The base component under the names the screens read it by. */
    public final AuthorizedComponent component;
    public final AuthorizedComponent applicationComponent;

    public ComponentHolder(TelsaNixApplication app) {
        Intrinsics.checkNotNullParameter(app, "application");
        // The base is created eagerly, and all three base fields point to this one instance.
        AuthorizedComponent build = new AuthorizedComponentImpl(new AppContextHolder(app), null);
        Intrinsics.checkNotNullExpressionValue(build, "DaggerBaseComponent.buil\u2026ule(application)).build()");
        this.baseComponent = build;
        this.component = build;
        this.applicationComponent = build;
    }

    /**
     * Setting a slot to null ends reuse of that child, and releasing an already empty slot does
     * nothing. Asking to release Base always throws.
     */
    public final void releaseComponent(ComponentType component) {
        Intrinsics.checkNotNullParameter(component, "component");
        switch (component) {
            case Base:
                throw new RuntimeException("Can not destroy singleton BaseComponent");
            case Authorized:
                this.authorizedComponent = null;
                return;
            case TypeAddress:
                this.typeAddressComponent = null;
                return;
            case EnterPhoneAndPass:
                this.enterPhoneAndPassComponent = null;
                return;
            default:
                return;
        }
    }

    /**
     * On the first call, builds the authorized child as an inner instance of the base
     * implementation. Later calls return the cached child until releaseComponent(Authorized)
     * clears it.
     */
    public final DataListener getAuthorizedComponent() {
        if (this.authorizedComponent == null) {
            this.authorizedComponent = ((AuthorizedComponentImpl) baseComponent).new AuthorizedSubcomponentImpl(new AuthorizedModule(), null);
        }
        DataListener dataListener = this.authorizedComponent;
        Intrinsics.checkNotNull(dataListener);
        return dataListener;
    }

    public enum ComponentType {
        Base,
        Authorized,
        TypeAddress,
        EnterPhoneAndPass
    }

    /**
     * Same lazy pattern for the login child, reset by releaseComponent(EnterPhoneAndPass).
     */
    public final AppEventListener getEnterPhoneAndPassComponent() {
        if (this.enterPhoneAndPassComponent == null) {
            this.enterPhoneAndPassComponent = ((AuthorizedComponentImpl) this.baseComponent).new LoginComponentImpl(new LoginModule(), null);
        }
        AppEventListener appEventListener = this.enterPhoneAndPassComponent;
        Intrinsics.checkNotNull(appEventListener);
        return appEventListener;
    }

    /** releaseComponent under the name the main screen's view model calls. */
    public final void release(ComponentType component) {
        releaseComponent(component);
    }

    // The authorized component under the names the screens call it by.

    public final DataListener getComponent() {
        return getAuthorizedComponent();
    }

    public final DataListener component() {
        return getAuthorizedComponent();
    }

    public final DataListener getAppComponent() {
        return getAuthorizedComponent();
    }

    public final DataListener appComponent() {
        return getAuthorizedComponent();
    }

    public final DataListener fragmentComponent() {
        return getAuthorizedComponent();
    }

    public final DataListener uiComponent() {
        return getAuthorizedComponent();
    }

    public final DataListener orderViewComponent() {
        return getAuthorizedComponent();
    }

    public final DataListener getEntranceComponent() {
        return getAuthorizedComponent();
    }

    public final DataListener build() {
        return getAuthorizedComponent();
    }
}
