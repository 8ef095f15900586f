package app.util;

import e.x;

import java.util.concurrent.TimeUnit;

public class NetworkClient {
    public static x client;

    public NetworkClient() {
    }

    static {
        // Client built from the defaults with 30 second timeouts
        x defaults = new x(new x.b_2());
        x.b_2 builder = new x.b_2(defaults);
        builder.x_2 = e.j0.c_2.a("timeout", 30L, TimeUnit.SECONDS);
        builder.y = e.j0.c_2.a("timeout", 30L, TimeUnit.SECONDS);
        builder.z = e.j0.c_2.a("timeout", 30L, TimeUnit.SECONDS);
        client = new x(builder);
    }
}
