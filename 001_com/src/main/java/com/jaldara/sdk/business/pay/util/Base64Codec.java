/*
 * Converts between bytes and standard Base64 text: A–Z, a–z, 0–9, '+' and '/', with '=' padding.
 * The static block fills encodeTable (6-bit value to char) and decodeTable (ASCII char to value,
 * with 0xff for chars outside the alphabet) before either method can run. encode works in 3-byte
 * groups and pads the tail. decode strips whitespace, checks each 4-char group, and handles the
 * last group separately so that padding can shorten the result.
 */
package com.jaldara.sdk.business.pay.util;

public final class Base64Codec {
	private static final String TAG = Base64Codec.class.getSimpleName();

	public static String encode(byte[] data) {
		if (data == null)
			return null;

		int len = data.length;
		if (len == 0)
			return "";

		int dataBitlen = len * 8;
		// These are the bits left after whole 24-bit groups: 0, 8 or 16. For 5 bytes, 40 bits give
		// one full group plus 16 bits, so out holds 8 chars.
		int encodedBitlen = dataBitlen % 24;
		char[] out = new char[(dataBitlen / 24) * 4
				+ (encodedBitlen == 0 ? 0 : 4)];
		int i = 0;
		int index = 0;

		while (index < (dataBitlen / 24) * 4) {
			byte b1 = data[i++];
			byte b2 = data[i++];
			byte b3 = data[i++];

			byte b4 = (byte) (b1 & 0x03);
			byte b5 = (byte) (b2 & 0x0f);

			// Java sign-extends a negative byte when shifting, so the XOR clears the copied high
			// bits. For example, (byte)0xFF >> 2 is -1, and XOR with 0xc0 leaves 0x3F, which is
			// 63.
			byte c1 = (b1 & 0x80) == 0 ? (byte) (b1 >> 2)
					: (byte) ((b1 >> 2) ^ 0xc0);
			byte c2 = (b2 & 0x80) == 0 ? (byte) (b2 >> 4)
					: (byte) ((b2 >> 4) ^ 0xf0);
			byte c3 = (b3 & 0x80) == 0 ? (byte) (b3 >> 6)
					: (byte) ((b3 >> 6) ^ 0xfc);

			out[index++] = encodeTable[c1];
			// b4 holds the first byte's low 2 bits. Shifted up, they join the second byte's high 4
			// bits to form the second 6-bit index.
			out[index++] = encodeTable[c2 | (b4 << 4)];
			out[index++] = encodeTable[c3 | (b5 << 2)];
			out[index++] = encodeTable[b3 & 0x3f];
		}

		// One leftover byte yields two chars plus "=="; two leftover bytes yield three chars plus
		// "=".
		if (encodedBitlen == 8) {
			byte b1 = data[i];
			byte b4 = (byte) (b1 & 0x03);
			byte c1 = (b1 & 0x80) == 0 ? (byte) (b1 >> 2)
					: (byte) ((b1 >> 2) ^ 0xc0);
			out[index++] = encodeTable[c1];
			out[index++] = encodeTable[b4 << 4];

			out[index++] = '=';
			out[index++] = '=';
		} else if (encodedBitlen == 16) {
			byte b1 = data[i];
			byte b2 = data[i + 1];

			byte b4 = (byte) (b1 & 0x03);
			byte b5 = (byte) (b2 & 0x0f);

			byte c1 = (b1 & 0x80) == 0 ? (byte) (b1 >> 2)
					: (byte) ((b1 >> 2) ^ 0xc0);
			byte c2 = (b2 & 0x80) == 0 ? (byte) (b2 >> 4)
					: (byte) ((b2 >> 4) ^ 0xf0);
			out[index++] = encodeTable[c1];
			out[index++] = encodeTable[c2 | (b4 << 4)];
			out[index++] = encodeTable[b5 << 2];
			out[index++] = '=';
		}
		return new String(out);

	}

	/**
	 * Moves non-whitespace chars to the front of the array in place and returns their count. Chars
	 * past that count are stale and must be ignored.
	 */
	private static int removeWhitespace(char[] data) {
		if (data == null)
			return 0;

		int newSize = 0;
		int len = data.length;
		for (int i = 0; i < len; i++) {
			if (!isWhitespace(data[i])) {
				data[newSize++] = data[i];
			}

		}

		return newSize;
	}

	private static boolean isWhitespace(char octect) {
		return (octect == 0x20 || octect == 0xd || octect == 0xa || octect == 0x9);
	}

	private static final byte[] decodeTable = new byte[128];
	private static final char[] encodeTable = new char[64];

