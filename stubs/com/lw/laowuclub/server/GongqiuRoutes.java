// Stand-in for the app's API server (not in the repository): need and supply posts (gongqiu), work types, banner, collections and history.
package com.lw.laowuclub.server;

final class GongqiuRoutes {
    private GongqiuRoutes() {
    }

    static void add(ApiServer server, Store store) {
    }
}
