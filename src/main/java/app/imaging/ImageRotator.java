/*
 * Rotates a frame of width*height luma bytes followed by width*height/2 chroma bytes, always into
 * a new buffer of (width*height*3)/2 bytes. rotate picks a path by degrees: 90 and 270 read the
 * source column by column, 180 goes straight to rotate180, and 270 also passes its result through
 * rotate180. Any other value copies luma and swaps each chroma pair. For example, width 4 and
 * height 2 give 8 luma bytes and 4 chroma bytes, 12 in all, and input must hold at least that
 * many.
 */
package app.imaging;

public final class ImageRotator {
    // Frames are a full-size luma plane followed by interleaved chroma pairs (size / 2 bytes).
    public static byte[] rotate(byte[] input, int width, int height, int degrees) {
        int size = width * height;
        int half = (size * 3) / 2;
        byte[] output = new byte[half];

        if (degrees == 270) {
            int aux = 0;
            // k is the number of chroma rows, for example 3 for height 7; zero width and zero
            // height together give 0.
            int k = (width == 0 && height == 0) ? 0 : height >> 1;
            // Each source column x, read top to bottom, becomes a run of height luma bytes in the
            // output.
            for (int x = 0; x < width; x++) {
                int row = 0;
                for (int y = 0; y < height; y++) {
                    output[aux++] = input[row + x];
                    row += width;
                }
            }

            for (int x = 0; x < width; x += 2) {
                int colV = size;
                for (int y = 0; y < k; y++) {
                    // Stops only the current column once its pair would start at or past half - 2;
                    // the next column restarts at the first chroma row.
                    if (colV + x >= half - 2) break;
                    output[aux++] = input[colV + x];
                    output[aux++] = input[colV + x + 1];
                    colV += width;
                }
            }

            // The column-major buffer is then reversed by rotate180 before it is returned.
            return rotate180(output, width, height);
        }

        if (degrees == 180) {
            return rotate180(input, width, height);
        }

        if (degrees == 90) {
            int aux = 0;
            int row = (height - 1) * width;
            int srcX = 0;
            for (int x = 0; x < width; x++) {
                srcX = row;
                // Reads column x bottom to top, so for width 4 and height 2, column 0 yields
                // input[4] and then input[0].
                for (int y = height - 1; y >= 0; y--) {
                    output[aux++] = input[srcX + x];
                    srcX -= width;
                }
            }

            // Chroma is filled from the end backwards, rightmost pair first, and each pair lands
            // with its two bytes in reverse source order.
            int idx = half - 1;
            for (int x = width - 1; x > 0; x -= 2) {
                int colV = size;
                for (int y = 0; y < height / 2; y++) {
                    output[idx--] = input[colV + x - 1];
                    output[idx--] = input[colV + x];
                    colV += width;
                }
            }

            return output;
        }

        // Unrotated: copy luma and swap the bytes of each chroma pair.
        int i = 0;
        while (i < size) {
            output[i] = input[i];
            i++;
        }
        while (i < half) {
            output[i] = input[i + 1];
            output[i + 1] = input[i];
            i += 2;
        }

        return output;
    }

    public static byte[] rotate180(byte[] input, int width, int height) {
        int size = width * height;
        int half = (size * 3) / 2;
        byte[] output = new byte[half];

        int aux = 0;
        // Luma is copied in reverse, so the last source pixel comes first.
        int idx = size - 1;
        while (idx >= 0) {
            output[aux++] = input[idx--];
        }

        // Chroma is read back from the end two bytes at a time, which reverses both the pair order
        // and the bytes in each pair: a b c d becomes d c b a.
        idx = half - 1;
        while (idx >= size) {
            output[aux++] = input[idx--];
            output[aux++] = input[idx--];
        }

        return output;
    }
}
