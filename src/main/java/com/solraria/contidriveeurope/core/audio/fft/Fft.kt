/*
 * Recursive radix-2 FFT that transforms the even-indexed and the odd-indexed samples separately
 * and merges them with twiddle factors. The input size must be a power of two.
 */
package com.solraria.contidriveeurope.core.audio.fft

import com.solraria.contidriveeurope.core.audio.fft.model.Complex
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

fun Array<Complex>.fft(): Array<Complex> {
    val half = size / 2

    when {
        size == 1 -> {
            return arrayOf(this[0])
        }
        // Only odd sizes are rejected here. An even size such as 6 passes this check and fails one
        // level down, where half is 3.
        size % 2 != 0 -> {
            throw IllegalArgumentException("n is not a power of 2 - Current $size")
        }
        else -> {}
    }

    // the same buffer holds the even samples first, then the odd ones
    val samples = Array(half) { this[it * 2] }
    val even = samples.fft()

    // The even transform is already stored in its own array, so the buffer can be refilled.
    for (idx in 0 until half) {
        samples[idx] = this[idx * 2 + 1]
    }

    val odd = samples.fft()

    // combine
    val result = Array(size) { Complex(0.0, 0.0) }
    repeat(half) { k ->
        val kth = -2 * k * PI / size
        val wk = Complex(cos(kth), sin(kth))
        result[k] = even[k] + (wk * odd[k])
        // The twiddle factor at k plus half the size is the negative of wk, so the same product is
        // reused with a minus sign.
        result[k + size / 2] = even[k] - (wk * odd[k])
    }
    return result
}