	static {
		int i, j;
		for (i = 0; i < 128; ++i)
			decodeTable[i] = (byte) 0xff;
		for (i = 'Z'; i >= 'A'; --i)
			decodeTable[i] = (byte) (i - 'A');
		for (i = 'z'; i >= 'a'; --i)
			decodeTable[i] = (byte) (i - 'a' + 26);
		for (i = '9'; i >= '0'; --i)
			decodeTable[i] = (byte) (i - '0' + 52);

		decodeTable[(byte) '+'] = 62;
		decodeTable['/'] = 63;

		for (i = 0; i <= 25; ++i)
			encodeTable[i] = (char) ('A' + i);
		for (i = 26, j = 0; i <= 51; ++i, ++j)
			encodeTable[i] = (char) ('a' + j);
		for (i = 52, j = 0; i <= 61; ++i, ++j)
			encodeTable[i] = (char) ('0' + j);

		encodeTable[62] = '+';
		encodeTable[63] = '/';
	}

	public static byte[] decode(String encoded) {
		if (encoded == null)
			return null;

		char[] data = encoded.toCharArray();
		int len = removeWhitespace(data);
		// The length after whitespace removal must be a multiple of 4, or the result is null.
		// Empty or whitespace-only input yields an empty array.
		if (len % 4 != 0)
			return null;

		int numberQuadruple = len / 4;

		if (numberQuadruple == 0) {
			return new byte[0];
		}

		// Sized as if every group were full; padding in the last group shortens the result by one
		// or two bytes.
		byte[] decodedData = new byte[numberQuadruple * 3];
		char b1, b2, b3, b4;
		int i = 0, j = 0;

		int lastData = numberQuadruple - 1;
		for (int k = 0; k < lastData; ++k) {
			b1 = data[i++];
			b2 = data[i++];
			b3 = data[i++];
			b4 = data[i++];

			// Any char outside the alphabet, including '=' in a group before the last, makes the
			// whole decode return null.
			if (!isBase64Char(b1) || !isBase64Char(b2) || !isBase64Char(b3)
					|| !isBase64Char(b4)) {
				return null;
			}

			byte d1 = decodeTable[b1];
			byte d2 = decodeTable[b2];
			byte d3 = decodeTable[b3];
			byte d4 = decodeTable[b4];

			decodedData[j++] = (byte) ((d1 << 2) | (d2 >> 4));
			decodedData[j++] = (byte) (((d2 & 0xf) << 4) | ((d3 >> 2) & 0xf));
			decodedData[j++] = (byte) ((d3 << 6) | d4);
		}

		byte[] lastDecodedData = null;

		b1 = data[i++];
		b2 = data[i++];
		if (!isBase64Char(b1) || !isBase64Char(b2)) {
			return null;
		}
		byte d1 = decodeTable[b1];
		byte d2 = decodeTable[b2];

		b3 = data[i++];
		b4 = data[i++];
		// A last group with no padding fills the final three bytes, and the full-size array is
		// returned.
		if (isBase64Char(b3) && isBase64Char(b4)) {
			byte d3 = decodeTable[b3];
			byte d4 = decodeTable[b4];

			decodedData[j++] = (byte) ((d1 << 2) | (d2 >> 4));
			decodedData[j++] = (byte) (((d2 & 0xf) << 4) | ((d3 >> 2) & 0xf));
			decodedData[j++] = (byte) ((d3 << 6) | d4);

			return decodedData;
		}

		// With "==" only one byte remains, and the unused low 4 bits of d2 must be zero. For
		// example, d2 = 16 passes while d2 = 17 returns null.
		if (isPadding(b3) && isPadding(b4)) {
			if ((d2 & 0xf) != 0) {
				return null;
			}

			// Here j equals lastData * 3, so the single trailing byte lands just after the copied
			// full groups.
			lastDecodedData = new byte[lastData * 3 + 1];
			System.arraycopy(decodedData, 0, lastDecodedData, 0, lastData * 3);
			lastDecodedData[j] = (byte) ((d1 << 2) | (d2 >> 4));

			return lastDecodedData;
		}

		// With a single "=" two bytes remain, and the unused low 2 bits of d3 must be zero.
		if (!isPadding(b3) && isPadding(b4)) {
			byte d3 = decodeTable[b3];
			if ((d3 & 3) != 0) {
				return null;
			}

			lastDecodedData = new byte[lastData * 3 + 2];
			System.arraycopy(decodedData, 0, lastDecodedData, 0, lastData * 3);
			lastDecodedData[j++] = (byte) ((d1 << 2) | (d2 >> 4));
			lastDecodedData[j] = (byte) (((d2 & 0xf) << 4) | ((d3 >> 2) & 0xf));

			return lastDecodedData;
		}
		// Reached when b3 is padding but b4 is not, or when b3 or b4 is neither padding nor an
		// alphabet char.
		return null;

	}

	private static boolean isPadding(char octect) {
		return (octect == PAD);
	}

	private static boolean isBase64Char(char c) {
		// The c < 128 check keeps the table index in range; -1 is the 0xff marker for chars
		// outside the alphabet.
		return (c < 128 && decodeTable[c] != -1);
	}

	private static final char PAD = '=';
}
