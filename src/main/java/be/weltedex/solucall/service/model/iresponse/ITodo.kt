package be.weltedex.solucall.service.model.iresponse

import java.io.Serializable

/**
 * Interface représentant un todo
 */
interface ITodo : Serializable {

    /**
     * Envoyer à
     *
     * @return envoyer à
     */
    val sendTo: String?

    /**
     * Action qui a été émise
     *
     * @return action qui a été émise
     */
    val action: Int?

    /**
     * Type d'appel
     *
     * @return type d'appel
     */
    val typeCall: String?

    /**
     * Déclencher à
     *
     * @return déclencher à
     */
    val receiver: String?

    /**
     * Jours à déclencher l'action
     *
     * @return jours à déclencher l'action
     */
    val receiverDate: String?

    /**
     * Heure à déclencher l'action
     *
     * @return heure à déclencher l'action
     */
    val receiverHour: String?

    /**
     * Déclenché par
     *
     * @return déclenché par
     */
    val requestBy: String?
}
