// Stand-in for the app's API server (not in the repository): topics (special), subscription (tailor), the customer radar and search.
package com.lw.laowuclub.server;

final class HomeRoutes {
    private HomeRoutes() {
    }

    static void add(ApiServer server, Store store) {
    }
}
