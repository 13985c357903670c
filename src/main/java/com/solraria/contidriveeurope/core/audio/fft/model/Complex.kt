/*
 * Immutable complex number whose plus, minus and times operators each return a new value, leaving
 * both operands unchanged; both parts default to zero.
 */
package com.solraria.contidriveeurope.core.audio.fft.model

data class Complex(
    val real: Double = 0.0,
    val imag: Double = 0.0,
) {
    operator fun plus(b: Complex) =
        Complex(real + b.real, imag + b.imag)

    operator fun minus(b: Complex) =
        Complex(real - b.real, imag - b.imag)

    /**
     * (a+bi)(c+di) = (ac−bd) + (ad+bc)i, so (1+2i)(3+4i) gives −5+10i.
     */
    operator fun times(b: Complex) =
        Complex(
            real = real * b.real - imag * b.imag,
            imag = real * b.imag + imag * b.real
        )

}
