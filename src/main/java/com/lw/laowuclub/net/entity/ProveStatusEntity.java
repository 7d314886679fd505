/*
 * Pairs a person status and a company status as read-only strings, null when unset.
 */
package com.lw.laowuclub.net.entity;

public class ProveStatusEntity {
    private String person;
    private String company;

    public String getPerson() {
        return person;
    }

    public String getCompany() {
        return company;
    }

}
