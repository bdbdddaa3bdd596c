/*
 * Chat message model for the IChatMessage interface, whose display time and item type come from
 * other constructor values unless passed explicitly.
 */
package be.weltedex.solucall.service.model

import android.net.Uri
import be.weltedex.solucall.service.model.iresponse.IChatMessage
import com.blankj.utilcode.util.TimeUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Defaults run in parameter order, so time formats createdTime as "hh:mm a" (14:05 gives 02:05
 * plus the locale's PM marker) and itemType copies type.
 */
data class MessageResponse(
        val createdTime: Date,
        override val isYou: Boolean,
        override val time: String = TimeUtils.date2String(createdTime,
            SimpleDateFormat("hh:mm a", Locale.getDefault())),
        override val type: Int,
        override val message: String? = null,
        override val file: Uri? = null,
        override val image: String? = null,
        override val itemType: Int = type,
        override val isSameTime: Boolean = false,
        override val ownerId: Int
) : IChatMessage
