package be.weltedex.solucall.event

//Marking Interface for internal events.
interface IEvent
