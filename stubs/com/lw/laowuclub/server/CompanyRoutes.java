// Stand-in for the app's API server (not in the repository): companies.
package com.lw.laowuclub.server;

final class CompanyRoutes {
    private CompanyRoutes() {
    }

    static void add(ApiServer server, Store store) {
    }
}
