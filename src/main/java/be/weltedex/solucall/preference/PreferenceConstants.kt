/*
 * Groups the string keys for stored values, with one nested object per area. UserPreference reads
 * USER.DETAIL through Hawk.
 */
package be.weltedex.solucall.preference

/**
 * singleton holding keys for preferences
 */
object PreferenceConstants {
    /**
     * Each value is used as a storage key, so renaming one leaves data saved under the old string
     * unreadable.
     */
    object APP {
        const val UUID = "app_uuid"
    }

    object USER {
        const val NAME = "user_name"
        const val EMAIL = "user_email"
        const val TOKEN = "user_token"
        const val DETAIL = "user_detail"
        const val EMPLOYEES = "user_employees"
    }

    object Permission {
        const val login = "permission_login"
        const val company = "permission_company"
        const val auth = "permission_auth"
        const val dashboard = "permission_dashboard"
        const val pendingtodo = "permission_pendingtodo"
        const val memos = "permission_memos"
        const val employees = "permission_employees"
        const val history = "permission_history"
        const val subscriptions = "permission_subscriptions"
    }

    object Language {
        const val CURRENT_LANGUAGE = "current_language"
    }

    object FIREBASE {
        const val TOKEN = "firebase_new_token"
    }
}
