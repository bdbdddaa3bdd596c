package be.weltedex.solucall.utils.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * Entry point for image loading. Every caller needs only the plain RequestManager API, so this
 * hands out Glide's own request manager instead of a generated one.
 */
object GlideApp {

    fun with(context: Context): RequestManager = Glide.with(context)
}
