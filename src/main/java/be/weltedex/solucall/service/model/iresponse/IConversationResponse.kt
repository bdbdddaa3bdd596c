package be.weltedex.solucall.service.model.iresponse

import java.io.Serializable

/**
 * Interface représentant une conversation
 */
interface IConversationResponse : Serializable {


    /**
     * Email pour envoyer un mail
     *
     * @return mail
     */
    val email: String?

    /**
     * Nom de l'utilisateur
     *
     * @return nom de l'utilisateur
     */
    val name: String?

    /**
     * Image de profile de la dernière conversation
     *
     * @return url de l'image de profile
     */
    val image: String?

    /**
     * Time code de la dernière conversation
     *
     * @return time code de la dernière conversation
     */
    val time: String?

    /**
     * Dernier message
     *
     * @return dernier message
     */
    val lastMessage: String?

    /**
     * Status de la conversation
     *
     * @return status de la conversation
     */
    val status: Int
}
