package unnamed;

import android.os.Build;

public final class ConnectionStateHandler<T> implements j22 {

    public final SocketViewModel owner;

    public ConnectionStateHandler(SocketViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void a(Object param) {
        ConnectionListener.ConnectionEvent event = (ConnectionListener.ConnectionEvent) param;
        // Null events are ignored.
        if (event != null) {
            SocketViewModel owner = this.owner;
            // Dispatches on ordinal, so it depends on the declaration order of ConnectionEvent,
            // where 0 is ConnectSuccess. Reordering the enum changes which event sends auth.
            switch (event.ordinal()) {
                case 0:
                    ConnectionListener connection = owner.parserSocket;
                    String token = owner.prefs.getToken();
                    SocketViewModel.ClientInfo clientInfo = new SocketViewModel.ClientInfo("android", "client", String.valueOf(202), String.valueOf(Build.VERSION.SDK_INT));
                    yx1 gson = new yx1();
                    String json = gson.h(clientInfo);
                    j92.d(json, "Gson().toJson(c)");
                    // Sends the token and client info JSON under "auth", with retry on and no
                    // callback.
                    connection.send("auth", w62.e(new String[]{token, json}), true, null);
                    return;
                default:
                    return;
            }
        }

    }
}
