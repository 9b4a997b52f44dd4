package com.pelmenia.com.utils;

/**
 * Wraps an HTML fragment into a page whose images fit the screen width.
 */
public class HtmlFormat {

    public static String getNewContent(String htmltext) {
        return "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>img{max-width:100%;width:100%;height:auto;}</style>"
                + "</head><body>" + htmltext + "</body></html>";
    }
}
