/*
 * Turns message text into a Spannable with coloured, underlined, clickable links. URLs come from
 * TextCrawler.extractUrls, phone numbers from a regex, and email addresses from
 * Patterns.EMAIL_ADDRESS. The public setUpAutoLink gets the URL entries, then all detectors add
 * spans in place to one shared SpannableString. detectPhoneNumber also puts that text on the
 * TextView with LinkMovementMethod, which lets ClickableSpans receive taps. A tap starts an
 * ACTION_VIEW, ACTION_DIAL or ACTION_SENDTO intent through the constructor's context, and a
 * missing handler is caught.
 */
package be.weltedex.solucall.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Patterns
import android.view.View
import android.widget.TextView
import be.weltedex.solucall.leocardz.link.preview.library.TextCrawler
import java.util.regex.Pattern

/**
 * The context must remain usable while the spans can be tapped, since every click handler starts
 * its activity from it.
 */
class AutoLinkUtils(val context: Context) {
    /**
     * Matches an optional "+" with 7 to 15 digits, then an optional run of 7 to 15 digits. Because
     * both parts are optional, it also yields empty matches, which detectPhoneNumber drops by
     * length. For example, "+32471234567" matches through the first group and "0471234567" through
     * the second.
     */
    private val REGEX_PHONE_NUMBER = "(\\+[0-9]{7,15})?([0-9]{7,15})?"

    /**
     * Empty text clears the view and stops. Otherwise, whether TextCrawler found entries decides
     * which branch the private overload takes.
     */
    fun setUpAutoLink(tvText: TextView, text: Spannable, color: Int) {
        if (TextUtils.isEmpty(text)) {
            tvText.text = ""
            return
        }
        val listIndex = TextCrawler.extractUrls(text.toString())
        setUpAutoLink(tvText, text, color, listIndex)
    }

