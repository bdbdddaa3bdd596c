/*
 * Binds each photo of a chat message's multi-photo grid into a RoundedSquareImageView and rounds
 * only the corners on the grid's outer edge. convert loads the image, clears all four corner
 * radii, then hands off to one of two position rules picked by the mSender flag set through
 * setIsSender. The two rules are mirror images: corner index 0 in one matches 1 in the other, and
 * 2 matches 3. The rules assume two photos per row when there are exactly two, and three per row
 * otherwise.
 */
package be.weltedex.solucall.ui.chat

import android.net.Uri
import be.weltedex.solucall.R
import be.weltedex.solucall.service.model.entity.FileResponse
import be.weltedex.solucall.utils.extensions.dp2px
import be.weltedex.solucall.utils.extensions.loadImage
import be.weltedex.solucall.widget.imageView.RoundedSquareImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ChatPhotoAdapter() :
    BaseQuickAdapter<FileResponse, BaseViewHolder>(R.layout.item_chat_mutiple_image, null) {

    companion object {
        /**
         * Corner radius of 8 dp converted through dp2px, computed once for all instances when the
         * companion is first initialised.
         */
        private val IMAGE_ROUND = 8.dp2px()
    }

    /**
     * Picks which mirrored corner rule convert applies; it is read at bind time, so it should be
     * set before items are bound or the list is refreshed.
     */
    private var mSender = false

    fun setIsSender(sender: Boolean) {
        mSender = sender
    }
    
    /**
     * Paths starting with "file:" are parsed into a Uri and loaded through that overload; any
     * other path, including null, goes to the String overload.
     */
    override fun convert(holder: BaseViewHolder, item: FileResponse) {
        val imbMultiPhoto = holder.getView<RoundedSquareImageView>(R.id.itemChat_img_multiPhoto)
        val path = item.filePath

        if (path?.startsWith("file:") == true) {
            val fileUri = Uri.parse(path)
            imbMultiPhoto.loadImage(fileUri)
        } else {
            imbMultiPhoto.loadImage(path)
        }

        // A recycled photo starts square, so only the corners of its new place are rounded.
        for (corner in 0..3) imbMultiPhoto.setCornerRadius(corner, 0)
        // Corners depend on itemCount at bind time, so rows already bound keep their old corners
        // after the count changes until they are bound again.
        if (mSender) {
            progressRounderSender(holder.layoutPosition, imbMultiPhoto)
        } else {
            progressRounderPartner(holder.layoutPosition, imbMultiPhoto)
        }
    }

    /**
     * Example with 5 photos, three per row: position 0 rounds corner 0, position 2 rounds 1 and 2,
     * position 3 rounds 3, position 4 rounds 2, and position 1 stays square.
     */
    private fun progressRounderPartner(layoutPosition: Int, imbMultiPhoto:  RoundedSquareImageView) {
        // Rounds the outer corners of the photo grid in a partner's message

        val photosPerRow = if(itemCount == 2) 2 else 3
        when (layoutPosition) {
            0 -> {
                imbMultiPhoto.setCornerRadius(0, IMAGE_ROUND)

                // With 2 or 3 photos the grid is one row, so the first photo also takes corner 3;
                // with 1 photo or more than 3 it does not.
                if(itemCount == photosPerRow){
                    imbMultiPhoto.setCornerRadius(3, IMAGE_ROUND)
                }
            }

            else ->
                if(itemCount == 2 || itemCount ==3){
                    // In a single row only the last photo is rounded here; the middle photo of
                    // three keeps square corners.
                    if(layoutPosition == itemCount - 1){
                        imbMultiPhoto.setCornerRadius(1, IMAGE_ROUND)

                        if(itemCount == photosPerRow){
                            imbMultiPhoto.setCornerRadius(2, IMAGE_ROUND)
                        }
                    }
                }else if(itemCount > 3){
                    // Checked before the remainder branches, so position 2 (end of the first row)
                    // also takes corner 2 here when no full row lies below it (4 or 5 photos).
                    if(layoutPosition == 2){
                        imbMultiPhoto.setCornerRadius(1, IMAGE_ROUND)
                        if(itemCount < 6) imbMultiPhoto.setCornerRadius(2, IMAGE_ROUND)
                    }else if(itemCount % photosPerRow == 0){
                        // Full last row, e.g. 6 photos: position 5 takes corner 2 and position 3,
                        // that row's first photo, takes corner 3.
                        if(layoutPosition == itemCount - 1){
                            imbMultiPhoto.setCornerRadius(2, IMAGE_ROUND)
                        }else if(layoutPosition == itemCount - 3){
                            imbMultiPhoto.setCornerRadius(3, IMAGE_ROUND)
                        }
                    }else if(itemCount % photosPerRow == 1){
                        // One photo alone on the last row, e.g. 7 photos: position 6 takes corners
                        // 2 and 3, and position 5 takes corner 2.
                        if(layoutPosition == itemCount - 1){
                            imbMultiPhoto.setCornerRadius(2, IMAGE_ROUND)
                            imbMultiPhoto.setCornerRadius(3, IMAGE_ROUND)
                        }else if(layoutPosition == itemCount - 2){
                            imbMultiPhoto.setCornerRadius(2, IMAGE_ROUND)
                        }
                    }else if(itemCount % photosPerRow == 2){
                        // Two photos on the last row, e.g. 8: position 7 takes corner 2, position
                        // 6 takes corner 3 and position 5 takes corner 2.
                        if(layoutPosition == itemCount - 1){
                            imbMultiPhoto.setCornerRadius(2, IMAGE_ROUND)
                        }else if(layoutPosition == itemCount - 2){
                            imbMultiPhoto.setCornerRadius(3, IMAGE_ROUND)
                        }else if(layoutPosition == itemCount - 3){
                            imbMultiPhoto.setCornerRadius(2, IMAGE_ROUND)
                        }
                    }
                }
        }
    }

    /**
     * Mirrors progressRounderPartner with corners 0 and 1 swapped and 2 and 3 swapped; for 5
     * photos, position 0 rounds corner 1, position 2 rounds 0 and 3, position 3 rounds 2 and
     * position 4 rounds 3.
     */
    private fun progressRounderSender(layoutPosition: Int, imbMultiPhoto: RoundedSquareImageView) {
        // Rounds the outer corners of the photo grid in the sender's message

        val photosPerRow = if(itemCount == 2) 2 else 3
        when (layoutPosition) {
            0 -> {
                imbMultiPhoto.setCornerRadius(1, IMAGE_ROUND)

                if(itemCount == photosPerRow){
                    imbMultiPhoto.setCornerRadius(2, IMAGE_ROUND)
                }
            }

            else ->
                if(itemCount == 2 || itemCount ==3){
                    if(layoutPosition == itemCount - 1){
                        imbMultiPhoto.setCornerRadius(0, IMAGE_ROUND)

                        if(itemCount == photosPerRow){
                            imbMultiPhoto.setCornerRadius(3, IMAGE_ROUND)
                        }
                    }
                }else if(itemCount > 3){
                    // As in the partner rule, this is tested before the remainder cases, so
                    // position 2 never reaches them.
                    if(layoutPosition == 2){
                        imbMultiPhoto.setCornerRadius(0, IMAGE_ROUND)
                        if(itemCount < 6) imbMultiPhoto.setCornerRadius(3, IMAGE_ROUND)
                    }else if(itemCount % photosPerRow == 0){
                        if(layoutPosition == itemCount - 1){
                            imbMultiPhoto.setCornerRadius(3, IMAGE_ROUND)
                        }else if(layoutPosition == itemCount - 3){
                            imbMultiPhoto.setCornerRadius(2, IMAGE_ROUND)
                        }
                    }else if(itemCount % photosPerRow == 1){
                        if(layoutPosition == itemCount - 1){
                            imbMultiPhoto.setCornerRadius(3, IMAGE_ROUND)
                            imbMultiPhoto.setCornerRadius(2, IMAGE_ROUND)
                        }else if(layoutPosition == itemCount - 2){
                            imbMultiPhoto.setCornerRadius(3, IMAGE_ROUND)
                        }
                    }else if(itemCount % photosPerRow == 2){
                        if(layoutPosition == itemCount - 1){
                            imbMultiPhoto.setCornerRadius(3, IMAGE_ROUND)
                        }else if(layoutPosition == itemCount - 2){
                            imbMultiPhoto.setCornerRadius(2, IMAGE_ROUND)
                        }else if(layoutPosition == itemCount - 3){
                            imbMultiPhoto.setCornerRadius(3, IMAGE_ROUND)
                        }
                    }
                }
        }
    }
}
