package be.weltedex.solucall.service.model

/**
 * Plain class, not data class, so instances compare by identity and have no copy().
 */
class TodoFilterOptions(
    var mode: Int = 0,
    var typeCall: String? = null,
    var channelId: String? = null,
    var sender: String? = null,
    var requestBy: String? = null,
    var company: String? = null,
    var sentBy: String? = null,
    var archivedBy: String? = null,
    var clipInfo: String? = null,
    var showSendTo: Boolean? = false,
    var showSentBy: Boolean? = false,
    var showArchived: Boolean? = false
)
