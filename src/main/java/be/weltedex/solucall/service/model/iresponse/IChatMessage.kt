package be.weltedex.solucall.service.model.iresponse

import android.net.Uri
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * Interface représentant un message
 */
interface IChatMessage : MultiItemEntity, Serializable {
    /**
     * Fichier attaché au message
     */
    val file: Uri?

    /**
     * Texte du message
     */
    val message: String?

    /**
     * Image du propriétaire
     */
    val image: String?

    /**
     * Si l'utilisateur est vous
     *
     * @return true si vous, false sinon
     */
    val isYou: Boolean

    /**
     * Type de message
     */
    val type: Int

    /**
     * Horodate du message
     */
    val time: String?

    /**
     * Identifiant du propriétaire
     */
    val ownerId: Int

    /**
     * Si le message a été envoyé à la même heure que le message précédent
     */
    val isSameTime: Boolean
}
