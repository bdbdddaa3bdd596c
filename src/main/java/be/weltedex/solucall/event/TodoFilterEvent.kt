/*
 * Carries a to-do filter choice, tagged with a screen id, as an internal event.
 */
package be.weltedex.solucall.event

import be.weltedex.solucall.utils.TodoStatus

class TodoFilterEvent(val screenId: Int, val type: TodoStatus, val mode: Int, val field: Array<String>) :
    IEvent