    private fun setUpAutoLink(
            tvText: TextView,
            text: Spannable,
            color: Int,
            listIndex: ArrayList<TextCrawler.CrawlerIndex>?
    ) {
        if (TextUtils.isEmpty(text)) {
            tvText.text = ""
            return
        }

        var setText: Spannable

        // With URL entries, spans go onto a fresh SpannableString copy of the text. Without
        // entries, only email and phone spans are added.
        if (!listIndex.isNullOrEmpty()) {
            var setTextTemp: Spannable = SpannableString(text)
            var tempStart = 0

            // Offsets come from a running sum of each entry's text length, not from searching the
            // text, so entries must follow one another in text order from offset 0. For example,
            // entries "see " with no url and then "a.com" put the link spans starting at 4.
            for (crawlerUrl in listIndex) {
                val url = crawlerUrl.url
                val urlText = crawlerUrl.text
                if (TextUtils.isEmpty(url).not()) {
                    val urlLength = urlText.length
                    setTextTemp.setSpan(
                            object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    openUrl(url)
                                }
                            },
                            tempStart,
                            tempStart + urlLength - 1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setTextTemp.setSpan(
                            ForegroundColorSpan(color),
                            tempStart,
                            tempStart + urlLength,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setTextTemp.setSpan(
                            UnderlineSpan(),
                            tempStart,
                            tempStart + urlLength,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                // Advances for every entry, whether or not it got a span.
                tempStart += urlText.length
            }

            setText = setTextTemp

            // Phone and email spans go onto the same object, on top of the URL spans.
            detectPhoneNumber(tvText, setText, color)
            detectEmail(setText, color)

            // Set again here because detectPhoneNumber already put the text on the view before
            // detectEmail added its spans.
            tvText.text = setText
            // Without LinkMovementMethod, the ClickableSpans would not respond to taps.
            tvText.movementMethod = LinkMovementMethod.getInstance()
        } else {
            // Email spans are added first so they are already present when detectPhoneNumber puts
            // the text on the view. This branch relies on that call to show the text.
            setText = SpannableString(text)
            detectEmail(setText, color)
            detectPhoneNumber(tvText, setText, color)
        }
    }

    private fun openUrl(url: String) {
        var finalUrl = url

        try {
            if (!url.startsWith("http:") && !url.startsWith("https:")) finalUrl = "http://$url"

            val openURL = Intent(android.content.Intent.ACTION_VIEW)

            openURL.data = Uri.parse(finalUrl)
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            openURL.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            try {
                context.startActivity(openURL)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }

        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }

    }

    /**
     * Links each regex match of at least 7 characters that sits between whitespace or the ends of
     * the text. It then sets the text on textView, when one is given.
     */
    private fun detectPhoneNumber(textView: TextView?, setText: Spannable, colorForeground: Int) {
        val pattern = Pattern.compile(REGEX_PHONE_NUMBER)
        val matcher = pattern.matcher(setText)
        while (matcher.find()) {
            var urlStr = matcher.group()
            if (urlStr.startsWith("(")) {
                if (urlStr.endsWith(")")) {
                    urlStr = urlStr.substring(1, urlStr.length - 1)
                }
            }
            // Drops the empty and short matches that the optional regex groups produce.
            if (urlStr.length < 7) {
                continue
            }

            var canAdd = true
            val start = matcher.start()
            val end = matcher.end()
            // The next character must be a space, newline, carriage return or tab; at the end of
            // the text there is no check. For example, in "0471234567." the period blocks the
            // link.
            if (end < setText.length) {
                val next = setText[end]
                canAdd = if ((next.toInt() != ' '.toInt() && next.toInt() != '\n'.toInt() && next.toInt() != '\r'.toInt() && next.toInt() != '\t'.toInt())) {
                    false
                } else {
                    true
                }
            }
            // The same rule applies to the preceding character, so a letter before the digits, as
            // in "abc12345678", also blocks the link.
            if (start > 0) {
                val before = setText[start - 1]
                val isAlphabetic = Character.isAlphabetic(before.toInt())
                if (isAlphabetic || (before.toInt() != ' '.toInt() && before.toInt() != '\n'.toInt() && before.toInt() != '\r'.toInt() && before.toInt() != '\t'.toInt())) {
                    canAdd = false
                }
            }
            if (canAdd) {
                var space = -1
                var canAdd2 = false
                // If the match holds a space, only the part after it is linked, and only when that
                // part alone fully matches the pattern. The dialed number is still the whole
                // match.
                for (i in 0 until urlStr.length) {
                    if (urlStr[i] == ' ') {
                        canAdd2 = true
                        space = i
                        break
                    }
                }
                if (canAdd2) {
                    if (space + 1 < urlStr.length) {
                        val subStr = urlStr.substring(space + 1)
                        val matchers = pattern.matcher(subStr)
                        if (matchers.matches()) {
                            val finalPhone = urlStr
                            val span = object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    openDial(finalPhone)
                                }
                            }

                            setText.setSpan(
                                    span,
                                    start + space + 1,
                                    end - 1,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            setText.setSpan(
                                    ForegroundColorSpan(colorForeground),
                                    start + space + 1,
                                    end,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            setText.setSpan(
                                    UnderlineSpan(),
                                    start + space + 1,
                                    end,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )

                        }
                    }

                } else {
                    val span = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            openDial(urlStr)
                        }
                    }

                    setText.setSpan(span, start, end - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setText.setSpan(
                            ForegroundColorSpan(colorForeground),
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setText.setSpan(
                            UnderlineSpan(),
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        // The spans are added to setText either way, but only a non-null view gets the text and
        // the movement method.
        textView?.let {
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.setText(setText, TextView.BufferType.SPANNABLE)
        }
    }

    /**
     * ACTION_DIAL opens the dialer prefilled with the number and does not place the call, so no
     * call permission is needed.
     */
    private fun openDial(phone: String) {
        val callIntent = Intent(Intent.ACTION_DIAL)
        val uri = "tel:$phone"
        callIntent.data = Uri.parse(uri)
        callIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            context.startActivity(callIntent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }

    }

    /**
     * Adds email spans to setText in place and returns that same object. Stripping surrounding
     * parentheses changes only the address handed to openMail; the span still covers the full
     * match.
     */
    private fun detectEmail(setText: Spannable, colorForeground: Int): Spannable {
        var finalUrl: String
        val pattern = Patterns.EMAIL_ADDRESS
        val matcher = pattern.matcher(setText)
        while (matcher.find()) {
            finalUrl = matcher.group()
            if (finalUrl.startsWith("(")) {
                if (finalUrl.endsWith(")")) {
                    finalUrl = finalUrl.substring(1, finalUrl.length - 1)
                }
            }
            val start = matcher.start()
            val end = matcher.end()

            val finalUrl1 = finalUrl

            val span = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openMail(finalUrl1)
                }
            }

            setText.setSpan(span, start, end - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setText.setSpan(
                    ForegroundColorSpan(colorForeground),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setText.setSpan(
                    UnderlineSpan(),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return setText
    }

    /**
     * The mailto: data limits ACTION_SENDTO to email apps, and the address goes in EXTRA_EMAIL as
     * a one-element array. A missing handler is ignored without logging.
     */
    private fun openMail(finalUrl: String) {
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:")
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(finalUrl))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }

    }

}
