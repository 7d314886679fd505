// Stand-in for the app's API server (not in the repository): users' profiles, identity tags and cities.
package com.lw.laowuclub.server;

final class UserRoutes {
    private UserRoutes() {
    }

    static void add(ApiServer server, Store store) {
    }
}
