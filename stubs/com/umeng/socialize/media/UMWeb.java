// Stand-in for Umeng share's UMWeb (not served by any registry): only the members this app calls.
package com.umeng.socialize.media;

/**
 * A link to share, with its title.
 */
public class UMWeb {

    private final String url;
    private String title;

    public UMWeb(String url) {
        this.url = url;
    }

    public String toUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Umeng's UMWeb keeps it as the link card's thumbnail.
     */
    public void setThumb(UMImage thumb) {
        // The link is shared as text, which carries no thumbnail.
    }
}
