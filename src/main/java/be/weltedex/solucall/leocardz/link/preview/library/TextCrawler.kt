package be.weltedex.solucall.leocardz.link.preview.library

import java.util.regex.Pattern

/**
 * The app's copy of the link preview library's TextCrawler, cut down to what AutoLinkUtils needs:
 * splitting a text into URL and non-URL segments.
 */
class TextCrawler {

    /**
     * One segment of a text: url is the link ("" for plain text), text the characters it covers.
     */
    class CrawlerIndex(val url: String, val text: String)

    companion object {
        /**
         * A web address: one starting with http(s)://, with www., or a domain followed by a slash,
         * up to the first space, without trailing punctuation.
         */
        private val URL_PATTERN = Pattern.compile(
            "(?i)\\b((?:https?://|www\\d{0,3}[.]|[a-z0-9.\\-]+[.][a-z]{2,4}/)" +
                "(?:[^\\s()<>]+|\\(([^\\s()<>]+|(\\([^\\s()<>]+\\)))*\\))+" +
                "(?:\\(([^\\s()<>]+|(\\([^\\s()<>]+\\)))*\\)|[^\\s`!()\\[\\]{};:'\".,<>?\u00ab\u00bb\u201c\u201d\u2018\u2019]))"
        )

        /**
         * Splits text into consecutive segments that together are the whole text, in order from
         * index 0. A URL segment has the URL in url and the same characters in text; the other
         * segments have url "". Returns null when the text holds no URL.
         */
        fun extractUrls(text: String): ArrayList<CrawlerIndex>? {
            val segments = ArrayList<CrawlerIndex>()
            val matcher = URL_PATTERN.matcher(text)
            var position = 0
            while (matcher.find()) {
                if (matcher.start() > position) {
                    segments.add(CrawlerIndex("", text.substring(position, matcher.start())))
                }
                segments.add(CrawlerIndex(matcher.group(), matcher.group()))
                position = matcher.end()
            }
            if (segments.isEmpty()) return null
            if (position < text.length) {
                segments.add(CrawlerIndex("", text.substring(position)))
            }
            return segments
        }
    }
}
