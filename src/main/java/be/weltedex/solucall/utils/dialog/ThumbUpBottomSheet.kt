/*
 * Declares the empty ThumbUpBottomSheet class, which has no members.
 */
package be.weltedex.solucall.utils.dialog

class ThumbUpBottomSheet
