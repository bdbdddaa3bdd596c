package be.weltedex.solucall.binding

import android.graphics.Color
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.BindingAdapter
import be.weltedex.solucall.R
import kotlin.jvm.JvmStatic

object OutgoingBindingAdapter {

    @JvmStatic
    @BindingAdapter("displayMessageHtml")
    fun bindingDisplayMessageFromHtml(webView: WebView, content: String?) {
        // Null or empty content returns before any setting changes, so the WebView keeps what it
        // showed before.
        if (content.isNullOrEmpty()) {
            return
        }

        val settings = webView.settings
        settings?.apply {

            // Enable/disable support for pinch zoom on webView content
            setSupportZoom(false)

            // Wide view port
            useWideViewPort = false

            // Enables/disables JavaScript execution
            javaScriptEnabled = false

            // Loads the WebView completely zoomed out
            loadWithOverviewMode = true

             //Enables/disables the WebView use ils built-in zoom mechanism
            setBuiltInZoomControls(false)
            // getDimension returns pixels as a float; toInt truncates, so 17.5 becomes 17.
            defaultFixedFontSize = webView.context.resources.getDimension(R.dimen.text_larger).toInt()

             // Sets the layout algorithm used for laying out the content in the WebView
            layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        }

        // Set background color to transparent
        webView.setBackgroundColor(Color.TRANSPARENT)

        // The pixel value goes into a CSS rule: with 8 the prefix is "<style>body{padding:
        // 8px;}</style>".
        val padding = webView.context.resources.getDimension(R.dimen.padding_small).toInt()

        webView.loadDataWithBaseURL(
            null,
            "<style>body{padding: " + padding + "px;}</style>" + content.processHtmlData(),
            "text/html",
            "UTF-8",
            null
        )

        // A plain WebViewClient keeps link loads inside this WebView instead of handing them to
        // another app.
        webView.webViewClient = WebViewClient()
    }

    /**
     * The prepended style shrinks images to the view width, and height: auto keeps their aspect
     * ratio.
     */
    private fun String.processHtmlData(): String {
        // Set max image width to fit webView
        return "<style>" +
                "img{" +
                "display: inline;" +
                "height: auto;" +
                "max-width: 100%;" +
                "}" +
                "</style>" + this
    }
}
