/*
 * Turns the integer finishConfirmation into a boolean: only 1 gives true, so 0 or 2 give false.
 */
package be.weltedex.solucall.service.model.user

fun UserDetailResponse.enableFinishConfirmation() = finishConfirmation == 1
