/*
 * Describes a version with an int version_code, a version_name, a description and a url. The int
 * code can be compared numerically, while the name is a plain String.
 */
package com.lw.laowuclub.data;

public class VersionData {
    private int version_code;
    private String version_name;
    private String description;
    private String url;

    public String getDescription() {
        return description;
    }

    public int getVersion_code() {
        return version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public String getUrl() {
        return url;
    }
}
