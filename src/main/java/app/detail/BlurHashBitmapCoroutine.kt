/*
 * Decodes a photo's blur hash into a tiny placeholder bitmap, stores it in bitmapHolder for the
 * caller, then switches to the main thread to show it in the photo view and zoom in. The hash is
 * one size character, one maximum-AC character, four characters of average colour, then two
 * characters for each remaining component. Each component becomes a linear RGB triple, and each
 * pixel sums those triples weighted by a horizontal and a vertical cosine. Cosine tables are
 * shared through HashDecoder's caches, keyed by table length.
 */
package app.detail

import android.graphics.Bitmap
import android.graphics.Color
import app.model.UnsplashResult
import app.ui.binding.DetailViewBinding
import blurhash.HashDecoder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun blurHashBitmapCoroutine(
    bitmapHolder: Ref.ObjectRef<Bitmap?>,
    photo: UnsplashResult,
    binding: DetailViewBinding,
) {
    // Decodes the blur hash into a 20x18 placeholder bitmap
    val blurHash = photo.blurHash.toString()
    var placeholder: Bitmap? = null
    // A null blurHash becomes the four-character string "null" and fails this check, so no bitmap
    // is built.
    if (blurHash.length >= 6) {
        // Example: a value of 21 gives 4 components across and 3 down.
        val sizeFlag = HashDecoder.decodeBase83(0, 1, blurHash)
        val numCompX = sizeFlag % 9 + 1
        val numCompY = sizeFlag / 9 + 1
        // The header takes 6 characters and each other component takes 2, so a 4x3 hash needs 6 +
        // 2*11 = 28 = 4*2*3 + 4 characters; any other length is rejected.
        if (blurHash.length == numCompX * 2 * numCompY + 4) {
            // Scales every AC component; an encoded 82 gives 83/166 = 0.5.
            val maxAc = (HashDecoder.decodeBase83(1, 2, blurHash) + 1) / 166f
            val colors = Array(numCompX * numCompY) { index ->
                if (index == 0) {
                    val colorEnc = HashDecoder.decodeBase83(2, 6, blurHash)
                    floatArrayOf(
                        HashDecoder.srgbToLinear(colorEnc shr 16),
                        HashDecoder.srgbToLinear(colorEnc shr 8 and 0xff),
                        HashDecoder.srgbToLinear(colorEnc and 0xff),
                    )
                } else {
                    val from = index * 2 + 4
                    val colorEnc = HashDecoder.decodeBase83(from, from + 2, blurHash)
                    val maxAcPunched = 1f * maxAc
                    // colorEnc packs three digits 0..18 as R*361 + G*19 + B; 3429 gives 9, 9, 9,
                    // which maps to zero on every channel, so the component adds nothing.
                    val quantR = colorEnc / 361
                    val quantG = colorEnc / 19 % 19
                    val quantB = colorEnc % 19
                    val red = (quantR - 9) / 9f
                    val green = (quantG - 9) / 9f
                    val blue = (quantB - 9) / 9f
                    // Squaring while keeping the sign turns -1..1 into a curve that gives finer
                    // steps near zero.
                    floatArrayOf(
                        Math.copySign(Math.pow(red.toDouble(), 2.0).toFloat(), red) * maxAcPunched,
                        Math.copySign(Math.pow(green.toDouble(), 2.0).toFloat(), green) * maxAcPunched,
                        Math.copySign(Math.pow(blue.toDouble(), 2.0).toFloat(), blue) * maxAcPunched,
                    )
                }
            }
            val pixels = IntArray(360)
            val keyX = numCompX * 20
            // A table missing for this length is created empty and registered at once, and the
            // flag passed to getCos records that it still lacks values.
            val calculateCosX = !HashDecoder.cacheCosinesX.containsKey(keyX)
            val cosinesX = if (calculateCosX) {
                DoubleArray(keyX).also { HashDecoder.cacheCosinesX[keyX] = it }
            } else {
                HashDecoder.cacheCosinesX[keyX]!!
            }
            val keyY = numCompY * 18
            val calculateCosY = !HashDecoder.cacheCosinesY.containsKey(keyY)
            val cosinesY = if (calculateCosY) {
                DoubleArray(keyY).also { HashDecoder.cacheCosinesY[keyY] = it }
            } else {
                HashDecoder.cacheCosinesY[keyY]!!
            }
            for (y in 0 until 18) {
                for (x in 0 until 20) {
                    var red = 0f
                    var green = 0f
                    var blue = 0f
                    for (j in 0 until numCompY) {
                        for (i in 0 until numCompX) {
                            val cosX = HashDecoder.getCos(cosinesX, calculateCosX, i, numCompX, x, 20)
                            val basis =
                                (HashDecoder.getCos(cosinesY, calculateCosY, j, numCompY, y, 18) * cosX).toFloat()
                            // Components are read row by row, matching the order in which colors
                            // was filled.
                            val color = colors[j * numCompX + i]
                            red = color[0] * basis + red
                            green = color[1] * basis + green
                            blue = color[2] * basis + blue
                        }
                    }
                    pixels[y * 20 + x] = Color.rgb(
                        HashDecoder.linearToSrgb(red),
                        HashDecoder.linearToSrgb(green),
                        HashDecoder.linearToSrgb(blue),
                    )
                }
            }
            placeholder = Bitmap.createBitmap(pixels, 20, 18, Bitmap.Config.ARGB_8888)
        }
    }
    // When the hash is invalid the holder receives null.
    bitmapHolder.element = placeholder

    withContext(Dispatchers.Main) {
        with(binding) {
            photoView.setImageBitmap(
                bitmapHolder.element,
            )
            // Zooms to 3x about the point at half the view's right and bottom, with animation.
            with(photoView.attacher) {
                setScale(
                    3f,
                    (photoView.right / 2).toFloat(),
                    (photoView.bottom / 2).toFloat(),
                    true,
                )
            }
        }
    }
}
