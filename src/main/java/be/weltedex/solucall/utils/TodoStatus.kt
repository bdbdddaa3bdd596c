package be.weltedex.solucall.utils

enum class TodoStatus(val value: Int) {
    PENDING(1),
    SENT(2),
    ARCHIVE(3)
}
