/*
 * The backend stand-in's paths (see Backend), one class per part of the app.
 */
package backend;

final class Routes {
    private Routes() {
    }

    static void register(Backend backend) {
        AccountRoutes.register(backend);
        WalletRoutes.register(backend);
    }
}
