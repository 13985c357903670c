/*
 * Joins each pair of shorts as low plus high shifted by 8 and scales by 32768, so the pair (16, 1)
 * gives 272 / 32768 ≈ 0.0083.
 */
package com.solraria.contidriveeurope.core.audio.input.extension

private const val PCM_MAX_VALUE = 32768.0

fun ShortArray.fromPcmToRaw(): DoubleArray {
    val size = this.size / 2
    val raw = DoubleArray(size)
    for (index in 0 until size) {
        val rawIndex = index * 2
        val lowByte = this[rawIndex]
        val highByte = this[rawIndex + 1].toInt().shl(8)
        raw[index] = (lowByte + highByte) / PCM_MAX_VALUE
    }
    return raw
}
