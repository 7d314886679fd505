// Stand-in for the app's API server (not in the repository): dynamics (weibo), comments, circles (group), accurate connections and follows.
package com.lw.laowuclub.server;

final class DynamicRoutes {
    private DynamicRoutes() {
    }

    static void add(ApiServer server, Store store) {
    }
}
