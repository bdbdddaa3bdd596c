package be.weltedex.solucall.utils

class AppConstant {
    companion object {
        const val RC_CHOOSE_FILE = 100

        const val MESSAGE_SAME_TIME = 60000L

        /**
         * In SimpleDateFormat syntax this is a 12-hour clock with an AM/PM marker, for example
         * 02:05 PM.
         */
        const val TIME_CHAT_MESSAGE = "hh:mm a"

        const val ALL_FILE = "*/*"
        const val PT_PHOTO = "image/*"
        const val PT_AUDIO = "audio/*"
        const val PT_VIDEO = "video/*"
        const val PT_TEXT = "text/plain"
        const val PT_PDF = "application/pdf"
        /**
         * Joins the legacy and the Office Open XML type of one format into a single string
         * separated by "|". PT_DOC and PT_PTT follow the same form.
         */
        const val PT_XLS = "application/vnd.ms-excel" + "|" + "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
        const val PT_DOC = "application/msword" + "|" + "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        const val PT_PTT = "application/vnd.ms-powerpoint" + "|" + "application/vnd.openxmlformats-officedocument.presentationml.presentation"
        const val PT_ZIP = "application/zip"
    }

    /**
     * Odd codes mark the user's own rows and even codes the partner's, paired by content kind (1
     * and 2 text, 3 and 4 file, and so on).
     */
    object ChatType {
        const val TEXT_YOU = 1
        const val TEXT_PARTNER = 2
        const val FILE_YOU = 3
        const val FILE_PARTNER = 4
        const val PHOTO_YOU = 5
        const val PHOTO_PARTNER = 6
        const val PHOTO_MULTI_YOU = 7
        const val PHOTO_MULTI_PARTNER = 8
        const val VIDEO_YOU = 9
        const val VIDEO_PARTNER = 10
    }

    object TodoType {
        const val PENDING = 0
        const val SENT = 1
        const val ARCHIVE = 2
    }

    object OutGoingAction {
        const val ACTION_MESSAGE = 0
        const val ACTION_EMAIL = 1
        const val ACTION_URGENT_CALL_NOT_ANSWERED = 2
        const val ACTION_URGENT_CALL_ANSWERED = 3
        const val ACTION_URGENT_CALL_VOICEMAIL = 4
        const val ACTION_TRANSFER = 5
    }

    object UserStatus

    object Notifications {
        /**
         * Extra keys on the MainActivity intent, which SplashActivity fills from the push's
         * "type", "unread" and "user_id" values.
         */
        const val FIELD_TYPE = "notification.type"
        const val FIELD_UNREAD = "notification.unread"
        const val FIELD_USER_ID = "notification.user_id"
        /**
         * Compared as strings against the push's "type" extra, not as numbers.
         */
        const val TYPE_PENDING_TODO = "0"
        const val TYPE_SENT_TODO = "1"
        const val TYPE_ARCHIVE_TODO = "2"
        const val TYPE_CHAT = "3"

        const val NAVIGATION_TO = "notification.navigation_to"
        const val NAVIGATION_TO_HOME = "notification.navigation_to_home"
        const val NAVIGATION_TO_MORE = "notification.navigation_to_more"
        const val NAVIGATION_TO_CHAT = "notification.navigation_to_chat"
    }

    object Actions {
        /**
         * The value under ACTION records whether MainActivity was launched for a push or for a
         * deep link.
         */
        const val ACTION = "notification.action"
        const val ACTION_FROM_FIREBASE = "notification.action_from_firebase"
        const val ACTION_FROM_DEEP_LINK = "notification.action_from_deep_link"
    }

    object Gender {
        const val MALE = 1
        const val FEMALE = 2
        const val OTHERS = 3
    }

    object Language {
        /**
         * Two-letter ISO 639-1 language codes.
         */
        const val English = "en"
        const val Dutch = "nl"
        const val French = "fr"
        const val German = "de"
    }

    object Todo {
        const val TODO_ID = "todo.todo_id"
        const val INDEX_PENDING = "pending_todo"
        const val INDEX_SENT_TODO = "sent_todo"
        const val INDEX_ARCHIVED = "archived_todo"
        const val MODE_MY = 0
        const val MODE_ALL = 1
        const val MODE_DEFAULT = 2
    }

}
