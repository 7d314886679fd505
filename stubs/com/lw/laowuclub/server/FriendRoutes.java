// Stand-in for the app's API server (not in the repository): friends, friend requests and the phone's contacts.
package com.lw.laowuclub.server;

final class FriendRoutes {
    private FriendRoutes() {
    }

    static void add(ApiServer server, Store store) {
    }
}
