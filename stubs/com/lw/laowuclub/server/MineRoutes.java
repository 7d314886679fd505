// Stand-in for the app's API server (not in the repository): my overview, profile pages, fans, notices, verification, wallet, settings and feedback.
package com.lw.laowuclub.server;

final class MineRoutes {
    private MineRoutes() {
    }

    static void add(ApiServer server, Store store) {
    }
}
