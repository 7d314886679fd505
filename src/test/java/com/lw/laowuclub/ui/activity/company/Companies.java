/*
 * Helpers that set up company test data through the server's own endpoints, which the company
 * tests call before any screen opens.
 */
package com.lw.laowuclub.ui.activity.company;

import com.google.gson.JsonObject;
import com.lw.laowuclub.TestServer;

/** Test data for the company screens, put on the server through its own endpoints. */
final class Companies {
    private Companies() {
    }

    /** Sets a user's name, company name and role (user/profile/save). */
    static void profile(String token, String realname, String company, String role) throws Exception {
        // The test that calls this relies on two users saved with the same company name appearing
        // as members of one company.
        TestServer.call(token, "POST", "user/profile/save", "realname", realname, "company_name", company, "role", role);
    }

    /** The user's company (company/detail without id). */
    static JsonObject myCompany(String token) throws Exception {
        // With no id, company/detail answers for the company of the token's user.
        return TestServer.call(token, "GET", "company/detail").getAsJsonObject("data");
    }
}
