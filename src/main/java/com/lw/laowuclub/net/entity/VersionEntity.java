/*
 * Describes one release: an integer code, a display name, a description and a url. version_code is
 * an int that reads 0 when absent, so a comparison against it sees 0 rather than null.
 */
package com.lw.laowuclub.net.entity;

public class VersionEntity {

    private int version_code;
    private String version_name;
    private String description;
    private String url;

    public int getVersion_code() {
        return version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

}
