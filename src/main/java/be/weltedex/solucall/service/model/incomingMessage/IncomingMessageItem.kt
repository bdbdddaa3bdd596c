/*
 * Holds one list of incoming messages under a single fixed key name.
 */
package be.weltedex.solucall.service.model.incomingMessage

data class IncomingMessageItem(
    val `2021-09-01`: List<IncomingMessage>
)
