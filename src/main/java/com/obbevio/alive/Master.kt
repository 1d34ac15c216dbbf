/*
 * Holds seven values as one record and defines equality and hashing over all of them, so two
 * instances with equal fields and equal fumados contents compare equal.
 */
package com.obbevio.alive

data class Master(var fase: Int, var cigarosEnEstaFase: Double, var duracionDeFase: Int, var reduccion: Double, var espera: Long, var fumados: MutableList<Int>, var especial: Double) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Master

        if (fase != other.fase) return false
        if (cigarosEnEstaFase != other.cigarosEnEstaFase) return false
        if (duracionDeFase != other.duracionDeFase) return false
        if (reduccion != other.reduccion) return false
        if (espera != other.espera) return false
        if (fumados != other.fumados) return false
        if (especial != other.especial) return false

        return true
    }

    /**
     * Mixes the fields in declared order by multiplying by 31. Every field is a var and fumados is
     * mutable, so the hash changes whenever any of them changes, and an instance must not be
     * mutated while it keys a hash map or set.
     */
    override fun hashCode(): Int {
        var result = fase
        result = 31 * result + cigarosEnEstaFase.hashCode()
        result = 31 * result + duracionDeFase
        result = 31 * result + reduccion.hashCode()
        result = 31 * result + espera.hashCode()
        result = 31 * result + fumados.hashCode()
        result = 31 * result + especial.hashCode()
        return result
    }
}
