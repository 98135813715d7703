/*
 * Task bound to the analytics instance. Its a method requests conditional user properties for
 * origin and name through analytics.g with the callback, and its b method calls the callback's g
 * with null.
 */
package unnamed;

public final class ConditionalUserPropertiesTask extends sn0.a {
    public final sn0 analytics;
    public final String origin;
    public final String name;
    public final gk0 callback;

    public ConditionalUserPropertiesTask(sn0 analytics, String origin, String name, gk0 callback) {
        analytics.super(true);
        this.analytics = analytics;
        this.origin = origin;
        this.name = name;
        this.callback = callback;
    }

    @Override
    public final void a() {
        this.analytics.g.getConditionalUserProperties(this.origin, this.name, this.callback);
    }

    @Override
    public final void b() {
        this.callback.g(null);
    }
}
